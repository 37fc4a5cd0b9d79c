/*
 * Plays one YouTube video and hands its playing state and progress back to the calling activity
 * when it closes. onViewCreated first seeds the view model from the navigation arguments. It then
 * builds a YouTubePlayerView in code and initializes it with a listener that stores the player,
 * switches it to full screen and forwards the current second and state changes. The full-screen
 * view is placed into the wrapper layout. Leaving full screen and pressing back both write the
 * result and finish the activity, and the player view is released when the view lifecycle is
 * destroyed.
 */
package my.bfm.app.ui.videoplayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import dagger.hilt.android.AndroidEntryPoint

import my.bfm.app.databinding.FragmentVideoPlayerBinding

import timber.log.Timber

@AndroidEntryPoint
class VideoPlayerFragment() : Hilt_VideoPlayerFragment<FragmentVideoPlayerBinding>() {

    //region PROPERTIES -------------------------------------------------------------
    override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()
    private val args by navArgs<VideoPlayerFragmentArgs>()

    //endregion

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoPlayerBinding =
        FragmentVideoPlayerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is seeded here, before initialize is called, so its data exists before
        // any player callback can arrive.
        videoPlayerViewModel.updatePlayerStatus(args.progress, args.isPlaying)

        videoPlayerViewModel.setInitialCurrentVideoPlayerData(
            args.contentId,
            args.youTubeId
        )

        // This view is never added to the layout. Only the view passed to onEnterFullscreen is
        // placed on screen.
        val youTubePlayerView = YouTubePlayerView(requireContext())

        val listener: AbstractYouTubePlayerListener =
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    Timber.i("onReady youTubeId: ${args.youTubeId}")
                    super.onReady(youTubePlayer)
                    this@VideoPlayerFragment.youtubePlayer = youTubePlayer
                    // Switching to full screen as soon as the player is ready is what leads to
                    // onEnterFullscreen, which puts the player into the wrapper.
                    youTubePlayer.toggleFullscreen()
                    // The tracker is attached only once the player is ready. Its state later
                    // decides the isPlaying result.
                    youTubePlayer.addListener(youTubePlayerTracker)
                    onVideoPlayerReady()
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    Timber.i("onCurrentSecond: $second")
                    super.onCurrentSecond(youTubePlayer, second)
                    onVideoPlayerCurrentSecond(second)
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    Timber.i("onStateChange: $state")
                    super.onStateChange(youTubePlayer, state)
                    onVideoPlayerStateChange(state)
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    Timber.e("onError: $error")
                    super.onError(youTubePlayer, error)
                }
            }

        val fullscreenListener: FullscreenListener = object : FullscreenListener {
            override fun onEnterFullscreen(
                fullscreenView: View,
                exitFullscreen: () -> Unit
            ) {
                Timber.i("onEnterFullscreen")
                binding.fullScreenVideoPlayerWrapper.apply {
                    // Existing children are cleared first, so the wrapper holds a single
                    // full-screen view even if this is called more than once.
                    removeAllViews()
                    addView(fullscreenView)
                }
            }

            override fun onExitFullscreen() {
                Timber.i("onExitFullscreen")

                // The result is set before finish so the calling activity receives it.
                setActivityResultForVideoStatus()
                activity?.finish()

            }
        }

        // Automatic initialization is turned off because the view is initialized by hand below,
        // with its own listener and iFramePlayerOptions.
        youTubePlayerView.enableAutomaticInitialization = false
        youTubePlayerView.addFullscreenListener(fullscreenListener)
        youTubePlayerView.initialize(listener, iFramePlayerOptions)
        // The release is tied to the view lifecycle, so the player is freed whenever the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                youTubePlayerView.release()
            }
        })

        // Back is handled the same way as leaving full screen: write the result, then finish the
        // activity.
        activity?.onBackPressedDispatcher?.addCallback {
            setActivityResultForVideoStatus()
            activity?.finish()
        }
    }

    private fun setActivityResultForVideoStatus() {
        // isPlaying is true only when the tracker reports PLAYING, so paused, buffering or ended
        // all return false. progress is taken from the view model.
        activity?.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "isPlaying",
                    youTubePlayerTracker.state == PlayerConstants.PlayerState.PLAYING
                )
                putExtra(
                    "progress",
                    videoPlayerViewModel.playingProgress
                )
            }
        )
    }
}
