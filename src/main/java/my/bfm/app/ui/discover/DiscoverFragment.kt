/*
 * Shows the Discover page. Its page data is requested once in onCreate, and its components are
 * rendered through PageController into a recycler view. The placeholder view reflects each load
 * state and offers a retry. Page state is collected only while the view is at least STARTED.
 * Component events either navigate to search or go back to the view model.
 */
package my.bfm.app.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.databinding.FragmentDiscoverBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.Page
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.State
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.shared.DisabledScrollingLinearLayoutManager
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<FragmentDiscoverBinding>() {

    /**
     * Built once with the fragment instance, so the same controller is reattached to each new view
     * in onViewCreated.
     */
    private val controller = PageController(this, this)

    override val viewModel: PageViewModel by viewModels()
    override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverBinding
        get() = FragmentDiscoverBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onViewCreated, so the identifier is set once per fragment
        // instance and not again when the view is recreated.
        viewModel.setInitialData(PageIdentifier.Discover)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            setController(controller)
            layoutManager = DisabledScrollingLinearLayoutManager(requireContext())
        }

        // A retry from the placeholder asks the view model to repeat the initial load.
        binding.statefulPlaceHolderView.onRetry {
            viewModel.submitEvent(PageViewEvent.RetryInitialLoad)
        }

        // Launch the observers in the view lifecycle scope, repeating while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so the binding is not updated while stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
            }
        }
    }

    private suspend fun observeState() {
        // Every state updates the placeholder, but only Loaded replaces the title and components.
        // Other states leave the last loaded content in place.
        viewModel.pageState.collect { state ->
            binding.statefulPlaceHolderView.bind(state)

            if (state is State.Loaded<Page>) {
                binding.pageTitle.text = state.data.title
                controller.setData(state.data.components)
            }
        }
    }

    override fun pageSpecificEvent(event: ComponentEvent) {
        // Only the search bar click is handled here, by navigating to the search screen. Every
        // other event is delegated to the view model.
        if (event is ComponentEvent.OnClickSearchBar) {
            val action = DiscoverFragmentDirections.actionDiscoverFragmentToSearchFragment()
            findNavController().navigate(action)
        } else {
            viewModel.handleComponentEvent(event)
        }
    }
}
