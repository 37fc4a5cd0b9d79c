/*
 * Keeps the state of the current video playback for the player screen and passes history and
 * analytics events on to the injected stores. setInitialCurrentVideoPlayerData sets the two ids
 * together. updatePlayerStatus sets progress and play state once, and afterwards only on a forced
 * update. The start position comes from the stored history entry for the content id and is
 * converted from seconds to milliseconds.
 */
package my.bfm.app.ui.videoplayer

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.HistoryStore

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(private val analyticsStore: AnalyticsStore, private val historyStore: HistoryStore) : ViewModel() {

    // track currently playing contentId
    var currentVideoPlayerMediaId: String? = null
        private set

    // track currently playing youtube Id.
    var currentYouTubeId: String? = null
        private set

    // track video progress; -1 means not yet set.
    var playingProgress: Long = -1
        private set

    // track playing status.
    var isPlaying = true
        private set

    /**
     * A history item whose elapsedTimeInSeconds is "95" gives 95000 ms. Finding no matching item,
     * or finding a null or non-numeric value, gives 0.
     */
    fun getMediaPlaybackStartPositionMillis(id: String?): Long {
        val matchedHistoryItem = historyStore.historyItems.firstOrNull { it.id == id }
        return matchedHistoryItem?.elapsedTimeInSeconds?.toLongOrNull()?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0
    }

    /**
     * Each parameter defaults to the current value, so a caller can replace one id and keep the
     * other.
     */
    fun setInitialCurrentVideoPlayerData(
        currentVideoPlayerMediaId: String? = this.currentVideoPlayerMediaId,
        currentYouTubeId: String? = this.currentYouTubeId
    ) {
        this.currentVideoPlayerMediaId = currentVideoPlayerMediaId
        this.currentYouTubeId = currentYouTubeId
    }

    fun updatePlayerStatus(
        progress: Long = playingProgress,
        isPlaying: Boolean = this.isPlaying,
        forceUpdate: Boolean = false
    ) {
        // Only the first call takes effect, while playingProgress is still -1. Later calls are
        // ignored unless forceUpdate is true, and a call with no arguments changes nothing because
        // the defaults equal the current values.
        if (playingProgress == -1L || forceUpdate) {
            playingProgress = progress
            this.isPlaying = isPlaying
        }
    }

    // ============================== History ==========================================

    /**
     * update history
     */
    fun updateVideoHistory(contentId: String, timeStampSeconds: Int) {
        historyStore.updateHistoryItem(id = contentId, elapsedTimeInSeconds = timeStampSeconds)
    }

    // ============================= Analytics ===========================================

    fun trackVideoPlay(contentId: String?) {
        analyticsStore.logVideoPlayEvent(id = contentId)
    }

    fun trackVideoPause(contentId: String?) {
        analyticsStore.logVideoPauseEvent(id = contentId)
    }

    fun trackVideoFastForward(contentId: String?) {
        analyticsStore.logVideoFastForwardEvent(id = contentId)
    }

    fun trackVideoRewind(contentId: String?) {
        analyticsStore.logVideoRewindEvent(id = contentId)
    }

    fun trackVideoProgress(contentId: String?, startTimeStampMillis: Long, endTimeStampMillis: Long) {
        // Both timestamps are truncated to whole seconds, so 61999 ms becomes 61.
        analyticsStore.logVideoProgressEvent(id = contentId,
            startTimeStampSeconds = TimeUnit.MILLISECONDS.toSeconds(startTimeStampMillis).toInt(),
            endTimeStampSeconds = TimeUnit.MILLISECONDS.toSeconds(endTimeStampMillis).toInt()
        )
    }
}
