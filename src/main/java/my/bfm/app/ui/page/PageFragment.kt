/*
 * Base fragment for scrollable content pages: it turns taps on page components into navigation,
 * sign-in prompts, view-model calls or native actions, and shows snackbars for the results that
 * the view model publishes. Four flow collectors are started in onViewCreated and run only while
 * the view is at least STARTED. A subclass must register its list with
 * setRecyclerViewForPaginationAndScrollState; that single RecyclerView is then used for saving and
 * restoring scroll position, for the bottom-reached pagination trigger and for scroll-to-index
 * requests. Events this class does not recognise go to pageSpecificEvent.
 */
package my.bfm.app.ui.page

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import my.bfm.app.MainNavigationDirections
import my.bfm.app.R
import my.bfm.app.models.AuthPromptType
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.DownloadState
import my.bfm.app.models.PlaylistUpdateAction
import my.bfm.app.models.ReminderUpdateAction
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State
import my.bfm.app.ui.main.MainActivity
import my.bfm.app.ui.shared.BaseVideoFragment
import my.bfm.app.ui.shared.ComponentEventListener
import my.bfm.app.utils.NavigationUtils
import my.bfm.app.utils.SnapToStartLinearSmoothScroller
import my.bfm.app.utils.launchUrl
import my.bfm.app.utils.openShareSheetFor
import my.bfm.app.utils.performHapticFeedback

abstract class PageFragment<T : ViewBinding> : BaseVideoFragment<T>(), ComponentEventListener {

