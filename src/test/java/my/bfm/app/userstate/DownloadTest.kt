/*
 * Runs the download flow against Robolectric's DownloadManager shadow and a small MediaStore
 * provider registered by the test, setting the request's size, progress and status by hand. The
 * first test covers lack of space from two entry points, a denied then granted READ_MEDIA_AUDIO
 * permission, the progress dialog, offline playback of the written file and its removal. The
 * second cancels from the progress dialog. Helpers read the latest showing dialog, its progress
 * bar and its visible text, and open the actions sheet to tap one action.
 */
package my.bfm.app.userstate

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.AudioClock
import my.bfm.app.MediaSessionRouting
import my.bfm.app.R
import my.bfm.app.page.Screens.page
import my.bfm.app.page.Screens.shows
import my.bfm.app.page.Screens.tap
import my.bfm.app.ui.content.ContentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Download a podcast from the actions sheet (free space, permission, progress dialog), play it offline, then remove it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp", shadows = [MediaSessionRouting.RoutedSession::class, MediaSessionRouting.RoutedController::class, AudioClock::class])
class DownloadTest {

    @Test
    fun downloadAfterSpaceAndPermissionThenPlayOfflineAndRemove() {
        val main = AppHarness.guestOnHome().get()
        val app = RuntimeEnvironment.getApplication()
        // Registers MediaIndex under MediaStore's authority, so the app's MediaStore queries,
        // opens and deletes reach it.
        Robolectric.setupContentProvider(MediaIndex::class.java, MediaStore.AUTHORITY)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))

        // the shared storage full (no partition there, so the file system reports no free bytes): the app says so, asks nothing
        val storage = Environment.getExternalStorageDirectory().toPath()
        // Points external storage at a path with no partition, so free space reads as zero; the
        // real path is restored before the permission part.
        ShadowEnvironment.setExternalStorageDirectory(storage.resolve("unmounted"))
        sheetAction(main, R.id.downloadWrapper)
        assertTrue(AppHarness.settle(3_000) { "Not enough storage" in dialogText() })
        // No permission was asked and no download queued, so the space check runs first.
        assertEquals(null, shadowOf(main).lastRequestedPermission)
        assertEquals(0, downloads.requestCount)
        // positiveButton closes the dialog.
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.positiveButton)!!.performClick()
        // the same from the episode's own page, which stays open under the dialog
        main.tap("The week in tech")
        assertTrue(main.shows("Producer: Mei Ng"))
        // The episode page's own download button must hit the same space check.
        main.page().requireView().findViewById<View>(R.id.downloadButton).performClick()
        assertTrue(AppHarness.settle(3_000) { "Not enough storage" in dialogText() })
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.positiveButton)!!.performClick()
        AppHarness.settle(500)
        // The episode page is still the current page once the dialog closes.
        assertTrue(main.page() is ContentFragment)
        // Back returns to Home, whose actions sheet the rest of the test uses.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.shows("Latest episodes"))
        ShadowEnvironment.setExternalStorageDirectory(storage)

        // the permission denied first: no download, the app says why
        sheetAction(main, R.id.downloadWrapper)
        // READ_MEDIA_AUDIO is the only permission asked.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), asked.requestedPermissions.toList())
        // The denial is delivered by calling the activity's result callback directly with the
        // request code it used.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(AppHarness.settle(3_000) { "Permission denied" in dialogText() })
        assertEquals(0, downloads.requestCount)
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.positiveButton)!!.performClick()
        AppHarness.settle(500)

        // allowed in the system settings, as the dialog says, then Download again in the open sheet
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The actions sheet stays open behind the closed dialog, so the last dialog still showing
        // is the sheet.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        AppHarness.find<View>(sheet, R.id.downloadWrapper)!!.performClick()
        // Exactly one request is queued once the permission is held.
        assertTrue(AppHarness.settle(5_000) { downloads.requestCount == 1 })
        // The test does not know the request id, so ids 0 to 10,000 are tried and the first that
        // has a request is used.
        val request = shadowOf((0L..10_000L).firstNotNullOf { downloads.getRequest(it) }) // the enqueued one
        // 50 of 200 bytes is a quarter, so the bar, counting 0 to 100, must read 25.
        request.totalSize = 200
        request.bytesSoFar = 50
        request.status = DownloadManager.STATUS_RUNNING
        assertTrue(AppHarness.settle(5_000) { progress()?.progress == 25 })
        // Five seconds at 16,000 bytes a second plus the 44-byte header makes an 80,044-byte file
        // at the request's destination.
        File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(wav(5)) } // the host writes the file
        request.status = DownloadManager.STATUS_SUCCESSFUL
        assertTrue(AppHarness.settle { "Download complete" in text(main) })
        // The progress dialog has closed by the time the message shows.
        assertTrue(progress() == null)

        // played offline, the full player counts down the downloaded 5 s, not the server's minute-long episode
        AppHarness.setOnline(false)
        val plays = mutableListOf<View>()
        // The callback collects every match and returns false to keep searching, so plays holds
        // all play buttons in order.
        AppHarness.find<View>(main.window.decorView, R.id.playbackControlButton) { plays += it; false }
        plays[1].performClick() // the hero's, after the on-air card's
        AppHarness.settle(1_000)
        main.findViewById<View>(R.id.miniPlayer).performClick()
        val remaining = main.findViewById<TextView>(R.id.timeRemainingTextView)
        // Ten steps of 500 ms of device time give playback up to 5 s to show a remaining time of
        // one to five seconds.
        assertTrue((1..10).any { AppHarness.passTime(500); remaining.isShown && remaining.text.matches(Regex("-00:0[1-5]")) })
        main.findViewById<View>(R.id.collapseButton).performClick()
        AppHarness.settle(1_000)
        // Back online before the removal part.
        AppHarness.setOnline(true)

        // downloaded: the sheet offers removal, which asks first
        sheetAction(main, R.id.downloadWrapper) { "Remove download" in it }
        AppHarness.settle(1_000)
        // The positive button confirms the removal.
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.positiveButton)!!.performClick()
        assertTrue(AppHarness.settle { "Download removed" in text(main) })
        // The file written earlier must no longer exist.
        assertFalse(File(request.destination.path!!).exists())
    }

    @Test
    fun cancelDuringProgressSaysCancelled() {
        val main = AppHarness.guestOnHome().get()
        val app = RuntimeEnvironment.getApplication()
        // Granted up front, so Download goes straight to queueing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        sheetAction(main, R.id.downloadWrapper)
        // Waits for both the queued request and the progress dialog.
        assertTrue(AppHarness.settle(5_000) { downloads.requestCount == 1 && progress() != null })
        shadowOf((0L..10_000L).firstNotNullOf { downloads.getRequest(it) }).status = DownloadManager.STATUS_RUNNING

        // Cancel while it runs: the dialog closes, the app says cancelled (not failed), the host drops the download
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.cancelButton)!!.performClick()
        assertTrue(AppHarness.settle { "Download cancelled" in text(main) })
        // An extra second gives a late failure message time to appear before the check below.
        AppHarness.settle(1_000)
        assertFalse(text(main).toString(), "Download failed" in text(main))
        assertTrue(progress() == null)
        // A count of 0 means the app took its request back out of DownloadManager.
        assertEquals(0, downloads.requestCount)
    }

    /** The host's media index (MediaStore's part): downloaded files by path, opened and deleted by their entries. */
    class MediaIndex : ContentProvider() {
        /**
         * A path's row id is its index plus one; once added, a path keeps that id.
         */
        private val paths = mutableListOf<String>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.Media._ID)).apply {
                // Only a query with a single argument naming an existing file returns a row; the
                // path is added on first sight, so the first file gets _ID 1.
                args?.singleOrNull()?.takeIf { File(it).exists() }?.let { path ->
                    if (path !in paths) paths += path
                    addRow(arrayOf<Any>(paths.indexOf(path) + 1L))
                }
            }
        /**
         * Deletes the file for the id in the uri and reports one row; an unknown id or a failed
         * delete reports 0.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
            if (paths.getOrNull(ContentUris.parseId(uri).toInt() - 1)?.let { File(it).delete() } == true) 1 else 0
        /**
         * Opens read-only; an id outside the list throws.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(paths[ContentUris.parseId(uri).toInt() - 1]), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The rest give nothing back: no type, no insert and no updated rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A downloaded episode as the host writes it: [seconds] of silence, 16-bit mono 8 kHz WAV. */
    private fun wav(seconds: Int): ByteArray = ByteBuffer.allocate(44 + 16_000 * seconds).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + 16_000 * seconds).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8_000).putInt(16_000).putShort(2).putShort(16).put("data".toByteArray()).putInt(16_000 * seconds).array()

    /**
     * null when no dialog is showing or the dialog has no progress bar.
     */
    private fun progress(): ProgressBar? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.find<ProgressBar>(it, R.id.progressBar) }

    /**
     * An empty list, not null, when no dialog shows, so in-checks simply fail.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.visibleText(it) }.orEmpty()

    private fun text(a: Activity) = AppHarness.visibleText(a.window.decorView)

    /** The hero's "more" sheet, then one of its actions. */
    private fun sheetAction(main: Activity, id: Int, check: (List<String>) -> Boolean = { true }) {
        // The !! fails the test if no more button is found on the page.
        AppHarness.find<View>(main.window.decorView, R.id.moreButton)!!.performClick()
        assertTrue(AppHarness.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The message prints the sheet's text when check rejects it.
        assertTrue(AppHarness.visibleText(sheet).toString(), check(AppHarness.visibleText(sheet)))
        AppHarness.find<View>(sheet, id)!!.performClick()
        // This wait is not asserted; callers check what the action led to.
        AppHarness.settle(1_000)
    }
}
