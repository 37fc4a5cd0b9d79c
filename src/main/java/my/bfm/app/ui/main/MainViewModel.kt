/*
 * Backs the main screen by passing through the connectivity flow, the download permission values
 * and badge resetting from injected services, keeping no data of its own.
 */
package my.bfm.app.ui.main

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import my.bfm.app.services.ConnectivityStore
import my.bfm.app.services.DownloadStore
import my.bfm.app.services.NotificationService

@HiltViewModel
class MainViewModel @Inject constructor(
    connectivityStore: ConnectivityStore,
    private val downloadStore: DownloadStore,
    private val notificationService: NotificationService
) : ViewModel() {

    val isNetworkAvailableFlow: StateFlow<Boolean> = connectivityStore.isNetworkAvailableFlow

    /**
     * Custom getter: every read calls downloadStore again rather than keeping the first value, and
     * permissionLauncherArray below works the same way.
     */
    val permissionRequired get() = downloadStore.getPermissionRequired()

    val permissionLauncherArray get() = downloadStore.getPermissionLauncherArray()

    fun resetNotificationBadges() {
        notificationService.resetNotificationBadges()
    }
}
