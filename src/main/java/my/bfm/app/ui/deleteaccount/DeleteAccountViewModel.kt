/*
 * Deletes the user's account through UserStore on request and logs a delete-account screen view,
 * as a StatefulViewModel typed on DeleteAccountSuccessfully.
 */
package my.bfm.app.ui.deleteaccount

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.UserStore
import my.bfm.app.ui.shared.StatefulViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
        private val userStore: UserStore,
        private val analyticsStore: AnalyticsStore
) : StatefulViewModel<DeleteAccountSuccessfully>() {

    /**
     * Launched in viewModelScope, so clearing the view model cancels the deletion.
     */
    fun deleteAccount(): Job = viewModelScope.launch { forceReload() }

    /**
     * The inherited load hook calls the account deletion itself.
     */
    override suspend fun load() = userStore.deleteAccount()

    fun trackPage() {
        analyticsStore.logScreenViewEvent(AnalyticsStore.Params.Page.DeleteAccount)
    }

}
