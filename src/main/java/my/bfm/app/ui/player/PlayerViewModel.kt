/*
 * Connects the player screen to the playback service by passing on the service's flows, sending
 * transport commands and logging analytics for them. It also turns view events into
 * PlayerViewState values on a shared flow. The init block starts three coroutines in
 * viewModelScope: a loop that saves history position on a fixed delay, a collector that caches the
 * latest progress, and one that pauses registered video players once audio plays. Registered video
 * players get a listener that pauses audio when they start, so starting either kind of player
 * pauses the other. Ads are driven by a countdown timer that, on finishing, looks up an ad unit id
 * and publishes it on adInfoFlow.
 */
package my.bfm.app.ui.player

import android.os.CountDownTimer
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.ContentType
import my.bfm.app.models.PlaybackProgressInfo
import my.bfm.app.models.PlayerAdInfo
import my.bfm.app.models.PlayerAdType
import my.bfm.app.models.PlayerViewEvent
import my.bfm.app.models.PlayerViewState
import my.bfm.app.player.PlayerServiceConnection
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.HistoryStore
import my.bfm.app.services.PageStore
import my.bfm.app.services.PlayerStore
import my.bfm.app.services.PlaylistStore
import my.bfm.app.services.UserStore
import my.bfm.app.utils.Constants
import my.bfm.app.utils.PlayerUtils
import my.bfm.app.utils.toUri
import timber.log.Timber

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val playerServiceConnection: PlayerServiceConnection,
    private val userStore: UserStore,
    private val playlistStore: PlaylistStore,
    private val historyStore: HistoryStore,
    private val playerStore: PlayerStore,
    private val analyticsStore: AnalyticsStore,
    private val pageStore: PageStore
) : ViewModel() {

    /**
     * Uses the default replay of zero, so a state emitted while nothing collects is dropped rather
     * than delivered later.
     */
    private val _state = MutableSharedFlow<PlayerViewState>()
    val state = _state.asSharedFlow()

    /**
     * Starts as null until the ad timer first finishes; tryEmit on a MutableStateFlow always
     * succeeds, so no ad update is refused.
     */
    private val _adInfoFlow = MutableStateFlow<PlayerAdInfo?>(null)
    val adInfoFlow = _adInfoFlow.asStateFlow()

    val playbackSpeedFlow = playerServiceConnection.playbackSpeedFlow

    val mediaMetadataFlow = playerServiceConnection.mediaMetadataFlow

    val playbackStateInfoFlow = playerServiceConnection.playbackStateInfoFlow

    val playbackProgressInfoFlow = playerServiceConnection.playbackProgressInfoFlow

    /**
     * Written only by the progress collector in init and read by the history loop, which skips
     * saving while this is still null.
     */
    private var lastPlaybackProgressInfo: PlaybackProgressInfo? = null

    private val videoPlayers = mutableListOf<Player>()

    /**
     * Attached to every player passed to addVideoPlayer; a video starting to play pauses the audio
     * service.
     */
    private val videoPlayerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                pause()
            }
        }
    }

    /**
     * Holds at most one timer, because scheduleTimerToShowAds cancels the previous one before
     * replacing it.
     */
    private var adCountdownTimer: CountDownTimer? = null

    /**
     * Set true between onStartTrackingTouch and onStopTrackingTouch.
     */
    var isSeeking = false

    init {
        viewModelScope.launch {
            // The loop ends only when viewModelScope is cancelled; the delay at the bottom is
            // where that cancellation takes effect.
            while (true) {
                // History is saved only for logged-in users, never for the live stream, and only
                // while the state is playing or paused.
                if (!isPlayingLiveStream() && userStore.isUserLoggedIn() &&
                    playbackStateInfoFlow.value.playbackStateCompat.state.let {
                        it == PlaybackStateCompat.STATE_PLAYING ||
                                it == PlaybackStateCompat.STATE_PAUSED
                    }
                ) {
                    getCurrentContentId()?.let { contentId ->
                        lastPlaybackProgressInfo?.let { playbackProgressInfo ->
                            // Near the end counts as fully played
                            val playbackPositionInSeconds =
                                if (playbackProgressInfo.remainingInMillis <= Constants.Player.REMAINING_TIME_TO_MARK_COMPLETE_HISTORY_MILLIS) {
                                    // Example: progress 1,795,000 ms of 1,800,000 ms leaves 5,000
                                    // ms; if that is within the threshold, 1800 seconds is stored
                                    // instead of 1795.
                                    TimeUnit.MILLISECONDS.toSeconds(playbackProgressInfo.durationInMillis)
                                } else {
                                    TimeUnit.MILLISECONDS.toSeconds(playbackProgressInfo.progressInMillis)
                                }.toInt()

                            historyStore.updateHistoryItem(contentId, playbackPositionInSeconds)
                        }
                    }
                }

                // Sets the save interval, whether or not the condition above held on this pass.
                delay(Constants.Player.UPDATE_HISTORY_DELAY_IN_MILLIS)
            }
        }

        viewModelScope.launch {
            playerServiceConnection.playbackProgressInfoFlow.collect {
                lastPlaybackProgressInfo = it
            }
        }

        viewModelScope.launch {
            // Audio reaching STATE_PLAYING pauses every registered video player, the reverse of
            // videoPlayerListener.
            playbackStateInfoFlow.collect {
                if (it.playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING) {
                    videoPlayers.forEach { player ->
                        player.pause()
                    }
                }
            }
        }
    }

    fun isUserLoggedIn() = userStore.isUserLoggedIn()

    fun isPlayingLiveStream() = playerServiceConnection.isPlayingLiveStream

    fun getQueueItemCount() = playerServiceConnection.getQueueItemCount()

    /**
     * Is false when there is no current content id, as well as when that id is not in the updating
     * set.
     */
    fun isUpdatingPlaylistStatus() = getCurrentContentId()?.let {
        it in playlistStore.updatingPlaylistItemsIds.value
    } ?: false

    fun getCurrentMediaUrl() =
        mediaMetadataFlow.value.getString("KEY_DOWNLOAD_URI").toUri().toString()

    fun getCurrentMediaTitle() =
        mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

    fun getCurrentThumbnailUrl() =
        mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
            .toUri().toString()

    fun getCurrentProgramName() =
        mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)

    fun getCurrentGuests() =
        mediaMetadataFlow.value.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

    /**
     * Both branches parse the same media id; only the helper differs, depending on whether the
     * live stream is playing.
     */
    fun getCurrentContentId() = if (isPlayingLiveStream()) {
        PlayerUtils.getLivestreamContentId(playerServiceConnection.getCurrentMediaId())
    } else {
        PlayerUtils.getPodcastId(playerServiceConnection.getCurrentMediaId())
    }

    private fun getCurrentMediaId() = playerServiceConnection.getCurrentMediaId()

    private fun getCollectionId() = mediaMetadataFlow.value.getString("KEY_PROGRAM_ID")

    /**
     * The listener is added before tracking, so this player pauses audio as soon as it plays.
     */
    fun addVideoPlayer(player: Player) {
        player.addListener(videoPlayerListener)
        videoPlayers.add(player)
    }

    fun removeVideoPlayer(player: Player) {
        videoPlayers.remove(player)
    }

    /**
     * Each event runs in its own coroutine, so a slow emit does not block the caller.
     */
    fun sendEvent(viewEvent: PlayerViewEvent) {
        viewModelScope.launch {
            when (viewEvent) {
                //Hide player view when pressing downArrow Icon
                is PlayerViewEvent.PressDownArrow -> {
                    _state.emit(PlayerViewState.TargetExpansionViewState(expanded = false))
                }
                //Minimize player view when pressing media miniPlayer view
                is PlayerViewEvent.PressMiniPlayer -> {
                    _state.emit(PlayerViewState.TargetExpansionViewState(expanded = true))
                }
                //Change player view offset
                is PlayerViewEvent.PlayerViewOffset -> {
                    _state.emit(PlayerViewState.PlayerViewOffset(offset = viewEvent.offset))
                }
                //When pressing collection name in full view player, we need to hide player
                //Navigated to collection page
                PlayerViewEvent.PressCollectionName -> {
                    // Without a program id in the metadata nothing is emitted, so the player
                    // neither collapses nor navigates.
                    val collectionId = getCollectionId() ?: return@launch

                    // Collapse is emitted before navigation, so a collector sees the player hidden
                    // before the page change.
                    _state.emit(PlayerViewState.TargetExpansionViewState(expanded = false))
                    _state.emit(
                        PlayerViewState.NavigateToContent(
                            id = collectionId,
                            type = ContentType.Show
                        )
                    )
                }
                //When pressing media title in full view player, we need to hide player
                //Navigated to content title page
                PlayerViewEvent.PressMediaTitle -> {
                    // On the live stream the title leads to the show, taken from the program id;
                    // otherwise it leads to the podcast.
                    val contentId =
                        if (isPlayingLiveStream()) getCollectionId() else getCurrentContentId()

                    contentId ?: return@launch

                    val contentType =
                        if (isPlayingLiveStream()) ContentType.Show else ContentType.Podcast

                    _state.emit(PlayerViewState.TargetExpansionViewState(expanded = false))
                    _state.emit(
                        PlayerViewState.NavigateToContent(
                            id = contentId,
                            type = contentType
                        )
                    )
                }
                //Change bottom navigation bar state
                is PlayerViewEvent.ChangeBottomNavigationState -> {
                    _state.emit(PlayerViewState.BottomNavigationState(isVisible = viewEvent.isVisible))
                }
                else -> {
                    //NO-ops
                }
            }
        }
    }

    /**
     * The timer is created inside viewModelScope, which runs on the main thread, so its callbacks
     * come through the main looper. Example: 30,000 ms gives about thirty one-second ticks, then
     * onFinish fetches ads.
     */
    fun scheduleTimerToShowAds(durationInMillis: Long) = viewModelScope.launch {
        adCountdownTimer?.cancel()

        adCountdownTimer = object : CountDownTimer(
            durationInMillis,
            1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.i("Millis left to show ads: $millisUntilFinished")
            }

            override fun onFinish() {
                fetchAdsForCurrentPlayingMedia()
            }

        }.start()
    }

    /**
     * Stops a pending ad fetch; the reference is kept, and the next schedule call cancels it again
     * harmlessly.
     */
    fun forceStopAdCountdownTimer() {
        adCountdownTimer?.cancel()
    }

    fun toggleLiveStreamPlayback(forcePlaying: Boolean = false) {
        playerServiceConnection.toggleLiveStreamPlayback(forcePlaying)
    }

    fun pause() {
        playerServiceConnection.pause()
    }

    fun togglePlayback() {
        playerServiceConnection.togglePlayback()
    }

    fun rewind() {
        playerServiceConnection.rewind()
        // Logged after the command; the id is unchanged because rewinding stays on the same item.
        analyticsStore.logPodcastRewindEvent(getCurrentContentId())
    }

    fun fastForward() {
        playerServiceConnection.fastForward()
        analyticsStore.logPodcastFastForwardEvent(getCurrentContentId())
    }

    fun skipToPrevious() {
        // Logged before skipping, so the event carries the id of the item being left, not the next
        // one.
        analyticsStore.logPodcastSkipPreviousEvent(getCurrentContentId())
        playerServiceConnection.skipToPrevious()
    }

    fun skipToNext() {
        analyticsStore.logPodcastSkipNextEvent(getCurrentContentId())
        playerServiceConnection.skipToNext()
    }

    fun changePlaybackSpeed() {
        playerServiceConnection.togglePlaybackSpeed()
    }

    fun onStartTrackingTouch() {
        isSeeking = true
    }

    /**
     * Clears the flag before seeking. Example: progress 90,500 ms is logged as 90 seconds, under
     * the podcast id parsed from the media id.
     */
    fun onStopTrackingTouch(progress: Long) {
        isSeeking = false
        playerServiceConnection.seekTo(progress)
        analyticsStore.logPodcastScrub(
            PlayerUtils.getPodcastId(getCurrentMediaId()),
            TimeUnit.MILLISECONDS.toSeconds(progress).toInt()
        )
    }

    /**
     * A missing or blank media id publishes UnloadPlayerAds so the UI can drop any ads it shows,
     * and no lookup is made.
     */
    private fun fetchAdsForCurrentPlayingMedia() = viewModelScope.launch {
        if (getCurrentMediaId().isNullOrBlank()) {
            _adInfoFlow.tryEmit(
                value = PlayerAdInfo(
                    type = PlayerAdType.UnloadPlayerAds
                )
            )

            return@launch
        }

        // Suspends while the store resolves the ad unit id for the live content id or the podcast
        // id, matching getCurrentContentId.
        val adUnitId = playerStore.fetchContentAdUnitId(
            id = if (isPlayingLiveStream()) {
                PlayerUtils.getLivestreamContentId(getCurrentMediaId())
            } else {
                PlayerUtils.getPodcastId(getCurrentMediaId())
            }
        )

        _adInfoFlow.tryEmit(
            value = PlayerAdInfo(
                type = PlayerAdType.MediaContentAds,
                extras = bundleOf("KEY_AD_UNIT_ID" to adUnitId)
            )
        )
    }

    /**
     * Returns null when there is no current content id. Otherwise it builds a link typed as
     * Podcast even on the live stream, logs the share, then returns the link.
     */
    suspend fun getShareUriForContentId() = getCurrentContentId()?.let {
        val mediaTitle = getCurrentMediaTitle()

        val shareLink = pageStore.generateContentShareLink(
            id = it,
            contentType = ContentType.Podcast,
            title = mediaTitle
        )

        analyticsStore.logPodcastShareEvent(
            id = getCurrentContentId()
        )

        shareLink
    }
}
