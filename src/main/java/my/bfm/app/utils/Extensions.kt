/*
 * General helpers used across the app's screens, each standing alone. They cover null and
 * membership checks, permission checks, JSON request bodies, SharedPreferences storage through
 * Gson, and coroutines bound to a lifecycle. They also cover small view, text, image, keyboard,
 * window and media conversions. applyCssStyle and loadContentWithCssStyle work as a pair: the
 * first adds the stylesheet link, and the second loads the result against the app's assets.
 * Nothing here keeps state between calls.
 */
package my.bfm.app.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.load
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.bfm.app.R
import my.bfm.app.models.ImagePresentationStrategy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Returns the receiver when non-null; otherwise runs block, which is expected to leave the caller.
inline fun <reified T, R> T.guard(block: () -> R) =
    this ?: block().let { throw IllegalArgumentException("guard block must return from enclosing function") }

fun <T> T.isAnyOf(vararg args: T): Boolean {
    // A null receiver always returns false, even if args contains null.
    return this?.let {
        // contains compares with equals, so Video.isAnyOf(Podcast, Video) is true.
        args.contains(it)
    } ?: false
}

/**
 * A null context gives false; otherwise the permission must be granted at the moment of the call.
 */
fun Context?.isPermissionGranted(permission: String) = this?.let {
    ContextCompat.checkSelfPermission(
        it, permission
    ) == PackageManager.PERMISSION_GRANTED
} ?: false

/**
 * The runtime class's simple name, so a subclass reports its own name rather than the declaring
 * class's.
 */
inline val Any.TAG: String
    get() = javaClass.simpleName

fun Any?.isNull(): Boolean =
    (this == null)

fun Any?.isNotNull(): Boolean =
    !isNull()

/**
 * The object's toString text is sent with a JSON media type in UTF-8.
 */
fun JSONObject.toRequestBody() = this.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

/**
 * The same body, built for a JSON array.
 */
fun JSONArray.toRequestBody() = this.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

/**
 * Returns null when the key is absent, when the stored value is not a string, or when Gson cannot
 * parse it into T.
 */
inline fun <reified T> SharedPreferences.getCustomObject(key: String): T? = if (contains(key)) {
    try {
        // A stored value of another type makes getString throw, and the catch turns that into
        // null.
        val root = getString(key, null)
        // A new Gson instance parses each read, using T's class.
        Gson().fromJson(root, T::class.java)
    } catch (e: Exception) {
        null
    }
} else {
    null
}

fun SharedPreferences.removeItem(key: String) {
    // The KTX edit applies without committing by default, so the removal is written to disk in the
    // background.
    edit {
        remove(key)
    }
}

inline fun <reified T> SharedPreferences.putItem(
    key: String, item: T
) {
    edit {
        // The checks run in the order listed, so only values that match none of them, such as a
        // Double or a data class, are stored as Json text.
        when (item) {
            is String -> putString(key, item)
            is Int -> putInt(key, item)
            is Long -> putLong(key, item)
            is Boolean -> putBoolean(key, item)
            is Float -> putFloat(key, item)
            is Set<*> -> putStringSet(key, item as Set<String>)
            else -> try {
                // otherwise a custom object: store its Json representation as a string
                putString(key, Gson().toJson(item))
            } catch (e: Exception) {
                // Rethrown as IllegalArgumentException so a failed serialization never leaves a
                // partial write; the edit block only applies after the when completes.
                throw IllegalArgumentException("Invalid Json format for type ${T::class.java.name}")
            }
        }
    }
}

fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Uses the view lifecycle, so call only after the view exists and before it is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection restarts each time the view lifecycle reaches minActiveState and is cancelled
        // when it drops below, so block must tolerate repeated runs.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

/**
 * Activity version: it follows the activity's own lifecycle, and block restarts each time that
 * state is reached again.
 */