  protected abstract val viewModel: PageViewModel
  private var recyclerView: RecyclerView? = null
  /**
   * Read from the view model on every access, so the download and remove-download handlers see
   * whatever event the view model holds at the time they run, not a copy taken when the tap
   * happened.
   */
  private val lastComponentEvent: ComponentEvent?
    get() = viewModel.lastComponentEvent

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels these collectors when the view drops below STARTED and launches
      // them again on the next start. No snackbar or scroll is handled while the page is stopped.
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect suspends until its flow completes, so each one gets its own child
        // coroutine. Calling them in sequence would leave every collector after the first
        // unstarted.
        launch { observeUpdatePlaylistState() }
        launch { observeUpdateReminderState() }
        launch { observeScrollToIndexFlow() }
        launch { observeDownloadState() }
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Null when no RecyclerView has been registered or it has no layout manager. A null value is
    // still stored, and the restore step skips it.
    val scrollState = recyclerView?.layoutManager?.onSaveInstanceState()
    outState.putParcelable(EXTRA_SCROLL_STATE, scrollState)
    super.onSaveInstanceState(outState)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    val restoredScrollState =
      savedInstanceState?.getParcelable<Parcelable>(EXTRA_SCROLL_STATE)
    if (restoredScrollState != null) {
      // Works only if the subclass registered its RecyclerView during view creation, since
      // onViewStateRestored runs after onViewCreated. Otherwise the saved position is dropped.
      recyclerView?.layoutManager?.onRestoreInstanceState(
        restoredScrollState
      )
    }
    super.onViewStateRestored(savedInstanceState)
  }

  override fun onEvent(event: ComponentEvent) {
    when (event) {
      is ComponentEvent.OnClickPlaylistButton -> {
        performHapticFeedback(view)
        // Playlist, reminder and follow taps share one rule: a signed-out user gets a sign-in
        // prompt typed for that action, and only a signed-in user's event reaches the view model.
        if (!viewModel.isUserLoggedIn()) showAuthPrompt(AuthPromptType.AddToPlaylist)
        else viewModel.handleComponentEvent(event)
      }
      is ComponentEvent.OnClickReminderButton -> {
        performHapticFeedback(view)
        if (!viewModel.isUserLoggedIn()) showAuthPrompt(AuthPromptType.SetReminder)
        else viewModel.handleComponentEvent(event)
      }
      is ComponentEvent.OnClickWebLinkButton -> {
        context?.also { it.launchUrl(event.url) }
      }
      is ComponentEvent.OnClickAuthenticationButton -> {
        // A signed-in user tapping this does nothing.
        if (!viewModel.isUserLoggedIn()) showAuthPrompt()
      }
      is ComponentEvent.OnClickFollowButton -> {
        performHapticFeedback(view)
        if (!viewModel.isUserLoggedIn()) showAuthPrompt(AuthPromptType.FollowShow)
        else viewModel.handleComponentEvent(event)
      }
      is ComponentEvent.OnClickCollectionTitle -> {
        // Navigation happens only when the event carries a content type. A null type ignores the
        // tap.
        event.contentType?.let { contentType ->
          findNavController().navigate(
            NavigationUtils.actionGlobalContentFragment(
              event.contentId,
              contentType,
              event.title,
              event.componentId
            )
          )
        }
      }
      is ComponentEvent.OnClickContent -> {
        event.contentType?.let { contentType ->
          findNavController().navigate(
            NavigationUtils.actionGlobalContentFragment(
              id = event.contentId,
              contentType = contentType,
              title = event.title,
              componentId = event.componentId
            )
          )
        }
      }
      is ComponentEvent.OnClickNavigateAction -> {
        resolveRelativeUrl(event.url, event.anchor, event.componentId)
      }
      is ComponentEvent.OnClickContentInfo -> {
        findNavController().navigate(
          MainNavigationDirections.actionGlobalContentInfoFragment(
            event.id,
            event.title,
            event.description
          )
        )
      }
      is ComponentEvent.OnClickOnAirItem -> {
        findNavController().navigate(
          MainNavigationDirections.actionGlobalOnAirInfoFragment(
            event.title,
            event.caption,
            event.description,
            event.imageUrl,
            event.label,
            event.playText,
            event.stopText
          )
        )
      }
      is ComponentEvent.OnClickFullScreenButton -> {
        openFullScreenVideoPlayer()
      }
      is ComponentEvent.OnClickFastForwardButton -> {
        onClickFastForwardButton()
      }
      is ComponentEvent.OnClickRewindButton -> {
        onClickRewindButton()
      }
      is ComponentEvent.OnClickMoreButton -> {
        findNavController().navigate(
          MainNavigationDirections.actionGlobalContentActionFragment(
            event.contentId,
            event.title,
            event.audioUrl,
            event.excerpt,
            event.collectionName,
            event.thumbnailUrl,
            event.contentType
          )
        )
      }
      is ComponentEvent.OnClickDownloadButton -> {
        // The view model sees the event first. The follow-up helpers read
        // viewModel.lastComponentEvent, not this event, and act only if it holds an event of the
        // matching type.
        viewModel.handleComponentEvent(event)
        onClickDownloadButton()
      }
      is ComponentEvent.OnClickRemoveDownloadButton -> {
        viewModel.handleComponentEvent(event)
        onClickRemoveDownloadedFileButton()
      }
      is ComponentEvent.OnClickShareButton -> {
        // Uses the fragment's lifecycleScope, not the view's, because the share URI is fetched by
        // a suspend call. Context is checked again afterwards because the fragment may have been
        // detached while waiting.
        lifecycleScope.launch {
          val uri = viewModel.getShareUriForContentId(
            event.contentId,
            event.contentType,
            event.title
          )
          context?.also { it.openShareSheetFor(uri) }
        }
      }
      is ComponentEvent.OnVideoPlayerBind -> {
        onVideoPlayerBind(event.contentId, event.youTubeId)
      }
      else -> pageSpecificEvent(event)
    }
  }

  protected abstract fun pageSpecificEvent(event: ComponentEvent)

  /**
   * Empty by default. Subclasses that can scroll override it.
   */
  open fun scrollContentToTop() {

  }

  fun onAnchorReceived(anchor: String?) {
    viewModel.onAnchorReceived(anchor)
  }

  /**
   * Casts the host activity to MainActivity without a check, so the fragment must be hosted there.
   * With too little free space only the storage dialog is shown. Otherwise navigation waits for
   * the activity's permission check to invoke the lambda.
   */
  private fun onClickDownloadButton() {
    // Apply storage check when download button is clicked
    if (!viewModel.isFreeSpaceAvailable()) {
      (activity as MainActivity).renderInsufficientStorageDialog()
    } else {
      (activity as MainActivity).checkPermissionAndPerformActions {

        navigateToDownloadFragment()
      }
    }
  }

  private fun onClickRemoveDownloadedFileButton() {
    dialog {
      title(R.string.title_remove_download)
      message(R.string.message_remove_download)
      negativeButton(R.string.negative_cta_remove_download_button)
      // The negative button has no action. On confirm, the event is read again, and removal runs
      // only when it is a remove-download event with a non-null audio URL.
      positiveButton(R.string.positive_cta_remove_download_button) {
        val componentEvent = lastComponentEvent
        if (componentEvent is ComponentEvent.OnClickRemoveDownloadButton) {
          componentEvent.audioUrl?.let {
            viewModel.removePodcastDownloadFile(componentEvent.contentId, it)
          }
        }
      }
      show()
    }
  }

  private fun navigateToDownloadFragment() {
    val event = lastComponentEvent
    if (event is ComponentEvent.OnClickDownloadButton) {
      // A download event without an audio URL does not navigate.
      event.audioUrl?.also { audioUrl ->
        findNavController().navigate(
          MainNavigationDirections.actionGlobalDownloadFragment(
            title = event.title,
            url = audioUrl,
            contentId = event.contentId,
          )
        )
      }
    }
  }

  protected fun setRecyclerViewForPaginationAndScrollState(recyclerView: RecyclerView) {
    this.recyclerView = recyclerView
    // Removing before adding keeps the listener from being attached twice when the same
    // RecyclerView is registered again, for example after the view is recreated.
    recyclerView.removeOnScrollListener(scrollListener)
    recyclerView.addOnScrollListener(scrollListener)
  }

  /**
   * Created with the fragment, so every registered RecyclerView shares this one listener instance.
   */
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // dy greater than 0 means a downward scroll, and canScrollVertically(1) false means the
      // bottom edge is reached. For example, a scroll step of dy = 40 that lands on the last row
      // submits LoadNextPage. Every such callback at the bottom submits another event.
      if (dy > 0 && !recyclerView.canScrollVertically(1)) {
        viewModel.submitEvent(PageViewEvent.LoadNextPage)
      }
    }
  }

  internal suspend fun observeUpdatePlaylistState() {
    // Only Loaded and LoadingFailed produce a snackbar. Any other state is ignored.
    viewModel.updatePlaylistFlow.collect { it ->
      if (it is State.Loaded) {
        // Used as an expression, this when must be exhaustive, so Add and Remove cover every
        // PlaylistUpdateAction value.
        val message = when (it.data) {
          PlaylistUpdateAction.Add -> getString(R.string.added_to_playlist)
          PlaylistUpdateAction.Remove -> getString(R.string.removed_from_playlist)
        }
        showSnackbar(
          SnackbarData(
            message,
            R.drawable.ic_check_outline_outline
          )
        )
      } else if (it is State.LoadingFailed) {
        val errorTitle = getString(R.string.error_generic_title)
        val errorMessage =
          getString(R.string.error_generic_description)
        showSnackbar(
          SnackbarData(
            errorTitle,
            R.drawable.ic_error_outline,
            errorMessage
          )
        )
      }
    }
  }

  internal suspend fun observeUpdateReminderState() {
    // Same handling as the playlist collector: a success snackbar chosen by the action, a generic
    // error snackbar on failure, and no action for other states.
    viewModel.updateReminderStateFlow.collect { it ->
      if (it is State.Loaded) {
        val message = when (it.data) {
          ReminderUpdateAction.Add -> getString(R.string.added_to_reminder)
          ReminderUpdateAction.Cancel -> getString(R.string.removed_from_reminder)
        }

        showSnackbar(
          SnackbarData(
            message,
            R.drawable.ic_check_outline_outline
          )
        )
      } else if (it is State.LoadingFailed) {
        val errorTitle = getString(R.string.error_generic_title)
        val errorMessage =
          getString(R.string.error_generic_description)
        showSnackbar(
          SnackbarData(
            errorTitle,
            R.drawable.ic_error_outline,
            errorMessage
          )
        )
      }
    }
  }

  internal suspend fun observeScrollToIndexFlow() {
    // A new scroller is built for each index, because a smooth scroller is tied to one scroll run.
    // requireContext is safe to call here because collection only runs while STARTED.
    viewModel.scrollToIndexSharedFlow.collect { index ->
      val smoothScroller = SnapToStartLinearSmoothScroller(requireContext())
      smoothScroller.targetPosition = index
      (recyclerView?.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }
  }

  internal suspend fun observeDownloadState() {
    // States other than these four produce no snackbar.
    viewModel.downloadStateFlow.collect {
      if (it == DownloadState.Failure) {
        showSnackbar(
          SnackbarData(
            getString(R.string.title_download_fail),
            R.drawable.ic_error_outline,
            getString(R.string.message_download_fail)
          )
        )
      } else if (it == DownloadState.Cancelled) {
        showSnackbar(
          SnackbarData(
            getString(R.string.title_cancel_download),
            R.drawable.ic_error_outline
          )
        )
      } else if (it == DownloadState.Success) {
        showSnackbar(
          SnackbarData(
            getString(R.string.title_download_complete),
            R.drawable.ic_check_outline_outline
          )
        )
      } else if (it == DownloadState.Removed) {
        showSnackbar(
          SnackbarData(
            getString(R.string.title_removed_download),
            R.drawable.ic_check_outline_outline
          )
        )
        // Only the Removed state is reported back to the view model as consumed. Failure,
        // Cancelled and Success are not.
        viewModel.onFinishedConsumingState()
      }
    }
  }

  companion object {
    /**
     * Bundle key for the saved layout-manager state.
     */
    private const val EXTRA_SCROLL_STATE = "EXTRA_SCROLL_STATE"
  }
}
