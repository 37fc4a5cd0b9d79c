/*
 * Thin Hilt view model that forwards download, cancel and state-acknowledgement calls to the
 * injected DownloadStore and exposes that store's download state flow unchanged. It keeps no state
 * of its own, so what the UI observes is the store's flow.
 */
package my.bfm.app.ui.download

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import my.bfm.app.models.DownloadState
import my.bfm.app.services.DownloadStore

@HiltViewModel
class DownloadViewModel @Inject constructor(
    private val downloadStore: DownloadStore
) : ViewModel() {

    /**
     * The flow can emit null, which observers must handle alongside real DownloadState values.
     */
    val state: StateFlow<DownloadState?> = downloadStore.downloadStateFlow

    fun download(title: String?, url: String, contentId: String?) {
        downloadStore.downloadPodcast(title, url, contentId)
    }

    fun cancelDownload() {
        downloadStore.cancelDownload()
    }

    fun onFinishedConsumingState() {
        downloadStore.onFinishedConsumingState()
    }
}
