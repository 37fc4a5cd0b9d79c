/*
 * Connects to a media browser service, builds a MediaControllerCompat once connected, and exposes
 * session state to the UI as flows of playback state, metadata, speed and periodic progress.
 * Public control methods forward to the controller's transport controls or send custom commands
 * and extras. The connection callback creates the controller and sets isConnected. The controller
 * callback pushes each session update into the state flows and starts or stops the progress loop.
 * Connecting begins in the constructor, so the controller exists only after onConnected has run.
 */
package my.bfm.app.player

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.PlaybackProgressInfo
import my.bfm.app.models.PlaybackStateInfo
import my.bfm.app.models.Podcast
import my.bfm.app.utils.Constants
import my.bfm.app.utils.PlayerUtils

class PlayerServiceConnection(
    context: Context,
    serviceComponent: ComponentName,
) {
    /**
     * Assigned only in onConnected; methods that read it without checking isConnected (pause,
     * seekTo, togglePlaybackSpeed and the like) throw UninitializedPropertyAccessException if
     * called before the connection completes.
     */
    private lateinit var mediaController: MediaControllerCompat

    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * At most one progress loop runs at a time, because the start method cancels the previous job
     * before launching a new one.
     */
    private var playbackProgressJob: Job? = null

    /**
     * Seeded with a null id and an empty playback state so collectors get a value before any
     * session callback arrives.
     */
    private val _playbackStateInfoFlow =
        MutableStateFlow(
            PlaybackStateInfo(
                id = null,
                playbackStateCompat = Constants.Player.PlaybackState.EMPTY_PLAYBACK_STATE
            )
        )
    val playbackStateInfoFlow = _playbackStateInfoFlow.asStateFlow()

    private val _mediaMetadataFlow =
        MutableStateFlow(Constants.Player.MediaMetadata.EMPTY_MEDIA_METADATA)
    val mediaMetadataFlow = _mediaMetadataFlow.asStateFlow()

    private val _playbackSpeedFlow = MutableStateFlow(1f)
    val playbackSpeedFlow = _playbackSpeedFlow.asStateFlow()

    /**
     * No replay or buffer is configured, so collectors that subscribe later miss earlier progress
     * ticks.
     */
    private val _playbackProgressInfoFlow = MutableSharedFlow<PlaybackProgressInfo>()
    val playbackProgressInfoFlow = _playbackProgressInfoFlow.asSharedFlow()

    /**
     * Set true only in onConnected; set false on suspension, failure or session destruction.
     */
    private var isConnected = false
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    /**
     * connect() runs during construction, and onConnected arrives later through the callback.
     */
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback,
        null
    ).apply { connect() }

    /**
     * Decided by the media id prefix of the current metadata; empty metadata has no id, so the
     * result is false.
     */
    val isPlayingLiveStream: Boolean get() {
        val mediaId = mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        return mediaId != null && mediaId.startsWith("bfmapp://live_stream/")
    }

    fun getCurrentMediaId(): String? {
        return mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
    }

    fun getQueueItemCount(): Int {
        // Returns 0 when not connected or when the session has no queue.
        return if (isConnected) mediaController.queue?.size ?: 0 else 0
    }

    private fun getPlaybackSpeed(): Float {
        return mediaController.playbackState.playbackSpeed
    }

    private fun getTransportControls(): MediaControllerCompat.TransportControls {
        return mediaController.transportControls
    }

    /**
     * True when the state is not PLAYING and pause is not offered; for example, BUFFERING with the
     * ACTION_PLAY_PAUSE bit set counts as not stopped.
     */
    private fun isPlayerStopped(): Boolean {
        return playbackStateInfoFlow.value.playbackStateCompat.state != PlaybackStateCompat.STATE_PLAYING &&
                !((playbackStateInfoFlow.value.playbackStateCompat.actions and PlaybackStateCompat.ACTION_PAUSE != 0L) ||
                        ((playbackStateInfoFlow.value.playbackStateCompat.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L) &&
                                (playbackStateInfoFlow.value.playbackStateCompat.state == PlaybackStateCompat.STATE_BUFFERING ||
                                        playbackStateInfoFlow.value.playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING)))
    }

    /**
     * Pause is available if the ACTION_PAUSE bit is set, or if the ACTION_PLAY_PAUSE bit is set
     * while buffering or playing.
     */
    private fun isPauseEnabled(): Boolean {
        return (playbackStateInfoFlow.value.playbackStateCompat.actions and PlaybackStateCompat.ACTION_PAUSE != 0L) ||
                (playbackStateInfoFlow.value.playbackStateCompat.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                        (playbackStateInfoFlow.value.playbackStateCompat.state == PlaybackStateCompat.STATE_BUFFERING ||
                                playbackStateInfoFlow.value.playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING))
    }

    private fun isPlayerPlaying(): Boolean {
        return playbackStateInfoFlow.value.playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING
    }

    /**
     * While playing, the position is extrapolated from the last update. For example, a position of
     * 10,000 ms updated 2,000 ms ago at speed 1.5 gives 10,000 + 3,000 = 13,000 ms. Otherwise the
     * stored position is used, or 0 when it is unknown.
     */
    private fun getProgressInMillis(): Long {
        val playbackStateCompat = playbackStateInfoFlow.value.playbackStateCompat
        return if (playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING) {
            val timeDiff = SystemClock.elapsedRealtime() - playbackStateCompat.lastPositionUpdateTime
            playbackStateCompat.position + (timeDiff * playbackStateCompat.playbackSpeed).toLong()
        } else if (playbackStateCompat.position != PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN) {
            playbackStateCompat.position
        } else {
            0L
        }
    }

    /**
     * MediaMetadataCompat.getLong yields 0 when no duration is set.
     */
    private fun getDurationInMillis(): Long {
        return mediaMetadataFlow.value.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
    }

    private fun startPeriodicPlaybackProgressInfoUpdates() {
        stopPeriodicPlaybackProgressInfoUpdates()
        playbackProgressJob = coroutineScope.launch {
            while (true) {
                val info = PlaybackProgressInfo(
                    progressInMillis = getProgressInMillis(),
                    durationInMillis = getDurationInMillis()
                )
                // Skips ticks where the extrapolated progress overshoots the duration; with a
                // missing duration of 0, any positive progress emits nothing.
                if (info.progressInMillis <= info.durationInMillis) {
                    _playbackProgressInfoFlow.emit(
                        PlaybackProgressInfo(
                            progressInMillis = getProgressInMillis(),
                            durationInMillis = getDurationInMillis()
                        )
                    )
                }
                // Cancelling the job interrupts this suspension, which ends the loop.
                delay(Constants.Player.REFRESH_PLAYBACK_PROGRESS_INTERVAL_MILLIS)
            }
        }
    }

    private fun stopPeriodicPlaybackProgressInfoUpdates() {
        playbackProgressJob?.cancel()
        playbackProgressJob = null
    }

    /**
     * With forcePlaying, a live stream that is already playing keeps playing instead of being
     * paused; in every other case the live stream is requested by its media id.
     */
    fun toggleLiveStreamPlayback(forcePlaying: Boolean = false) {
        if (!isConnected) {
            return
        }
        if (isPlayerPlaying() && isPlayingLiveStream) {
            if (!forcePlaying) pause()
        } else {
            getTransportControls()
                .playFromMediaId("bfmapp://live_stream/", null)
        }
    }

    fun startPlaylist(
        podcasts: List<Podcast>,
        initialWindowIndex: Int = 0,
        playbackStartPositionMs: Long = 0L
    ) {
        if (!isConnected) {
            return
        }
        // Do not attempt to re-play a playlist that is already playing.
        // Toggle playback instead.
        if (podcasts[initialWindowIndex].id == PlayerUtils.getPodcastId(getCurrentMediaId())) {
            togglePlayback()
        } else {
            // The list is wrapped in an ArrayList so the bundle can hold it alongside the start
            // index and position.
            val extras = bundleOf(
                "EXTRA_PODCASTS" to ArrayList(podcasts),
                "EXTRA_INITIAL_WINDOW_INDEX" to initialWindowIndex,
                "EXTRA_PLAYBACK_START_POSITION_MS" to playbackStartPositionMs
            )
            getTransportControls()
                .playFromMediaId("bfmapp://podcast/", extras)
        }
    }

    fun togglePlayback() {
        if (!isConnected) {
            return
        }
        if (isPlayerPlaying()) {
            pause()
        } else {
            play()
        }
    }

    fun removeNotification() {
        if (!isConnected) {
            return
        }
        getTransportControls().playFromMediaId("NONE", null)
    }

    private fun play() {
        getTransportControls().play()
    }

    /**
     * Like the other transport methods below, this does not check isConnected.
     */
    fun pause() {
        getTransportControls().pause()
    }

    fun stop() {
        getTransportControls().stop()
    }

    fun rewind() {
        getTransportControls().rewind()
    }

    fun fastForward() {
        getTransportControls().fastForward()
    }

    fun seekTo(position: Long) {
        getTransportControls().seekTo(position)
    }

    fun skipToPrevious() {
        getTransportControls().skipToPrevious()
    }

    fun skipToNext() {
        getTransportControls().skipToNext()
    }

    fun togglePlaybackSpeed() {
        // Cycles the speed 1 → 1.5 → 2 → 1 by exact float match; any other speed, such as 0.75,
        // resets to 1.
        val newPlaybackSpeed = when (getPlaybackSpeed()) {
            1f -> 1.5f
            1.5f -> 2f
            else -> 1f
        }
        val extras = bundleOf("EXTRA_PLAYBACK_SPEED" to newPlaybackSpeed)
        // The speed is not set locally; playbackSpeedFlow changes only when the session answers
        // with EVENT_PLAYBACK_SPEED_CHANGED.
        mediaController.sendCommand("COMMAND_SET_PLAYBACK_SPEED", extras, null)
    }

    private inner class MediaBrowserConnectionCallback(
        private val context: Context
    ) : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            // Built from the browser's session token, and its callback is registered before
            // isConnected becomes true.
            mediaController = MediaControllerCompat(
                context,
                mediaBrowser.sessionToken
            ).apply {
                registerCallback(MediaControllerCallback())
            }
            isConnected = true
        }

        override fun onConnectionSuspended() {
            isConnected = false
        }

        override fun onConnectionFailed() {
            isConnected = false
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is replaced by the empty state while the current id is kept.
            _playbackStateInfoFlow.tryEmit(
                playbackStateInfoFlow.value.copy(
                    playbackStateCompat = state
                        ?: Constants.Player.PlaybackState.EMPTY_PLAYBACK_STATE
                )
            )
            // isPlayingLiveStream reads the latest metadata, so the live-stream check depends on
            // metadata having arrived first; any non-playing state stops the loop.
            if (state?.state == PlaybackStateCompat.STATE_PLAYING && !isPlayingLiveStream) {
                startPeriodicPlaybackProgressInfoUpdates()
            } else {
                stopPeriodicPlaybackProgressInfoUpdates()
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat) {
            _mediaMetadataFlow.tryEmit(
                if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).isNullOrBlank()) {
                    Constants.Player.MediaMetadata.EMPTY_MEDIA_METADATA
                } else {
                    metadata
                }
            )
            // Reads the id from the metadata flow after the emit above, so the state's id matches
            // the metadata just stored, or is null for empty metadata.
            _playbackStateInfoFlow.tryEmit(
                _playbackStateInfoFlow.value
                    .copy(id = _mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            )
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        }

        override fun onSessionEvent(event: String, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            when (event) {
                "EVENT_PLAYBACK_SPEED_CHANGED" -> {
                    _playbackSpeedFlow.tryEmit(
                        extras?.getFloat("EXTRA_PLAYBACK_SPEED") ?: return
                    )
                }
            }
        }

        override fun onSessionDestroyed() {
            // Reuses the connection callback to clear isConnected, then stops the progress loop so
            // it no longer runs after the session is gone.
            mediaBrowserConnectionCallback.onConnectionSuspended()
            stopPeriodicPlaybackProgressInfoUpdates()
        }
    }

}
