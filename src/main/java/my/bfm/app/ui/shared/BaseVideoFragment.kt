/*
 * Runs an inline YouTube player for subclasses and keeps it in step with VideoPlayerViewModel,
 * which holds the video id, media id, playing flag and progress. onCreate initializes the player
 * view. Once the player reports ready, the video is loaded or cued from the view model's progress,
 * and each progress tick flows back into the view model. Entering fullscreen hands off to
 * FullScreenPlayerActivity, whose returned progress updates the view model before onResume reloads
 * the inline player. Play and pause drive tracking, and a pause also records watch history.
 */
package my.bfm.app.ui.shared

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import my.bfm.app.ui.videoplayer.FullScreenPlayerActivity
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel
import my.bfm.app.utils.Constants
import timber.log.Timber
import java.util.concurrent.TimeUnit

/*
 * Base Fragment that deals with YouTube player
 * */
abstract class BaseVideoFragment<T: ViewBinding> : BaseFragment<T>() {

    protected abstract val videoPlayerViewModel: VideoPlayerViewModel

    /**
     * Left null unless a subclass supplies a view; then no player is ever set, so load and cue
     * calls do nothing.
     */
    protected open val youTubePlayerView: YouTubePlayerView? = null

    /**
     * Set only in onReady; until then the loadVideo and cueVideo safe calls are skipped.
     */
    protected var youtubePlayer: YouTubePlayer? = null

    /**
     * Exit callback from the player view, kept while FullScreenPlayerActivity is shown and run
     * once in onResume.
     */
    private var exitFullscreen: (() -> Unit)? = null

    /**
     * Latest progress from onCurrentSecond, in whole seconds expressed as milliseconds; null until
     * the first tick.
     */
    private var lastKnownPlaybackProgressMillis: Long? = null

