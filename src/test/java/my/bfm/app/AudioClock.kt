/*
 * Shadows AudioTrack so that the playback position follows the device's clock. playedNanos adds up
 * finished playing spans and startedAt marks the current one. playedFrames converts that time into
 * frames, and the head position is capped by it. A write is refused while a quarter second of
 * written frames is still unplayed, so a writer waits as it would on a device.
 */
package my.bfm.app

import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The phone's audio output, which Robolectric leaves out: Robolectric's track counts every frame
 * written as played at once, so a podcast would play to its end in a moment. Here a track plays its
 * frames as the device's clock passes while it is started (a stopped track plays out what it holds), and takes no more than a quarter second ahead of that,
 * as a device's buffer does. Use with @Config(shadows = [AudioClock::class]).
 */
@Implements(AudioTrack::class)
class AudioClock : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedNanos = 0L
    private var startedAt: Long? = null

    private fun playedFrames(): Long {
        val nanos = playedNanos + (startedAt?.let { SystemClock.elapsedRealtimeNanos() - it } ?: 0L)
        // Time multiplied by the sample rate over 1e9, e.g. 0.5 s at 44100 Hz gives 22050 frames.
        return nanos * track.sampleRate / 1_000_000_000L
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(), playedFrames()).toInt()

    @Implementation
    override fun native_write_native_bytes(buffer: ByteBuffer, offset: Int, size: Int, format: Int, blocking: Boolean): Int =
        if (super.getPlaybackHeadPosition() - playedFrames() >= track.sampleRate / 4) 0
        else super.native_write_native_bytes(buffer, offset, size, format, blocking)

    @Implementation
    protected fun native_start() {
        // A second start while playing keeps the first start time, so no played time is lost.
        if (startedAt == null) startedAt = SystemClock.elapsedRealtimeNanos()
    }

    @Implementation
    protected fun native_pause() = hold()

    @Implementation
    override fun flush() {
        super.flush()
        playedNanos = 0L
        // After a flush the count restarts from zero, and a playing track restarts its timing from
        // now.
        startedAt = startedAt?.let { SystemClock.elapsedRealtimeNanos() }
    }

    private fun hold() {
        // Moves the current span into playedNanos; a track that is already paused adds nothing.
        startedAt?.let { playedNanos += SystemClock.elapsedRealtimeNanos() - it }
        startedAt = null
    }
}