fun AppCompatActivity.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
) {
    // lifecycleScope ends with the activity, which also ends the repeat loop.
    lifecycleScope.launch {
        this@launchAndRepeatWithViewLifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

inline fun <K, reified V> Map<out K, V>.getOrNull(key: K): V? {
    // containsKey is checked first, so an absent key never reaches the cast.
    return if (this.containsKey(key)) {
        // The unchecked cast is what keeps a stored null value a null result; a key that is
        // present but maps to null also yields null.
        this[key] as V
    } else {
        null
    }
}

/**
 * The link tag is prepended as plain text; the receiver is neither escaped nor parsed.
 */
fun String.applyCssStyle(): String = "<link href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/>$this"

/**
 * Reads [column] of the current row through [block] with the column's index; null when the cursor
 * has no such column.
 */
inline fun <T> Cursor.getIndexOf(column: String, block: Cursor.(Int) -> T): T? =
    getColumnIndex(column).takeIf { it >= 0 }?.let { block(it) }

// A null string gives an empty Uri, whose toString() is blank
fun String?.toUri(): Uri = if (this == null) Uri.EMPTY else Uri.parse(this)

/**
 * The context of the binding's root view.
 */
val ViewBinding.context: Context
    get() = root.context

/**
 * Uses the system display metrics rather than a Context, and toInt truncates: at density 2.75, 10
 * dip gives 27.5 and then 27 pixels.
 */
fun dipToPixels(dip: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Parses a "#RRGGBB" tint; a missing or unparsable one gives the [fallbackColorId] color.
 */
fun String?.safeParseToColorInt(context: Context, @ColorRes fallbackColorId: Int): Int =
    this?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        ?: ContextCompat.getColor(context, fallbackColorId)

/**
 * Loads [url] with Coil. Pictures show the square placeholder while loading and on failure; icons
 * show nothing.
 */
fun ImageView.loadUrl(
    url: String?,
    presentationStrategy: ImagePresentationStrategy = ImagePresentationStrategy.Square,
    centerInside: Boolean = false
) {
    // When false, the view's existing scale type is left as it is.
    if (centerInside) scaleType = ImageView.ScaleType.CENTER_INSIDE
    load(url) {
        if (presentationStrategy != ImagePresentationStrategy.Icon) {
            placeholder(R.drawable.img_placeholder_square)
            error(R.drawable.img_placeholder_square)
        }
    }
}

// Paints the text with a horizontal gradient from the primary color to the accent color
fun TextView.applyLinearGradient() {
    // The gradient spans the text width measured now. If text set later is wider, the part past
    // that width shows the accent color because of CLAMP.
    paint.shader = LinearGradient(
        0f, 0f, paint.measureText(text.toString()), 0f,
        ContextCompat.getColor(context, R.color.primary),
        ContextCompat.getColor(context, R.color.accentPink),
        Shader.TileMode.CLAMP
    )
    invalidate()
}

fun TextView.clearPaint() {
    // Removing the shader returns the text to its plain text color.
    paint.shader = null
    invalidate()
}

/**
 * Only the last line is checked. With no layout yet, such as before the first layout pass, it
 * gives false.
 */
fun TextView.isEllipsized(): Boolean =
    layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } ?: false

/**
 * Colors with [color] and applies [span] to the first occurrence of [firstPart] only; a part that
 * does not occur leaves the text unchanged.
 */
fun SpannableString.applySpanOnlyFor(firstPart: String, color: Int?, span: Any? = null) {
    // indexOf is case-sensitive, so a part that differs only in case is treated as absent.
    val start = indexOf(firstPart)
    if (start < 0) return
    val end = start + firstPart.length
    color?.let { setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    span?.let { setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

// The styles.css link added by applyCssStyle resolves against the app's assets
fun WebView.loadContentWithCssStyle(content: String?) =
    loadDataWithBaseURL("file:///android_asset/", content.orEmpty().applyCssStyle(), "text/html", "UTF-8", null)

fun Context.openShareSheetFor(text: String?) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // The chooser is always shown, with no title, even when a default share app exists.
    startActivity(Intent.createChooser(sendIntent, null))
}

// Opens the url in the browser; a blank url does nothing
fun Context.launchUrl(url: String?) {
    if (url.isNullOrBlank()) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun performHapticFeedback(view: View?) {
    // A null view does nothing.
    view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.hideKeyboard() {
    // Uses this view's window token, so the view must be attached to a window for the keyboard to
    // hide.
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    // Focus is requested first so that the soft input is shown for this field.
    requestFocus()
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Sets a grid of [spanCount] columns, or changes the span count of the grid already set.
 */
fun RecyclerView.updateGridCountForLayoutManagerIfNeeded(spanCount: Int) {
    val gridLayoutManager = layoutManager as? GridLayoutManager
    // Any other layout manager, a plain LinearLayoutManager included, is replaced by a new grid.
    if (gridLayoutManager == null) {
        layoutManager = GridLayoutManager(context, spanCount)
    } else if (gridLayoutManager.spanCount != spanCount) {
        gridLayoutManager.spanCount = spanCount
    }
}

// Immersive mode: system bars hidden, shown again for a while by a swipe from the edge
fun Window.enableWindowFullScreen() {
    // Not fitting system windows lets the content draw behind the hidden bars.
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun Window.disableWindowFullScreen() {
    // Both steps of enableWindowFullScreen are undone: the content fits the bars again and the
    // bars are shown.
    WindowCompat.setDecorFitsSystemWindows(this, true)
    WindowInsetsControllerCompat(this, decorView).show(WindowInsetsCompat.Type.systemBars())
}

/**
 * The ExoPlayer item for a queue entry: its media id, playback uri and display metadata.
 */
fun MediaMetadataCompat.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).orEmpty())
        .setUri(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setArtist(getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setAlbumTitle(getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                .setArtworkUri(getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) })
                .build()
        )
        .build()

// The full-screen toggle of the app's exo_styled_player_control_view layout
fun StyledPlayerControlView.getFullScreenButton(): ImageView =
    findViewById(R.id.fullscreenButton)