    /**
     * Start position in milliseconds chosen by the last onVideoPlayerReady, reported with the
     * progress on pause.
     */
    private var playbackSessionStartTimeStampMillis: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val youTubePlayerListener: AbstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                Timber.i("onReady")
                super.onReady(youTubePlayer)
                // Stored before onVideoPlayerReady runs, since that method reaches the player only
                // through this field.
                this@BaseVideoFragment.youtubePlayer = youTubePlayer
                // The tracker supplies the state and duration read by currentState and
                // durationMillis.
                youTubePlayer.addListener(youTubePlayerTracker)
                onVideoPlayerReady()
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                Timber.i("onCurrentSecond: $second")
                super.onCurrentSecond(youTubePlayer, second)
                onVideoPlayerCurrentSecond(second)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                Timber.i("onStateChange: $state")
                super.onStateChange(youTubePlayer, state)
                onVideoPlayerStateChange(state)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                Timber.e("onError: $error")
                super.onError(youTubePlayer, error)
            }
        }

        val fullscreenListener = object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                Timber.i("onEnterFullscreen")
                this@BaseVideoFragment.exitFullscreen = exitFullscreen
                openFullScreenVideoPlayer()
            }

            override fun onExitFullscreen() {
                Timber.i("onExitFullscreen")
            }
        }

        youTubePlayerView?.apply {
            // Automatic initialization is off so the player starts with the iFramePlayerOptions
            // passed to initialize here.
            enableAutomaticInitialization = false
            addFullscreenListener(fullscreenListener)
            initialize(youTubePlayerListener, iFramePlayerOptions)
        }
    }

    override fun onResume() {
        super.onResume()
        // Leaves the inline fullscreen mode on returning from the full-screen activity, then
        // reloads the video from the view model's progress, which resultLauncher may have just
        // updated.
        exitFullscreen?.invoke()
        exitFullscreen = null
        onVideoPlayerReady()
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // With no result intent nothing is updated; a missing progress extra reads as 0,
                // and a missing isPlaying as true.
                val progress = data?.getLongExtra("progress", 0) ?: return@ActivityResultCallback
                val isPlaying = data.getBooleanExtra("isPlaying", true)
                videoPlayerViewModel.updatePlayerStatus(progress, isPlaying, true)
            }
        }
    )

    protected val youTubePlayerTracker: YouTubePlayerTracker by lazy { YouTubePlayerTracker() }

    protected val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
        .controls(1)
        .fullscreen(1)
        .build()

    /**
     * The tracker's duration in seconds is truncated before conversion: 212.8 s gives 212000 ms,
     * and it is 0 before the duration is known.
     */
    private val durationMillis: Long get() = TimeUnit.SECONDS.toMillis(youTubePlayerTracker.videoDuration.toLong())

    private val remainingTimeMillis: Long
        get() {
            val playbackProgressMillis = lastKnownPlaybackProgressMillis ?: return 0
            // Example: a 300000 ms duration with 295000 ms progress gives 5000 ms; unknown
            // progress or duration, or progress at or past the end, gives 0.
            return if (durationMillis > 0 && playbackProgressMillis > 0 && durationMillis - playbackProgressMillis > 0) {
                durationMillis - playbackProgressMillis
            } else 0
        }

    private val currentState
        get() = youTubePlayerTracker.state

    protected fun openFullScreenVideoPlayer() {
        // Passes the current ids, progress and play state so the full-screen player resumes where
        // the inline one was; its result comes back through resultLauncher.
        val intent = Intent(requireContext(), FullScreenPlayerActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "youTubeId" to videoPlayerViewModel.currentYouTubeId,
                    "progress" to videoPlayerViewModel.playingProgress,
                    "isPlaying" to (currentState == PlayerState.PLAYING),
                    "contentId" to videoPlayerViewModel.currentVideoPlayerMediaId
                ),
            )
        }
        resultLauncher.launch(intent)
    }

    protected fun onClickFastForwardButton() {
        videoPlayerViewModel.trackVideoFastForward(videoPlayerViewModel.currentVideoPlayerMediaId)
    }

    protected fun onClickRewindButton() {
        videoPlayerViewModel.trackVideoRewind(videoPlayerViewModel.currentVideoPlayerMediaId)
    }

    protected fun onVideoPlayerBind(contentId: String?, youTubeId: String?) {
        videoPlayerViewModel.setInitialCurrentVideoPlayerData(contentId, youTubeId)
    }

    protected fun onVideoPlayerReady() {
        val videoId = videoPlayerViewModel.currentYouTubeId ?: return

        // -1 means the view model holds no progress, so the saved start position for the media is
        // used instead.
        val startPositionMillis = if (videoPlayerViewModel.playingProgress == -1L) {
            videoPlayerViewModel.getMediaPlaybackStartPositionMillis(videoPlayerViewModel.currentVideoPlayerMediaId)
        } else {
            videoPlayerViewModel.playingProgress
        }

        playbackSessionStartTimeStampMillis = startPositionMillis

        // Fractions are dropped: 95500 ms starts at 95 s.
        val startPositionSeconds = TimeUnit.MILLISECONDS.toSeconds(startPositionMillis).toFloat()

        // loadVideo starts playback at the position, while cueVideo only prepares it, so a paused
        // video stays paused.
        if (videoPlayerViewModel.isPlaying) {
            youtubePlayer?.loadVideo(videoId, startPositionSeconds)
        } else {
            youtubePlayer?.cueVideo(videoId, startPositionSeconds)
        }
    }

    protected fun onVideoPlayerStateChange(state: PlayerState) {
        when (state) {
            PlayerState.UNKNOWN -> { }
            PlayerState.UNSTARTED -> { }
            PlayerState.ENDED -> { }
            PlayerState.VIDEO_CUED -> { }
            PlayerState.BUFFERING -> { }
            PlayerState.PLAYING -> videoPlayerViewModel.trackVideoPlay(videoPlayerViewModel.currentVideoPlayerMediaId)
            PlayerState.PAUSED -> {
                videoPlayerViewModel.trackVideoPause(videoPlayerViewModel.currentVideoPlayerMediaId)
                // Progress is tracked only when both the session start and a progress tick are
                // known.
                playbackSessionStartTimeStampMillis?.let { playbackSessionStartTimeStampMillis ->
                    lastKnownPlaybackProgressMillis?.let { lastKnownPlaybackProgressMillis ->
                        videoPlayerViewModel.trackVideoProgress(videoPlayerViewModel.currentVideoPlayerMediaId, playbackSessionStartTimeStampMillis, lastKnownPlaybackProgressMillis)
                    }
                }
                // History is skipped when no progress tick has arrived or no media id is set.
                val playbackProgressMillis = lastKnownPlaybackProgressMillis ?: return
                val mediaId =  videoPlayerViewModel.currentVideoPlayerMediaId ?: return
                // Near the end of the video the whole duration counts as watched
                val watchDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(if (playbackProgressMillis > 0 && remainingTimeMillis <= Constants.VideoPlayer.REMAINING_TIME_TO_MARK_COMPLETE_HISTORY_MILLIS) {
                    durationMillis
                } else {
                    playbackProgressMillis
                }).toInt()
                videoPlayerViewModel.updateVideoHistory(mediaId, watchDurationSeconds)
            }
        }
    }

    protected fun onVideoPlayerCurrentSecond(second: Float) {
        // Seconds are truncated before conversion: 12.7 becomes 12000 ms.
        val progressMillis = TimeUnit.SECONDS.toMillis(second.toLong())
        // The view model gets every tick with forceUpdate set, and the same value is kept locally
        // for pause handling.
        videoPlayerViewModel.updatePlayerStatus(progressMillis, forceUpdate = true)
        lastKnownPlaybackProgressMillis = progressMillis
    }
}

/**
 * The full-screen video player is a BaseVideoFragment without an inline YouTubePlayerView.
 */
typealias BaseBindingFragment<T> = BaseVideoFragment<T>
