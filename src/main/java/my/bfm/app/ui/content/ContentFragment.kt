/*
 * Shows a content page chosen by navigation arguments. In onCreate the fragment seeds
 * PageViewModel with the id and component id. Once the view exists, it wires the toolbar, retry,
 * pull-to-refresh and the base class's pagination and scroll setup to view-model events. Page
 * state is collected only while the view is at least STARTED, and each emission drives the
 * placeholder and refresh spinner. Loaded components go to PageController, which renders them into
 * the recycler view, and pageSpecificEvent handles sharing and login-gated actions itself while
 * forwarding every other event to the view model.
 */
package my.bfm.app.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.databinding.FragmentContentBinding
import my.bfm.app.models.AuthPromptType
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.State
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel
import my.bfm.app.utils.openShareSheetFor
import my.bfm.app.utils.performHapticFeedback

@AndroidEntryPoint
class ContentFragment : Hilt_ContentFragment<FragmentContentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContentBinding
        get() = FragmentContentBinding::inflate

    override val viewModel: PageViewModel by viewModels()

    override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()

    /**
     * Lazy, so requireContext runs only on first use after attachment; the same instance goes to
     * the controller and is added as a lifecycle observer.
     */
    override val youTubePlayerView by lazy { YouTubePlayerView(requireContext()) }

    private val controller by lazy {
        PageController(this, fragment = this, youTubePlayerView = youTubePlayerView)
    }

    private val args by navArgs<ContentFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeded in onCreate, so view recreation (for example returning from the back stack) does
        // not seed the view model again.
        viewModel.setInitialData(
            PageIdentifier.Content(
                args.id, args.componentId
            )
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        lifecycle.addObserver(youTubePlayerView)

        binding.toolbar.setupWithNavController(findNavController())

        binding.recyclerView.setController(controller)


        binding.statefulPlaceholderView.onRetry {
            viewModel.submitEvent(PageViewEvent.RetryInitialLoad)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.submitEvent(PageViewEvent.PerformReload)
        }

        setRecyclerViewForPaginationAndScrollState(binding.recyclerView)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no UI updates reach a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.pageState.collect { state ->
            binding.statefulPlaceholderView.bind(state)
            // The spinner reflects only ManualReloading, so an initial load or retry shows through
            // the placeholder view instead.
            binding.swipeRefreshLayout.isRefreshing = state is State.ManualReloading
            // States other than Loaded leave the controller's last components in place.
            if (state is State.Loaded) {
                val content = state.data
                controller.setData(content.components)
            }
        }
    }


    override fun pageSpecificEvent(event: ComponentEvent) {

        when (event) {
            ComponentEvent.OnClickEventPostShareButton -> {
                // The share URI comes from a suspend call, and context? skips the share sheet if
                // the fragment has detached by then.
                lifecycleScope.launch {
                    val shareUri = viewModel.getShareUriForContentId(
                        args.id,
                        args.type,
                        args.title
                    )
                    context?.openShareSheetFor(shareUri)
                }
            }

            ComponentEvent.OnClickCollectionSectionHeaderAddToPlaylistButton -> {
                performHapticFeedback(view)
                // When logged out, the event is not forwarded and only the auth prompt appears.
                if (!viewModel.isUserLoggedIn()) {
                    showAuthPrompt(AuthPromptType.AddToPlaylist)
                } else {
                    viewModel.handleComponentEvent(event)
                }
            }
            ComponentEvent.OnClickActionReminderButton -> {
                performHapticFeedback(view)
                if (!viewModel.isUserLoggedIn()) {
                    showAuthPrompt(AuthPromptType.SetReminder)
                } else {
                    viewModel.handleComponentEvent(event)
                }
            }


            else -> viewModel.handleComponentEvent(event)

        }

    }
}
