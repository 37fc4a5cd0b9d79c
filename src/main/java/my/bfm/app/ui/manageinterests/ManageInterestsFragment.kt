/*
 * Shows a page of interest components from a PageViewModel and lets the user change what they
 * follow, saving that selection when they leave. onCreate seeds the view model with the interests
 * page and hooks the back button. onViewCreated wires the toolbar and list, then starts two
 * collectors that run only while the view is started. Page state fills the title and list. The
 * follow-update flow shows a success snackbar or an error dialog and then pops back.
 */
package my.bfm.app.ui.manageinterests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.databinding.FragmentManageInterestsBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.SnackbarData
import my.bfm.app.models.State
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.shared.ComponentEventListener
import my.bfm.app.ui.shared.DisabledScrollingLinearLayoutManager
import my.bfm.app.utils.NavigationUtils

@AndroidEntryPoint
class ManageInterestsFragment :
    Hilt_ManageInterestsFragment<FragmentManageInterestsBinding>(),
    ComponentEventListener {
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentManageInterestsBinding
        get() = FragmentManageInterestsBinding::inflate

    private val viewModel by viewModels<PageViewModel>()
    /**
     * Created with the fragment rather than the view, so it survives view recreation;
     * onViewCreated attaches it to each new recycler view.
     */
    val controller = PageController(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the page identifier is in place before any view starts collecting
        // state.
        viewModel.setInitialData(PageIdentifier.Interests)
        // Tied to this fragment's lifecycle, so back presses go through onNavigateUp instead of
        // popping directly.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            onNavigateUp()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.setupWithNavController(findNavController())
        binding.recyclerView.setController(controller)
        binding.recyclerView.layoutManager = DisabledScrollingLinearLayoutManager(requireContext())

        // Must come after setupWithNavController, which installs its own click listener. This one
        // replaces it, so the up button saves the selection, and the pop then comes from the
        // update collector.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            viewModel.updateFollowingWithUserSelection()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again. Each
            // flow needs its own launch because collect never returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeUpdateFollowItemsState() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.pageState.collect { state ->
            binding.statefulPlaceholderView.bind(state)

            when (state) {
                is State.Loaded -> {
                    binding.toolbarLayout.titleTextView.setText(state.data.title)
                    controller.setData(state.data.components)
                }

                is State.LoadingFailed -> {
                    // The retry handler is registered again on each failed emission.
                    binding.statefulPlaceholderView.onRetry {
                        viewModel.submitEvent(PageViewEvent.RetryInitialLoad)
                    }
                }

                else -> {
                }
            }
        }
    }

    private suspend fun observeUpdateFollowItemsState() {
        viewModel.updateFollowItemsFlow.collect { state ->
            val isUpdatingFollowItemsFailed = (state is State.LoadingFailed)
            // A failed update is kept out of the placeholder so the loaded page stays visible
            // behind the error dialog.
            if (!isUpdatingFollowItemsFailed) {
                binding.statefulPlaceholderView.bind(state)
            }
            when {
                state is State.Loaded -> {
                    showSnackbar(
                        SnackbarData(
                            title = getString(
                                R.string.title_manage_interests_update_success,
                            ),
                            iconResourceId = R.drawable.ic_check_outline_outline,
                        ),
                    )
                    findNavController().popBackStack()
                }

                // Navigation still pops back after showing the dialog.
                isUpdatingFollowItemsFailed -> {
                    dialog {
                        title(R.string.title_manage_interests_error)
                        message(R.string.message_manage_interests_error)
                        positiveButton(android.R.string.ok)
                        show()
                    }
                    findNavController().popBackStack()
                }

                // An Initial emission also leaves the screen. Any other state only updates the
                // placeholder.
                state is State.Initial -> {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onEvent(event: ComponentEvent) {
        if (event is ComponentEvent.OnClickCollectionTitle) {
            // A title click without a content type is dropped and is not passed to the view model.
            val type = event.contentType ?: return
            findNavController().navigate(
                NavigationUtils.actionGlobalContentFragment(
                    id = event.contentId,
                    contentType = type,
                    title = event.title,
                    componentId = event.componentId,
                ),
            )
        } else {
            viewModel.handleComponentEvent(event)
        }
    }

    override fun onNavigateUp() {
        // When the page is loaded, the selection is saved and popping waits for the update result.
        // Otherwise, for example while loading or after a failed load, the screen closes
        // immediately.
        if (viewModel.state.value is State.Loaded) {
            viewModel.updateFollowingWithUserSelection()
        } else {
            findNavController().popBackStack()
        }
    }
}
