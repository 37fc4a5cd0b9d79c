/*
 * Lists the states a download can report, where only Downloading carries data, a progress value,
 * and the other four are singletons.
 */
package my.bfm.app.models

sealed class DownloadState {
    class Downloading(val progress: Int) : DownloadState()

    object Success : DownloadState()

    object Failure : DownloadState()

    object Cancelled : DownloadState()

    object Removed : DownloadState()
}
