/*
 * Records a screen-view analytics event for the live stream details page whenever trackPage is
 * called.
 */
package my.bfm.app.ui.onairinfo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import my.bfm.app.services.AnalyticsStore

@HiltViewModel
class OnAirInfoViewModel @Inject constructor(
    private val analyticsStore: AnalyticsStore
) : ViewModel() {

    fun trackPage() {
        analyticsStore.logScreenViewEvent(AnalyticsStore.Params.Page.LiveStreamDetails)
    }
}
