/*
 * Sends one screen-view event to AnalyticsStore, as the collection details page, for the
 * collection whose info sheet opened; a null id is passed on as it is.
 */
package my.bfm.app.ui.contentinfo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import my.bfm.app.services.AnalyticsStore

@HiltViewModel
class ContentInfoViewModel @Inject constructor(
    private val analyticsStore: AnalyticsStore
) : ViewModel() {

    /**
     * Logs the collection details screen view for the collection whose description is shown.
     */
    fun trackPage(id: String?) {
        analyticsStore.logScreenViewEvent(AnalyticsStore.Params.Page.CollectionDetails, id)
    }
}
