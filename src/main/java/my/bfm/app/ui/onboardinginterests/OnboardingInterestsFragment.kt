/*
 * Collects two view-model flows while the view is started. pageState fills the Epoxy grid and the
 * placeholder, and updateInterestsState reports the save started by the Next button. A Loaded save
 * navigates to the shows step, and any other non-null save state is shown in the placeholder. Item
 * events go straight to the view model through onEvent.
 */
package my.bfm.app.ui.onboardinginterests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentOnboardingBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.State
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.shared.ComponentEventListener
import my.bfm.app.utils.getTotalSpanCount
import my.bfm.app.utils.updateGridCountForLayoutManagerIfNeeded

/**
 * First onboarding step: the user picks topics, which are saved before going on to the shows.
 */
@AndroidEntryPoint
class OnboardingInterestsFragment
    : Hilt_OnboardingInterestsFragment<FragmentOnboardingBinding>(), ComponentEventListener {

    private val viewModel: OnboardingInterestsViewModel by viewModels()

    // Held by the fragment rather than the view, so it survives view recreation and is reattached
    // to each new RecyclerView in onViewCreated.
    private val controller = PageController(this)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once per fragment instance, not on every view recreation.
        viewModel.fetchExistingInterests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epoxyRecyclerView.setController(controller)
        // One span to start; observePageState resets the count from the loaded components.
        binding.epoxyRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.nextButton.text = getString(R.string.next)
        binding.headerTextView.text = getString(R.string.title_interest_selection)
        // The first step has nothing to go back to.
        binding.backButton.isVisible = false

        binding.nextButton.setOnClickListener {
            viewModel.onProceed()
        }

        binding.statefulPlaceholderView.onRetry {
            viewModel.retry()
        }

        // Scoped to the view's lifecycle so the collectors never touch binding after the view is
        // gone. repeatOnLifecycle cancels both on stop and relaunches them on start. Each collect
        // runs in its own coroutine, so neither waits on the other.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observePageState() }
                launch { observeUpdateInterestsState() }
            }
        }
    }

    // Every ComponentEvent is forwarded unchanged; the fragment does no handling of its own.
    override fun onEvent(event: ComponentEvent) = viewModel.handleComponentEvent(event)

    private suspend fun observeUpdateInterestsState() {
        viewModel.updateInterestsState.collect {
            // null is skipped entirely, and Loaded is not bound because the screen navigates away
            // instead.
            if (it != null && it !is State.Loaded) {
                binding.statefulPlaceholderView.bind(it)
            }
            if (it is State.Loaded) {
                findNavController().navigate(
                    OnboardingInterestsFragmentDirections.actionOnboardingInterestsFragmentToOnboardingShowsFragment()
                )
            }
        }
    }

    private suspend fun observePageState() {
        viewModel.pageState.collect {
            binding.statefulPlaceholderView.bind(it)

            if (it is State.Loaded) {
                // The span count is updated before setData, so the new items are laid out with the
                // span count their components require.
                binding.epoxyRecyclerView.updateGridCountForLayoutManagerIfNeeded(
                    it.data.components.getTotalSpanCount()
                )

                controller.setData(it.data.components)
            }
        }
    }
}
