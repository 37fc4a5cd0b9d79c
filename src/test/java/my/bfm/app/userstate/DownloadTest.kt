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
import android.provider.MediaStore
import org.robolectric.Robolectric
import android.view.View
import android.widget.ProgressBar
import my.bfm.app.AppHarness
import my.bfm.app.AppTestRunner
import my.bfm.app.R
import my.bfm.app.userstate.PlaylistAndRemindersTest.Companion.guestOnHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J22: download a podcast from the actions sheet (permission, progress dialog), then remove it. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DownloadTest {

    @Test
    fun downloadAfterPermissionThenRemove() {
        val main = guestOnHome()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaIndex::class.java, MediaStore.AUTHORITY)
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))

        // the permission denied first: no download, the app says why
        sheetAction(main, R.id.downloadWrapper)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(AppHarness.settle(3_000) { "Permission denied" in dialogText() })
        assertEquals(0, downloads.requestCount)
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.positiveButton)!!.performClick()
        AppHarness.settle(500)

        // allowed in the system settings, as the dialog says, then Download again in the open sheet
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        AppHarness.find<View>(sheet, R.id.downloadWrapper)!!.performClick()
        assertTrue(AppHarness.settle(5_000) { downloads.requestCount == 1 })
        val request = shadowOf((0L..10_000L).firstNotNullOf { downloads.getRequest(it) }) // the enqueued one
        request.totalSize = 200
        request.bytesSoFar = 50
        request.status = DownloadManager.STATUS_RUNNING
        assertTrue(AppHarness.settle(5_000) { progress()?.progress == 25 })
        File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(200)) } // the host writes the file
        request.status = DownloadManager.STATUS_SUCCESSFUL
        assertTrue(AppHarness.settle { "Download complete" in text(main) })
        assertTrue(progress() == null)

        // downloaded: the sheet offers removal, which asks first
        sheetAction(main, R.id.downloadWrapper) { "Remove download" in it }
        AppHarness.settle(1_000)
        AppHarness.find<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.positiveButton)!!.performClick()
        assertTrue(AppHarness.settle { "Download removed" in text(main) })
        assertFalse(File(request.destination.path!!).exists())
    }

    /** The host's media index (MediaStore's part): downloaded files by path; deleting an entry deletes its file. */
    class MediaIndex : ContentProvider() {
        private val paths = mutableListOf<String>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.Media._ID)).apply {
                args?.singleOrNull()?.takeIf { File(it).exists() }?.let { path ->
                    if (path !in paths) paths += path
                    addRow(arrayOf<Any>(paths.indexOf(path) + 1L))
                }
            }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
            if (paths.getOrNull(ContentUris.parseId(uri).toInt() - 1)?.let { File(it).delete() } == true) 1 else 0
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun progress(): ProgressBar? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.find<ProgressBar>(it, R.id.progressBar) }

    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHarness.visibleText(it) }.orEmpty()

    private fun text(a: Activity) = AppHarness.visibleText(a.window.decorView)

    /** The hero's "more" sheet, then one of its actions. */
    private fun sheetAction(main: Activity, id: Int, check: (List<String>) -> Boolean = { true }) {
        AppHarness.find<View>(main.window.decorView, R.id.moreButton)!!.performClick()
        assertTrue(AppHarness.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppHarness.visibleText(sheet).toString(), check(AppHarness.visibleText(sheet)))
        AppHarness.find<View>(sheet, id)!!.performClick()
        AppHarness.settle(1_000)
    }
}
