/*
 * The view model's pageState drives the screen: each state is bound to the placeholder and, when
 * results exist, handed to the page controller that fills the recycler view. A search key press on
 * the keyboard trims the text and sends a search-results page identifier to the view model, which
 * loads the page and emits new states. Collection runs only while the view is at least STARTED and
 * stops with the view. The clear and cancel buttons manage the text and keyboard, and component
 * events raised by list items are passed to the view model.
 */
package my.bfm.app.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import my.bfm.app.databinding.FragmentSearchBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.State
import my.bfm.app.ui.page.PageController
import my.bfm.app.ui.page.PageViewEvent
import my.bfm.app.ui.page.PageViewModel
import my.bfm.app.ui.videoplayer.VideoPlayerViewModel
import my.bfm.app.utils.hideKeyboard
import my.bfm.app.utils.showKeyboard

/**
 * Search opened from the Discover search bar: each submitted query loads its results page.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    /**
     * Belongs to the fragment rather than the view, so each new view after recreation is attached
     * to the same controller.
     */
    private val controller = PageController(this, this)

    /**
     * viewModels() scopes both to this fragment; the factory comes from Hilt_SearchFragment, so
     * they outlive view recreation along with the current page state.
     */
    override val viewModel: PageViewModel by viewModels()
    override val videoPlayerViewModel: VideoPlayerViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recyclerView.setController(controller)
            // Passes the list to PageFragment so that pagination and scroll state can be tracked
            // on it.
            setRecyclerViewForPaginationAndScrollState(recyclerView)

            statefulPlaceHolderView.onRetry {
                viewModel.submitEvent(PageViewEvent.RetryInitialLoad)
            }

            // Returns true only for the search key, which consumes it; every other editor action
            // returns false and gets the default handling.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editText.text.toString())
                    true
                } else false
            }
            // The listener fires only when the text changes, so visibility is also set once here
            // for text restored into the field.
            editText.doAfterTextChanged { clearButton.isVisible = !it.isNullOrEmpty() }
            clearButton.isVisible = !editText.text.isNullOrEmpty()
            clearButton.setOnClickListener {
                // Clearing the text fires the text listener, which hides the clear button; the
                // keyboard is reopened for a new query.
                editText.text.clear()
                editText.showKeyboard()
            }
            cancelButton.setOnClickListener {
                // The keyboard is hidden before leaving so that it does not stay open over the
                // previous screen.
                editText.hideKeyboard()
                onNavigateUp()
            }

            // A fresh screen starts typing at once; coming back from a result keeps the list.
            if (savedInstanceState == null && viewModel.state.value is State.Initial) {
                editText.requestFocus()
                editText.showKeyboard()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled below it, and it is tied to the view
            // lifecycle, so states never reach a destroyed binding.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
            }
        }
    }

    private fun search(text: String) {
        // Trimming means "  jazz " searches for "jazz", and a query of only spaces becomes empty.
        val query = text.trim()
        // A blank query is not sent; the keyboard stays for the user to type one.
        if (query.isEmpty()) return
        binding.editText.hideKeyboard()
        // Results arrive later through pageState, which observeState collects.
        viewModel.submitEvent(PageViewEvent.UpdatePageIdentifier(PageIdentifier.SearchResults(query)))
    }

    private suspend fun observeState() {
        // Suspends for as long as the coroutine runs; every state is first bound to the
        // placeholder, so its loading and error views follow the list.
        viewModel.pageState.collect { state ->
            binding.statefulPlaceHolderView.bind(state)
            // Results are cleared while a new query loads or when it finds nothing.
            when (state) {
                is State.Loaded -> controller.setData(state.data.components)
                is State.Loading, is State.LoadingFailed -> controller.setData(emptyList())
                else -> Unit
            }
        }
    }

    /**
     * Component events raised by list items are handled by the view model.
     */
    override fun pageSpecificEvent(event: ComponentEvent) {
        viewModel.handleComponentEvent(event)
    }
}
