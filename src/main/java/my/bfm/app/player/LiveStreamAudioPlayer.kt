/*
 * Adapts a TritonPlayer live audio stream to the ExoPlayer Player interface so that Player-based
 * code can drive it. The Triton instance is created lazily on first use. Creating it also
 * registers a receiver that pauses playback when audio becomes noisy. prepare, setPlayWhenReady
 * and stop forward to that instance, and release unregisters the receiver and releases it. Triton
 * state callbacks are mapped to Player playback states and announced through a ListenerSet on the
 * main looper, while cue-point bundles go to a separate list of custom listeners. Playlist,
 * seeking, volume, video and track methods do nothing or return fixed empty, zero or unknown
 * values.
 */
package my.bfm.app.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Size
import com.google.android.exoplayer2.video.VideoSize
import com.tritondigital.player.MediaPlayer
import com.tritondigital.player.TritonPlayer

import my.bfm.app.utils.Constants
import my.bfm.app.utils.TAG

import timber.log.Timber

/**
 * Implements both Triton callback interfaces itself, so the lazily built Triton instance reports
 * state changes and cue points straight back to this object.
 */
class LiveStreamAudioPlayer(private val context: Context) : BasePlayer(), MediaPlayer.OnStateChangedListener,
    MediaPlayer.OnCuePointReceivedListener {

    /**
     * Receives each non-null cue-point bundle that Triton delivers; see onCuePointReceived.
     */
    interface Listener {
        fun onCuePointChanged(cuePoint: Bundle)
    }

    /**
     * Holds the last mapped Player state; it starts at STATE_IDLE and changes only in
     * onStateChanged, which compares against it to decide whether to notify.
     */
    private var currentPlayerState = Player.STATE_IDLE
    private var listeners = mutableListOf<Listener>()

    /**
     * Appends without checking for duplicates, so a listener added twice gets each cue point
     * twice; this class only ever adds to the list.
     */
    fun setCustomListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Fixed to the main looper, which playerListeners uses as its delivery thread.
     */
    override fun getApplicationLooper(): Looper {
        return Looper.getMainLooper()
    }

    /**
     * Built on first listener use; the iteration-finished callback merges the flags of the events
     * sent in one round into a single onEvents call on each listener.
     */
    private val playerListeners: ListenerSet<Player.Listener> by lazy {
        ListenerSet(
            applicationLooper,
            Clock.DEFAULT
        ) { listener: Player.Listener, flags ->
            listener.onEvents(
                this,
                Player.Events(flags)
            )
        }
    }

    override fun addListener(listener: Player.Listener) {
        playerListeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        playerListeners.remove(listener)
    }

    override fun addMediaItems(index: Int, mediaItems: List<MediaItem>) {}

    override fun clearVideoSurface() {}

    override fun clearVideoSurface(surface: Surface?) {}

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {}

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {}

    override fun clearVideoTextureView(textureView: TextureView?) {}

    override fun decreaseDeviceVolume() {}

    override fun decreaseDeviceVolume(flags: Int) {}

    /**
     * Returns the fixed companion set, since availableCommands is never reassigned.
     */
    override fun getAvailableCommands(): Player.Commands {
        return availableCommands
    }

    override fun getCurrentAdGroupIndex(): Int {
        return C.INDEX_UNSET
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return C.INDEX_UNSET
    }

    /**
     * A single fixed item index of 0; getCurrentPeriodIndex reuses it.
     */
    override fun getCurrentMediaItemIndex(): Int {
        return 0
    }

    /**
     * Always 0 for the live stream; the buffered, content and content-buffered positions all
     * resolve to this value.
     */
    override fun getCurrentPosition(): Long {
        return 0L
    }

    override fun getDeviceVolume(): Int {
        return 0
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return C.DEFAULT_MAX_SEEK_TO_PREVIOUS_POSITION_MS
    }

    override fun getPlaybackSuppressionReason(): Int {
        return Player.PLAYBACK_SUPPRESSION_REASON_NONE
    }

    /**
     * Returns null in every case; Triton states that the mapping does not list fall back to
     * STATE_IDLE instead.
     */
    override fun getPlayerError(): PlaybackException? {
        return null
    }

    override fun getRepeatMode(): Int {
        return Player.REPEAT_MODE_OFF
    }

    override fun getSeekBackIncrement(): Long {
        return 0L
    }

    override fun getSeekForwardIncrement(): Long {
        return 0L
    }

    override fun getShuffleModeEnabled(): Boolean {
        return false
    }

    override fun getTotalBufferedDuration(): Long {
        return 0L
    }

    override fun getVolume(): Float {
        return 1f
    }

    override fun increaseDeviceVolume() {}

    override fun increaseDeviceVolume(flags: Int) {}

    override fun isDeviceMuted(): Boolean {
        return false
    }

    override fun isPlayingAd(): Boolean {
        return false
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {}

    /**
     * Defers to playWhenReady, which starts true, so preparing a fresh player begins playback; the
     * first call also builds the Triton player.
     */
    override fun prepare() {
        if (playWhenReady) {
            tritonPlayer.play()
        } else {
            tritonPlayer.stop()
        }
    }

    /**
     * Unregistering throws if the receiver was never registered, so the exception is logged rather
     * than allowed to skip tritonPlayer.release().
     */
    override fun release() {
        try {
            context.unregisterReceiver(becomingNoisyReceiver)
        } catch (e: Exception) {
            Timber.e(TAG, e)
        }
        tritonPlayer.release()
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {}

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: List<MediaItem>) {}

    override fun seekTo(mediaItemIndex: Int, positionMs: Long, seekCommand: Int, isRepeatingCurrentItem: Boolean) {}

    override fun setDeviceMuted(muted: Boolean) {}

    override fun setDeviceMuted(muted: Boolean, flags: Int) {}

    override fun setDeviceVolume(volume: Int) {}

    override fun setDeviceVolume(volume: Int, flags: Int) {}

    override fun setMediaItems(mediaItems: List<MediaItem>, resetPosition: Boolean) {
        // With resetPosition false, contentPosition resolves through getCurrentPosition to 0, so
        // the start position passed on is either C.TIME_UNSET or 0.
        setMediaItems(mediaItems, 0, if (resetPosition) C.TIME_UNSET else contentPosition)
    }

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) {

    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {

    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {}

    override fun setRepeatMode(repeatMode: Int) {}

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {}

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {}

    override fun setVideoSurface(surface: Surface?) {}

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {}

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {}

    override fun setVideoTextureView(textureView: TextureView?) {}

    override fun setVolume(volume: Float) {}

    override fun getBufferedPosition(): Long {
        return currentPosition
    }

    override fun getContentPosition(): Long {
        return currentPosition
    }

    override fun getContentBufferedPosition(): Long {
        return bufferedPosition
    }

    override fun getAudioAttributes(): AudioAttributes {
        return AudioAttributes.DEFAULT
    }

    override fun getSurfaceSize(): Size {
        return Size.UNKNOWN
    }

    override fun getVideoSize(): VideoSize {
        return VideoSize.UNKNOWN
    }

    override fun getCurrentCues(): CueGroup {
        return CueGroup.EMPTY_TIME_ZERO
    }

    override fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo.UNKNOWN
    }

    /**
     * Starts true; it is read by prepare and changed only through setPlayWhenReady.
     */
    private var playWhenReady: Boolean = true

    private var availableCommands: Player.Commands = PERMANENT_AVAILABLE_COMMANDS

    override fun getPlaybackState(): Int {
        return currentPlayerState
    }

    /**
     * Stores the flag before acting so that a later prepare repeats the same choice; true calls
     * play and false calls stop, not pause.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        if (playWhenReady) {
            tritonPlayer.play()
        } else {
            tritonPlayer.stop()
        }
    }

    override fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * Compares against the same raw state that onStateChanged maps to STATE_BUFFERING, so
     * isLoading and a buffering playback state agree.
     */
    override fun isLoading(): Boolean {
        return tritonPlayer.state == 201
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return PlaybackParameters.DEFAULT
    }

    /**
     * Leaves playWhenReady as it was, so a later prepare can restart playback.
     */
    override fun stop() {
        tritonPlayer.stop()
    }

    fun stop(reset: Boolean) {
        tritonPlayer.stop()
    }

    override fun getCurrentTracks(): Tracks {
        return Tracks.EMPTY
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT
    }

    override fun getMediaMetadata(): MediaMetadata {
        return MediaMetadata.EMPTY
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        return MediaMetadata.EMPTY
    }

    override fun getCurrentTimeline(): Timeline {
        return Timeline.EMPTY
    }

    override fun getCurrentPeriodIndex(): Int {
        return currentMediaItemIndex
    }

    /**
     * BasePlayer derives content duration from the current timeline, and with Timeline.EMPTY this
     * yields C.TIME_UNSET.
     */
    override fun getDuration(): Long {
        return contentDuration
    }

    /**
     * First access registers the noisy-audio receiver and sets this object as the Triton state and
     * cue-point listener; becomingNoisyReceiver is assigned during construction, so it is already
     * set when this block runs.
     */
    private val tritonPlayer: TritonPlayer by lazy {
        context.registerReceiver(becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        TritonPlayer(context, Constants.Player.Triton.settings).also {
            it.setOnStateChangedListener(this)
            it.setOnCuePointReceivedListener(this)
        }
    }

    // Maps Triton player states to ExoPlayer playback states.
    override fun onStateChanged(player: MediaPlayer?, state: Int) {
        // Keeps the old state so that listeners are notified only on a real change. For example,
        // two 203 callbacks in a row move IDLE to READY once and send one event. Codes 200, 204,
        // 205 and 206 all become STATE_ENDED, and any unlisted code becomes STATE_IDLE.
        val previousPlayerState = currentPlayerState
        currentPlayerState = when (state) {
            200,
            204,
            205,
            206 -> Player.STATE_ENDED
            201 -> Player.STATE_BUFFERING
            203 -> Player.STATE_READY

            else -> Player.STATE_IDLE
        }
        if (currentPlayerState != previousPlayerState) {
            // sendEvent queues and flushes at once, calling each Player.Listener's
            // onPlaybackStateChanged and then onEvents with EVENT_PLAYBACK_STATE_CHANGED.
            playerListeners.sendEvent(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                ListenerSet.Event { listener: Player.Listener ->
                    listener.onPlaybackStateChanged(
                        currentPlayerState
                    )
                }
            )
        }
    }

    /**
     * A null bundle is dropped; otherwise every custom listener receives the same bundle, in the
     * order the listeners were added.
     */
    override fun onCuePointReceived(player: MediaPlayer?, cuePoint: Bundle?) {
        listeners.forEach {
            cuePoint?.let { bundle ->
                it.onCuePointChanged(bundle)
            }
        }
    }

    // Broadcast receiver to handle the headphones losing connection.
    private val becomingNoisyReceiver = BecomingNoisyReceiver()

    /**
     * An inner class so that onReceive can reach this player's tritonPlayer; it pauses rather than
     * stops and leaves playWhenReady unchanged.
     */
    private inner class BecomingNoisyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                tritonPlayer.pause()
            }
        }
    }

    companion object {

        /**
         * The advertised command set; commands missing from it, such as seeking and volume
         * control, are not offered, in line with the no-op overrides above.
         */
        val PERMANENT_AVAILABLE_COMMANDS: Player.Commands = Player.Commands.Builder()
            .addAll(
                Player.COMMAND_PLAY_PAUSE,
                Player.COMMAND_PREPARE,
                Player.COMMAND_STOP,
                Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                Player.COMMAND_GET_MEDIA_ITEMS_METADATA,
                Player.COMMAND_SET_MEDIA_ITEMS_METADATA,
                Player.COMMAND_CHANGE_MEDIA_ITEMS,
                Player.COMMAND_GET_TRACKS
            )
            .build()
    }
}
