package my.bfm.app.ui.page

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun PageViewModel.submitEvent(event: PageViewEvent) {
    // Events are handled in viewModelScope, so any work still running stops when the view model is
    // cleared.
    viewModelScope.launch {
        when (event) {
            is PageViewEvent.LoadNextPage -> {
                // Only ask for more when the current page links to a next one
                if (page?.nextPageUrl != null) {
                    loadNextPage()
                }
            }
            is PageViewEvent.UpdatePageIdentifier -> {
                pageIdentifier = event.identifier
                // The identifier is assigned before forceReload runs, so that reload works from
                // the new identifier rather than the old one.
                forceReload()
            }
            is PageViewEvent.RetryInitialLoad -> retryInitialLoad()
            is PageViewEvent.PerformReload -> reloadManually()
        }
    }
}
