/*
 * Shows one record's content in a grid list and passes item clicks to an activity-scoped
 * TabViewModel and an optional outer listener. newInstance puts the record in the arguments bundle
 * and sets selectability and the listener directly on the instance. onViewCreated reads the record
 * back, seeds the view model and, while the view is at least STARTED, collects two flows keyed by
 * the record id. onPause stores the grid's scroll position in the view model and onResume restores
 * it, so the position survives leaving and returning to the tab.
 */
package my.bfm.app.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.databinding.FragmentTabBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.components.RecordComponent
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.shared.ComponentEventListener
import my.bfm.app.utils.updateGridCountForLayoutManagerIfNeeded

@AndroidEntryPoint
class TabFragment : Hilt_TabFragment<FragmentTabBinding>(), ComponentEventListener {

    private val tabViewModel by activityViewModels<TabViewModel>()
    private var recordComponent: RecordComponent? = null
    private lateinit var controller: PageController
    /**
     * Set only through newInstance and kept in a field, not in the arguments bundle; it is passed
     * to the view model both on setup and when scroll state is saved.
     */
    private var isContentSelectable = false

    private var isFragmentVisible = false
    private var layoutManager: GridLayoutManager? = null
    private var listener: ComponentEventListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTabBinding
        get() = FragmentTabBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the record argument the method returns here, so controller stays uninitialized
        // and neither flow is collected.
        val recordComponent = arguments?.getParcelable<RecordComponent>("EXTRA_RECORD_COMPONENT") ?: return
        this.recordComponent = recordComponent

        tabViewModel.setInitialData(
            record = recordComponent,
            isContentSelectable = isContentSelectable
        )

        controller = PageController(this)

        val recyclerView = binding.recyclerView.apply {
            updateGridCountForLayoutManagerIfNeeded(recordComponent.totalSpanCount)
        }

        // Read after the span count is updated and kept so onPause and onResume can save and
        // restore the scroll position; the cast requires the list to use a GridLayoutManager.
        layoutManager = binding.recyclerView.layoutManager as GridLayoutManager

        recyclerView.setController(controller)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns; each flow runs in its own child coroutine, so one endless collect does not
            // block the other.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeScrollToTopFlow() }
            }
        }
    }

    private suspend fun observeState() {
        tabViewModel.getState(recordComponent?.id).collect { component ->
            controller.setData(component.content)
        }
    }

    private suspend fun observeScrollToTopFlow() {
        tabViewModel.getScrollToTopFlow(recordComponent?.id)?.collect {
            // Only the tab between onResume and onPause reacts, so tabs that are not visible keep
            // their position.
            if (isFragmentVisible) {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onEvent(event: ComponentEvent) {
        // The outer listener gets every event first, including those the when below ignores.
        listener?.onEvent(event)

        // If no record is set, the `?: return` exits onEvent before the view model is called.
        when (event) {
            is ComponentEvent.OnClickContent -> tabViewModel.onClickItem(
                id = event.contentId,
                recordId = recordComponent?.id ?: return
            )
            is ComponentEvent.OnClickFollowButton -> tabViewModel.onClickFollowButton(
                id = event.id,
                recordId = recordComponent?.id ?: return
            )
            else -> {}
        }
    }

    override fun onResume() {
        isFragmentVisible = true
        // Restored before super.onResume; a null state, such as on first display, leaves the list
        // at its default position.
        val scrollState = tabViewModel.getScrollState(recordComponent?.id)
        scrollState?.let {
            layoutManager?.onRestoreInstanceState(it)
        }
        super.onResume()
    }

    override fun onPause() {
        isFragmentVisible = false
        // A null saved state stores nothing, so the last saved position stays in the view model.
        layoutManager?.onSaveInstanceState()?.let { scrollState ->
            tabViewModel.updateScrollState(
                recordId = recordComponent?.id,
                scrollState = scrollState,
                shouldShowSelection = isContentSelectable
            )
        }
        super.onPause()
    }

    companion object {
        fun newInstance(
            recordComponent: RecordComponent,
            isContentSelectable: Boolean,
            listener: ComponentEventListener?
        ): TabFragment {
            val fragment = TabFragment()
            val bundle = Bundle().apply {
                putParcelable("EXTRA_RECORD_COMPONENT", recordComponent)
            }
            fragment.apply {
                arguments = bundle
                this.isContentSelectable = isContentSelectable
                this.listener = listener
            }
            return fragment
        }
    }
}
