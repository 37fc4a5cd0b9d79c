/*
 * Starts podcast downloads through DownloadManager, polls their progress, and publishes each
 * DownloadState through a StateFlow; it also finds and deletes downloaded files and picks storage
 * permissions per API level. Only one download is tracked at a time: currentDownloadingItemId
 * holds the enqueued id, or -1 when idle. downloadPodcast's polling loop and cancelDownload both
 * reset it to -1, which ends the loop. After handling a state, consumers call
 * onFinishedConsumingState so the flow returns to null. Files land at
 * Podcasts/BFM/podcast-<contentId>.<ext>, and lookup and removal rebuild that same path from the
 * same id and url.
 */
package my.bfm.app.services

import android.Manifest
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.net.toUri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.DownloadState
import my.bfm.app.utils.Constants
import my.bfm.app.utils.TAG
import my.bfm.app.utils.getIndexOf
import timber.log.Timber

@Singleton
class DownloadStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadManager: DownloadManager,
    private val analyticsStore: AnalyticsStore
) {
    private val _downloadState = MutableStateFlow<DownloadState?>(null)
    val downloadStateFlow: StateFlow<DownloadState?> = _downloadState.asStateFlow()
    /**
     * -1 means idle. The polling loop in downloadPodcast keeps running only while this holds a
     * real enqueued id.
     */
    private var currentDownloadingItemId: Long = -1

    fun isFreeSpaceAvailable(): Boolean {
        val externalStoragePath = Environment.getExternalStorageDirectory()
        // Integer division rounds down to whole megabytes, e.g. 1,572,864,000 bytes gives 1500.
        val freeSpaceMB = externalStoragePath.freeSpace / (1024 * 1024)
        return freeSpaceMB >= Constants.Download.MIN_FREE_SPACE_TO_INITIATE_DOWNLOAD_MEGABYTES
    }

    fun getPermissionRequired(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    /**
     * Below API 33 the launcher asks for both read and write storage access, while
     * getPermissionRequired names only the read permission.
     */
    fun getPermissionLauncherArray(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    fun downloadPodcast(
        title: String?,
        url: String,
        contentId: String?
    ): Job {
        // Each call runs in a fresh scope on the Default dispatcher, and the returned Job lets the
        // caller cancel the polling coroutine.
        return CoroutineScope(Dispatchers.Default).launch {
            // A call made while another download is tracked does nothing, and it does not log
            // analytics either.
            if (currentDownloadingItemId != -1L) return@launch
            analyticsStore.logPodcastDownload(contentId)
            val fileUri: Uri = url.toUri()
            val request = DownloadManager.Request(fileUri).apply {
                setTitle(title)
                // With a null contentId no destination is set, so the file name is left
                // to DownloadManager.
                val pathSegment = contentId?.let { getPodcastDownloadFileSubPath(it, url) }
                pathSegment?.let { setDestinationInExternalPublicDir(Environment.DIRECTORY_PODCASTS, it) }
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            currentDownloadingItemId = downloadManager.enqueue(request)

            Timber.i("$TAG: Enqueued download with id: $currentDownloadingItemId for url: $url")

            var currentDownloadProgress = 0

            // Stops before any state is emitted if the id is still -1 after enqueue.
            if (currentDownloadingItemId == -1L) return@launch
            _downloadState.emit(DownloadState.Downloading(currentDownloadProgress))
            // Each pass reads this id's row, updates the progress or ends the download, and then
            // re-emits Downloading with the latest percentage. The loop leaves only through the -1
            // check after the cursor is closed.
            do {
                val downloadManagerCursor =
                    downloadManager.query(DownloadManager.Query().setFilterById(currentDownloadingItemId))
                if (downloadManagerCursor.moveToFirst()) {

                    var status =
                        downloadManagerCursor.getIndexOf(DownloadManager.COLUMN_STATUS) {
                            getInt(it)
                        }

                    when (status) {
                        DownloadManager.STATUS_RUNNING -> {
                            Timber.i("$TAG: Download Status: $status - RUNNING")
                            val totalSize =
                                downloadManagerCursor.getIndexOf(DownloadManager.COLUMN_TOTAL_SIZE_BYTES) {
                                    getLong(it)
                                }

                            totalSize?.let {
                                val bytesSoFar =
                                    downloadManagerCursor.getIndexOf(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR) {
                                        getLong(it)
                                    }
                                // When the total size is zero or negative the division is skipped,
                                // so the previous percentage is kept.
                                if (bytesSoFar != null && totalSize > 0) {
                                    // Multiplying before dividing keeps precision, e.g. 2,500,000
                                    // of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                                    currentDownloadProgress = ((bytesSoFar * 100) / totalSize).toInt()
                                }
                            }
                        }

                        DownloadManager.STATUS_SUCCESSFUL -> {
                            Timber.i("$TAG: Download Status: $status - SUCCESSFUL")
                            currentDownloadingItemId = -1
                            _downloadState.emit(DownloadState.Success)
                        }

                        DownloadManager.STATUS_PAUSED -> {
                            Timber.i("$TAG: Download Status: $status - PAUSED")
                        }

                        DownloadManager.STATUS_PENDING -> {
                            Timber.i("$TAG: Download Status: $status - PENDING")
                        }

                        // A null status means the status column could not be read, and it is
                        // handled the same as a failed download.
                        DownloadManager.STATUS_FAILED, null -> {
                            Timber.i("$TAG: Download Status: $status - FAILED")
                            currentDownloadingItemId = -1
                            _downloadState.emit(DownloadState.Failure)
                        }
                    }
                } else {
                    // Download failed, unless cancelDownload removed the row: it resets the id
                    // first and tells of the cancel itself.
                    if (currentDownloadingItemId != -1L) _downloadState.emit(DownloadState.Failure)
                    currentDownloadingItemId = -1
                }
                downloadManagerCursor.close()
                if (currentDownloadingItemId == -1L) return@launch
                _downloadState.emit(DownloadState.Downloading(currentDownloadProgress))
            } while (true)
        }
    }

    fun cancelDownload() {
        // `also` hands the old id to remove only after the field is reset, so the polling loop
        // sees -1 and stops without emitting Failure.
        downloadManager.remove(currentDownloadingItemId.also { currentDownloadingItemId = -1 })
        _downloadState.tryEmit(DownloadState.Cancelled)
    }

    fun removePodcastDownloadFile(podcastId: String, url: String) {
        val file: File? = getPodcastDownloadFile(podcastId, url)
        val contentResolver = context.contentResolver
        when {
            // From API 29 the file is deleted through MediaStore by looking up its path. Removed
            // is emitted even when no matching row is found.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                val contentUri = convertFilePathToContentUri(file.toString())
                try {
                    if (contentUri != null) {
                        contentResolver.delete(contentUri, null, null)
                    }
                    _downloadState.tryEmit(DownloadState.Removed)
                } catch (e: Exception) {
                    Timber.e("Failed to delete podcast download file", e)
                }
            }

            else -> {
                // On older versions the file is deleted directly, and a null file (nothing
                // downloaded) still emits Removed.
                file?.delete()
                _downloadState.tryEmit(DownloadState.Removed)
            }
        }
    }

    fun onFinishedConsumingState() {
        CoroutineScope(Dispatchers.Default).launch {
            // Clear the consumed state after a short delay
            delay(100)
            // Resetting to null stops the same state from being handled again by later collectors.
            _downloadState.emit(null)
        }
    }

    private fun getPodcastDownloadFileSubPath(contentId: String, url: String): String {
        // The extension is taken from the last path segment with any query string removed, e.g.
        // ".../ep12.m4a?t=1" becomes "ep12.m4a" and then "m4a". A name with no dot falls back to
        // "mp3".
        val fileExt = url
            .substringAfterLast("/")
            .substringBefore("?")
            .substringAfterLast('.', "mp3")
        // For example, contentId "42" and extension "m4a" give "BFM/podcast-42.m4a" under the
        // Podcasts directory.
        return "BFM/podcast-$contentId.$fileExt"
    }

    fun getPodcastDownloadFile(podcastId: String, url: String): File? {
        val storageLocation =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS).path
        val pathSegment: String = getPodcastDownloadFileSubPath(podcastId, url)
        val newFilePath = "$storageLocation/$pathSegment"
        val file = File(newFilePath)
        // Returns null when no file exists at the expected path, which is how callers can tell
        // that nothing is downloaded.
        if (file.exists()) {
            return file;
        }
        return null;
    }

    fun convertFilePathToContentUri(filePath: String): Uri? {
        val contentResolver: ContentResolver = context.contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        // Matches rows whose DATA column equals the path exactly. The rows are sorted by id in
        // descending order, so if there are duplicates the first row is the one with the highest
        // id.
        val cursor = contentResolver.query(
            uri,
            arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + " = ?",
            arrayOf(filePath),
            MediaStore.Audio.Media._ID + " DESC"
        )

        // `use` closes the cursor, and a null cursor or an empty result both give null.
        return cursor?.use {
            if (it.moveToFirst()) {
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                ContentUris.withAppendedId(uri, id)
            } else {
                null
            }
        }
    }
}
