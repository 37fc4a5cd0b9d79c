/*
 * Holds playback and playlist UI flags for a content component. Every parameter has a default, so
 * subclasses such as EventPostComponentUIState call it with no arguments and inherit null playback
 * values and false flags.
 */
package my.bfm.app.models.components

import android.support.v4.media.session.PlaybackStateCompat

import my.bfm.app.models.PlaybackProgressInfo

open class ContentComponentUIState(
    open val playbackState: PlaybackStateCompat? = null,
    open val playbackProgressInfo: PlaybackProgressInfo? = null,
    open val isAddedToPlaylist: Boolean = false,
    open val isUpdatingPlaylistStatus: Boolean = false,
    open val lastKnownElapsedTimeInSeconds: Int? = null,
    open val isPodcastDownloaded: Boolean = false,
    open val isLastComponent: Boolean = false
) : ComponentUIState()
