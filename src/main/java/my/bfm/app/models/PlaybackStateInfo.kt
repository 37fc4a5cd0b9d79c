/*
 * Pairs a media session playback state with an optional id, null by default.
 */
package my.bfm.app.models

import android.support.v4.media.session.PlaybackStateCompat

data class PlaybackStateInfo(
    val id: String? = null,
    val playbackStateCompat: PlaybackStateCompat
)
