/*
 * Binds the player screen to a shared PlayerViewModel: several suspend observers collect its flows
 * (view offset, media metadata, playback state, progress, speed) and push each value into the full
 * player and the mini player views, while click listeners send user actions back to the view
 * model. The view offset drives the cross-fade between mini player and header and starts or stops
 * the ad countdown. Ad views share the adJob handle, which unloadAdsAndCleanUpViews cancels and
 * clears. Progress updates are skipped while viewModel.isSeeking is set, so a drag on the seek bar
 * is not overwritten.
 */
package my.bfm.app.ui.player

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import my.bfm.app.R
import my.bfm.app.databinding.FragmentPlayerBinding
import my.bfm.app.models.ContentType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.models.PlayerViewEvent
import my.bfm.app.models.PlayerViewState
import my.bfm.app.utils.Constants
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt
import my.bfm.app.utils.toUri

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment<FragmentPlayerBinding>() {

  /**
   * Resolved lazily on first access, so binding code that touches viewModel is what creates it.
   */
  internal val viewModel: PlayerViewModel by createViewModelLazy(
    PlayerViewModel::class,
    ActivityViewModelStoreProducer(this),
    ActivityCreationExtrasProducer(null, this),
    ActivityViewModelFactoryProducer(this),
  )

  /**
   * Cancelled and reset to null by unloadAdsAndCleanUpViews; while null there is nothing to
   * cancel.
   */
  internal var adJob: Job? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlayerBinding
    get() = PlayerFragmentBindingInflater

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Listeners are attached before the collecting coroutines start, so views are wired before the
    // first state arrives.
    setupViewListeners()

    handlePlayerAds()

    // Launched in the view lifecycle scope, so the block is cancelled when the view is destroyed
    // rather than when the fragment is.
    viewLifecycleOwner.lifecycleScope.launch {
      PlayerFragmentOnViewCreatedBlock(this@PlayerFragment, Lifecycle.State.STARTED, this@PlayerFragment).run()
    }
  }

  internal suspend fun observePlayerViewState() {
    viewModel.state.collect { state ->
      when (state) {
        is PlayerViewState.PlayerViewOffset -> {
          // Exact float comparisons: only offsets of exactly 1.0 or 0.0 trigger the ad logic,
          // while values in between only cross-fade, e.g. 0.25 gives mini player alpha 0.75 and
          // header alpha 0.25.
          val isFullyOpen = state.offset == 1.0F
          val isClosed = state.offset == 0.0F

          binding.miniPlayer.root.alpha = 1 - state.offset
          binding.headerContainer.alpha = state.offset

          if (isFullyOpen) {
            // Runs again on every fully open emission, not once per opening.
            viewModel.scheduleTimerToShowAds(
              durationInMillis = Constants.Player.DISPLAY_INITIAL_AD_COUNTDOWN_IN_MILLIS,
            )
          }

          if (isClosed) {
            // The countdown is stopped before the ad views are cleared, so a pending timer does
            // not show an ad into a collapsed player.
            viewModel.forceStopAdCountdownTimer()
            unloadAdsAndCleanUpViews()
          }
        }
        else -> Unit
      }
    }
  }

  internal suspend fun observeMediaMetadata() {
    viewModel.mediaMetadataFlow.collect { metadata ->
      val isLiveStream = viewModel.isPlayingLiveStream()

      // Live streams have no seekable position, so program, progress, rewind, forward, bottom and
      // more controls are hidden for them.
      binding.programTextView.isGone = isLiveStream
      binding.playbackProgressLayout.isGone = isLiveStream
      binding.rewindButton.isGone = isLiveStream
      binding.forwardButton.isGone = isLiveStream
      binding.bottomControlsLayout.isGone = isLiveStream
      binding.moreButton.isGone = isLiveStream
      // isInvisible keeps the mini player progress bar's space in the layout, unlike isGone used
      // above.
      binding.miniPlayer.progressBar.isInvisible = isLiveStream

      val thumbnailUrl = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
        .toUri().toString()

      binding.miniPlayer.mediaThumbnailImageView.loadUrl(thumbnailUrl)

      binding.thumbnailImageView.loadUrl(thumbnailUrl)

      // The sponsor image is shown only when the sponsor key holds non-blank text.
      binding.sponsorImageView.isVisible =
        metadata.getString("KEY_SPONSOR_IMAGE_URL").isNullOrBlank().not()

      binding.sponsorImageView.loadUrl(
        metadata.getString("KEY_SPONSOR_IMAGE_URL"),
        ImagePresentationStrategy.Icon,
      )

      // Title, artist and album only overwrite their views when present, so a missing key leaves
      // the previous text in place.
      metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.let {
        binding.titleTextView.text = it
      }

      metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)?.let {
        binding.guestTextView.text = it
      }

      metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)?.let {
        binding.programTextView.text = it
      }

      // The parsed colour, or the primary colour passed as fallback, tints both the mini player
      // title and the program name.
      metadata.getString("KEY_PROGRAM_COLOR_HEX")
        .safeParseToColorInt(binding.context, R.color.primary).also {
          binding.miniPlayer.miniPlayerTitleTextView.setTextColor(it)
          binding.programTextView.setTextColor(it)
        }

      // Set unconditionally, unlike titleTextView, so a null title clears the mini player
      // subtitle.
      binding.miniPlayer.miniPlayerSubtitleTextView.text =
        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

      // Album is preferred and artist is the fallback, e.g. album "" with artist "Guest" shows
      // "Guest".
      binding.miniPlayer.miniPlayerTitleTextView.text =
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM).isNullOrBlank()
          .let { isAlbumTitleNullOrBlank ->
            if (isAlbumTitleNullOrBlank) {
              metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            } else {
              metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            }
          }
    }
  }

  internal suspend fun observePlaybackState() {
    // debounce(200) passes a value only after 200 ms with no newer one, so a buffering state
    // followed by playing within 150 ms is never drawn.
    viewModel.playbackStateInfoFlow
      .debounce(200)
      .collect { playbackStateInfo ->

        val isLiveStream = viewModel.isPlayingLiveStream()

        // Connecting is treated like buffering, showing the spinner instead of the control button.
        val isBuffering = playbackStateInfo.playbackStateCompat.let {
          it.state == PlaybackStateCompat.STATE_BUFFERING ||
            it.state == PlaybackStateCompat.STATE_CONNECTING
        }

        // Previous and next are shown only when the queue holds at least two items.
        val isSkipNavCountMoreThanOne = viewModel.getQueueItemCount() > 1

        binding.playerControlCardView.isInvisible = isBuffering.not()
        binding.playerControlButton.isInvisible = isBuffering

        binding.previousButton.isVisible = isSkipNavCountMoreThanOne
        binding.nextButton.isVisible = isSkipNavCountMoreThanOne

        // Infix and binds tighter than !=, so each button is enabled only when its action bit is
        // set in the state's actions mask.
        binding.previousButton.isEnabled =
          playbackStateInfo.playbackStateCompat.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L
        binding.nextButton.isEnabled =
          playbackStateInfo.playbackStateCompat.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L

        binding.miniPlayer.miniPlayerControlProgressBar.isInvisible = isBuffering.not()
        binding.miniPlayer.miniPlayerControlButton.isInvisible = isBuffering

        // Playing a live stream gives stop icons and shows the playing indicator; playing anything
        // else gives pause icons; every other state gives play icons.
        val (backgroundDrawable, miniPlayerDrawable) =
          if (playbackStateInfo.playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING) {
            if (isLiveStream) {
              binding.miniPlayer.playingIndicatorLottie.isVisible = true
              R.drawable.img_full_player_stop to R.drawable.ic_miniplayer_stop
            } else {
              binding.miniPlayer.playingIndicatorLottie.isInvisible = true
              R.drawable.img_full_player_pause to R.drawable.ic_miniplayer_pause
            }
          } else {
            binding.miniPlayer.playingIndicatorLottie.isInvisible = true
            R.drawable.img_full_player_play to R.drawable.ic_miniplayer_play
          }

        binding.playerControlButton.setImageResource(backgroundDrawable)
        binding.miniPlayer.miniPlayerControlButton.setImageResource(miniPlayerDrawable)
      }
  }

  private fun handlePlayerAds() {
    viewLifecycleOwner.lifecycleScope.launch {
      PlayerFragmentHandlePlayerAdsBlock(this@PlayerFragment, Lifecycle.State.STARTED, this@PlayerFragment).run()
    }
  }

  /**
   * Null progress info falls back to progress 0 and max 1, so the bars show as empty.
   */
  internal suspend fun observePlaybackProgress() {
    viewModel.playbackProgressInfoFlow.collect {
      // Skipped while the user drags the seek bar so the thumb is not pulled back by playback
      // updates.
      if (viewModel.isSeeking) {
        return@collect
      }
      binding.timeElapsedTextView.text = DateTimeUtils.formatPlaybackDuration(it?.progressInMillis)

      binding.timeRemainingTextView.text =
        DateTimeUtils.formatPlaybackDuration(it?.remainingInMillis, isRemaining = true)

      val progress = it?.progressInMillis?.toInt() ?: 0
      val duration = it?.durationInMillis?.toInt() ?: 1

      binding.seekBar.max = duration
      binding.seekBar.progress = progress

      binding.miniPlayer.progressBar.max = duration
      binding.miniPlayer.progressBar.progress = progress
    }
  }

  internal suspend fun observePlaybackSpeed() {
    viewModel.playbackSpeedFlow.collect {
      // Building the BigDecimal from the string keeps the shown digits, e.g. a speed of 2.0 is
      // shown as "2".
      binding.playbackSpeedTextView.text = getString(
        R.string.playback_speed,
        // An example of the format of a speed without trailing zeroes and as a string:
        // 1.50 becomes "1.5"
        BigDecimal(it.toString()).stripTrailingZeros().toString(),
      )
    }
  }

  private fun setupViewListeners() {
    binding.apply {
      // Selected text views can run marquee scrolling for long titles when their layout asks for
      // it.
      titleTextView.isSelected = true
      miniPlayer.miniPlayerSubtitleTextView.isSelected = true

      collapseButton.setOnClickListener {
        viewModel.sendEvent(PlayerViewEvent.PressDownArrow)
      }

      miniPlayer.root.setOnClickListener { viewModel.sendEvent(PlayerViewEvent.PressMiniPlayer) }
      previousButton.setOnClickListener { viewModel.skipToPrevious() }
      nextButton.setOnClickListener { viewModel.skipToNext() }
      rewindButton.setOnClickListener { viewModel.rewind() }
      playerControlButton.setOnClickListener { viewModel.togglePlayback() }
      forwardButton.setOnClickListener { viewModel.fastForward() }
      playbackSpeedTextView.setOnClickListener { viewModel.changePlaybackSpeed() }
      miniPlayer.miniPlayerControlButton.setOnClickListener { viewModel.togglePlayback() }

      titleTextView.setOnClickListener { viewModel.sendEvent(PlayerViewEvent.PressMediaTitle) }
      programTextView.setOnClickListener { viewModel.sendEvent(PlayerViewEvent.PressCollectionName) }
      // The info button and the title raise the same event.
      infoButton.setOnClickListener { viewModel.sendEvent(PlayerViewEvent.PressMediaTitle) }

      // Values are read from the view model at click time, and the content type is always Podcast.
      moreButton.setOnClickListener {
        findNavController().navigate(
          PlayerFragmentDirections
            .actionPlayerPageNavigationToContentActionFragment(
              contentId = viewModel.getCurrentContentId(),
              contentTitle = viewModel.getCurrentMediaTitle(),
              audioUrl = viewModel.getCurrentMediaUrl(),
              excerpt = viewModel.getCurrentGuests(),
              collectionName = viewModel.getCurrentProgramName(),
              thumbnailUrl = viewModel.getCurrentThumbnailUrl(),
              contentType = ContentType.Podcast,
            ),
        )
      }

      shareButton.setOnClickListener {
        // Inside binding.apply this lifecycleScope is the fragment's own, not the view
        // lifecycle's.
        lifecycleScope.launch {
          shareContentSheet(binding)
        }
      }

      closeAdButton.setOnClickListener {
        // Closing an ad clears it now and restarts the countdown with the redisplay delay instead
        // of the initial one.
        unloadAdsAndCleanUpViews()
        // Wait for 15 seconds before next ad load
        viewModel.scheduleTimerToShowAds(Constants.Player.REDISPLAY_AD_COUNTDOWN_IN_MILLIS)
      }

      seekBar.setOnSeekBarChangeListener(PlaybackSeekBarListener(binding, this@PlayerFragment))

      // A missing extra reads as false, so only an explicit true result opens the media info.
      setFragmentResultListener("KEY_PODCAST_INFO") { _, bundle ->
        val shouldNavigateToInfo =
          bundle.getBoolean("EXTRA_SHOULD_NAVIGATE_TO_INFO")
        if (shouldNavigateToInfo) {
          viewModel.sendEvent(PlayerViewEvent.PressMediaTitle)
        }
      }
    }
  }

  /**
   * Can be called repeatedly: a null job skips the cancel, and the container is emptied and hidden
   * together with its close button.
   */
  internal fun unloadAdsAndCleanUpViews() {
    adJob?.cancel()
    adJob = null
    binding.adContainerView.removeAllViews()
    binding.adContainerView.isGone = true
    binding.closeAdButton.isGone = true
  }
}
