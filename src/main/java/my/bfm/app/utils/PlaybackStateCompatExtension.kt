/*
 * Adds read-only helpers on a media session playback state: state checks, which transport controls
 * its action bitmask allows, a readable state name and an estimated live position. The state
 * checks and state name read only the state and actions fields. The position estimate also reads
 * the stored position, the playback speed and the device clock.
 */
package my.bfm.app.utils

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

fun PlaybackStateCompat.isPrepared(): Boolean {
    return state == PlaybackStateCompat.STATE_BUFFERING
            || state == PlaybackStateCompat.STATE_PLAYING
            || state == PlaybackStateCompat.STATE_PAUSED
}

fun PlaybackStateCompat.isPlaying(): Boolean {
    return state == PlaybackStateCompat.STATE_PLAYING
}

fun PlaybackStateCompat.isPaused(): Boolean {
    return state == PlaybackStateCompat.STATE_PAUSED
}

fun PlaybackStateCompat.isPlayEnabled(): Boolean {
    // Play counts as enabled through an explicit ACTION_PLAY bit, or through the toggle bit
    // ACTION_PLAY_PAUSE only while paused.
    return actions and PlaybackStateCompat.ACTION_PLAY != 0L
            || (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && state == PlaybackStateCompat.STATE_PAUSED)
}

fun PlaybackStateCompat.isPauseEnabled(): Boolean {
    // Mirrors isPlayEnabled: the toggle bit enables pause only while buffering or playing.
    return actions and PlaybackStateCompat.ACTION_PAUSE != 0L
            || (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && (
            state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING))
}


fun PlaybackStateCompat.isSkipToNextEnabled(): Boolean {
    return (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L
}

fun PlaybackStateCompat.isSkipToPreviousEnabled(): Boolean {
    return (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0L
}

val PlaybackStateCompat.stateName: String
    get() = when (state) {
        PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
        PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
        PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
        PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
        PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
        PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
        PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
        PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
        else -> "UNKNOWN_STATE"
    }

// While playing, extrapolate the position from the last update using the playback speed.
val PlaybackStateCompat.currentPlayBackPosition: Long
    get() = if (state == PlaybackStateCompat.STATE_PLAYING) {
        // Example: position 10000 ms, last update 4000 ms ago and speed 1.5 give 10000 + 6000 =
        // 16000; the result is truncated and not clamped to any duration.
        val timeDiff = SystemClock.elapsedRealtime() - lastPositionUpdateTime
        (position + (timeDiff * playbackSpeed)).toLong()
    } else {
        position
    }
