package my.bfm.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
        args.contains(it)
    } ?: false
}

fun Context?.isPermissionGranted(permission: String) = this?.let {
    ContextCompat.checkSelfPermission(
        it, permission
    ) == PackageManager.PERMISSION_GRANTED
} ?: false

inline val Any.TAG: String
    get() = javaClass.simpleName

val Any?.isNull: Boolean
    get() = (this == null)

val Any?.isNotNull: Boolean
    get() = !isNull

fun JSONObject.toRequestBody() = this.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

fun JSONArray.toRequestBody() = this.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

/**
 * Returns null when the key is absent, when the stored value is not a string, or when Gson cannot
 * parse it into T.
 */
inline fun <reified T> SharedPreferences.getCustomObject(key: String): T? = if (contains(key)) {
    try {
        val root = getString(key, null)
        Gson().fromJson(root, T::class.java)
    } catch (e: Exception) {
        null
    }
} else {
    null
}

fun SharedPreferences.removeItem(key: String) {
    edit {
        remove(key)
    }
}

inline fun <reified T> SharedPreferences.putItem(
    key: String, item: T
) {
    edit {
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

fun AppCompatActivity.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
) {
    lifecycleScope.launch {
        this@launchAndRepeatWithViewLifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

inline fun <K, reified V> Map<K, V>.getOrNull(key: K): V? {
    return if (this.containsKey(key)) {
        // The unchecked cast is what keeps a stored null value a null result; a key that is
        // present but maps to null also yields null.
        this[key] as V
    } else {
        null
    }
}

fun String.applyCssStyle(): String = "<link href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/>$this"
