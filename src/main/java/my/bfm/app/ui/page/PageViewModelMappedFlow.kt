package my.bfm.app.ui.page

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.bfm.app.models.Page
import my.bfm.app.models.State

/**
 * Wraps a flow of page states so every Loaded or LoadingNextPage value is rebuilt from the view
 * model before it reaches the collector.
 */
class PageViewModelMappedFlow(
    private val pages: Flow<State<Page>?>,
    private val pageViewModel: PageViewModel,
) : Flow<State<Page>?> {

    override suspend fun collect(collector: FlowCollector<State<Page>?>) {
        pages.collect(PageViewModelMappedCollector(collector, pageViewModel))
    }
}
