/*
 * Shows the For You page: a list driven by a page controller for logged-in users, and a guest
 * call-to-action that opens an auth prompt for everyone else. The view model's login flow decides
 * the layout: each logged-in value resets the page data and then collects page state into the
 * placeholder, refresh spinner, title and list, while each logged-out value calls the guard
 * tracker. Retry and pull-to-refresh go back to the view model as events, and the settings button
 * navigates to the settings graph.
 */
package my.bfm.app.ui.foryou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.databinding.FragmentForYouBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.State
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.shared.BaseFragment
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel

@AndroidEntryPoint
class ForYouFragment : Hilt_ForYouFragment<FragmentForYouBinding>() {

    /**
     * Both view models are scoped to this fragment through viewModels(), so they live as long as
     * the fragment and not its view.
     */
    override val viewModel: PageViewModel by viewModels()
    override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForYouBinding = FragmentForYouBinding::inflate
    /**
     * One controller per fragment instance; it is attached to the recycler view on each
     * onViewCreated.
     */
    private val controller = PageController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setController(controller)
        binding.settingButton.setOnClickListener {
            findNavController().navigate(ForYouFragmentDirections.actionForYouFragmentToSettingsGraph())
        }

        // Guest CTA button listener
        binding.guestCtaLayout.guestCtaButton.setOnClickListener {
            showAuthPrompt()
        }

        // The placeholder's retry sends RetryInitialLoad, while the swipe gesture sends
        // PerformReload, so the view model can tell the two apart.
        binding.statefulPlaceholderView.onRetry {
            viewModel.submitEvent(PageViewEvent.RetryInitialLoad)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.submitEvent(PageViewEvent.PerformReload)
        }
        setRecyclerViewForPaginationAndScrollState(binding.recyclerView)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so each restart repeats
            // setInitialData with forceSet = true.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The auth collector runs in a child coroutine, so it is cancelled whenever the
                // view drops below STARTED.
                launch { observeAuthState() }
            }
        }
    }

    // Logic to observe Auth State and switch layouts
    suspend fun observeAuthState() {
        viewModel.isUserLoggedInFlow.collect { isLoggedIn ->
            // Guest CTA is shown only when logged out, content only when logged in
            binding.guestCtaLayout.root.isGone = isLoggedIn

            binding.statefulPlaceholderView.isVisible = isLoggedIn
            if (isLoggedIn) {
                viewModel.setInitialData(PageIdentifier.ForYou, forceSet = true)
                observeState() // Start observing page state once logged in
            } else {
                viewModel.trackForYouGuard()
            }
        }
    }

    private suspend fun observeState() {
        viewModel.pageState.collect { state ->
            binding.statefulPlaceholderView.bind(state)
            // The spinner stays on only while the state is ManualReloading and turns off on any
            // other state.
            binding.swipeRefreshLayout.isRefreshing = state is State.ManualReloading
            // Only Loaded updates the title and list; other states leave the last content and let
            // the placeholder show the state.
            when (state) {
                is State.Loaded -> {
                    binding.pageTitleTextView.text = state.data.title

                    controller.setData(state.data.components)
                }

                else -> {}
            }
        }
    }

    /**
     * Component events this fragment's base class routes here go straight to the page view model.
     */
    override fun pageSpecificEvent(event: ComponentEvent) =
        viewModel.handleComponentEvent(event)

    override fun scrollContentToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
