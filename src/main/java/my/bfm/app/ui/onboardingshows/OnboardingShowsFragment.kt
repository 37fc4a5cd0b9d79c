/*
 * Hosts the onboarding step where the user picks shows, rendered as a grid of page components. It
 * loads existing shows once in onCreate and sends system back to the interests screen. In
 * onViewCreated it wires the grid to a PageController, the buttons and the retry action. While the
 * view is started it collects two view-model flows: page state fills the grid, and update state
 * shows progress or errors and, once loaded, restarts into MainActivity. Events from the grid
 * items arrive through onEvent and go to the view model.
 */
package my.bfm.app.ui.onboardingshows

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.AuthDirections
import my.bfm.app.R
import my.bfm.app.databinding.FragmentOnboardingBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.State
import my.bfm.app.ui.main.MainActivity
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.shared.ComponentEventListener
import my.bfm.app.utils.getTotalSpanCount
import my.bfm.app.utils.updateGridCountForLayoutManagerIfNeeded

@AndroidEntryPoint
class OnboardingShowsFragment
    : Hilt_OnboardingShowsFragment<FragmentOnboardingBinding>(), ComponentEventListener {

    private val viewModel: OnboardingShowsViewModel by viewModels()

    // The controller gets this fragment as its event listener, so clicks on grid items come back
    // through onEvent.
    private val controller = PageController(this)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding
        get() = FragmentOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, so the fetch happens once per fragment instance and not again each
        // time the view is recreated.
        viewModel.fetchExistingShows()

        // The callback is tied to this fragment's lifecycle. It replaces the default back
        // behaviour with navigation to the interests screen.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            findNavController().navigate(
                OnboardingShowsFragmentDirections.actionGlobalOnboardingInterestsFragment()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epoxyRecyclerView.setController(controller)
        // Starts with a single column; observePageState widens the grid once components report
        // their total span count.
        binding.epoxyRecyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.nextButton.text = getString(R.string.done)
        binding.headerTextView.text = getString(R.string.title_show_selection)
        binding.backButton.isVisible = true

        binding.nextButton.setOnClickListener {
            viewModel.onProceed()
        }
        binding.backButton.setOnClickListener {
            findNavController().navigate(
                AuthDirections.actionGlobalOnboardingInterestsFragment()
            )
        }

        binding.statefulPlaceholderView.onRetry {
            viewModel.retry()
        }

        // Collect both flows in parallel while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it starts again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observePageState() }
                launch { observeUpdateShowsState() }
            }
        }
    }

    override fun onEvent(event: ComponentEvent) = viewModel.handleComponentEvent(event)

    private suspend fun observeUpdateShowsState() {
        viewModel.updateShowsState.collect {
            // Null means no update has been requested yet. Loaded is not bound because the screen
            // is about to be left.
            if (it != null && it !is State.Loaded) {
                binding.statefulPlaceholderView.bind(it)
            }
            if (it is State.Loaded) {
                startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK drops the onboarding screens, so back from
                    // MainActivity does not return here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }
    }

    private suspend fun observePageState() {
        viewModel.pageState.collect {
            binding.statefulPlaceholderView.bind(it)

            if (it is State.Loaded) {
                // The span count is adjusted before setData, so the new items are laid out with
                // the right number of columns.
                binding.epoxyRecyclerView.updateGridCountForLayoutManagerIfNeeded(
                    it.data.components.getTotalSpanCount()
                )

                controller.setData(it.data.components)
            }
        }
    }
}
