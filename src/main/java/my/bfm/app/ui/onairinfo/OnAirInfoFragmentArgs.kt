/*
 * Carries the seven text arguments of the on-air info screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same key names. The two writers store every field, nulls
 * included, so their output always satisfies the matching reader. Each reader needs every key to
 * be present and throws IllegalArgumentException otherwise. A present key may hold null, except
 * description, which must be non-null. A round trip through either container rebuilds an equal
 * instance, since data class equality compares all seven fields.
 */
package my.bfm.app.ui.onairinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only description is non-null; the other six may be null but still have to be passed.
 */
data class OnAirInfoFragmentArgs(
    val title: String?,
    val caption: String?,
    val description: String,
    val imageUrl: String?,
    val label: String?,
    val playText: String?,
    val stopText: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString accepts null, so a null field still writes its key, and fromBundle later needs
        // that key in order to accept the argument.
        result.putString("title", this.title)
        result.putString("caption", this.caption)
        result.putString("description", this.description)
        result.putString("imageUrl", this.imageUrl)
        result.putString("label", this.label)
        result.putString("playText", this.playText)
        result.putString("stopText", this.stopText)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Every key is set even when its value is null, because contains() in fromSavedStateHandle
        // checks for the key, not for a value.
        result["title"] = this.title
        result["caption"] = this.caption
        result["description"] = this.description
        result["imageUrl"] = this.imageUrl
        result["label"] = this.label
        result["playText"] = this.playText
        result["stopText"] = this.stopText
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnAirInfoFragmentArgs {
            // Sets the loader the bundle uses when unparcelling its contents; this changes the
            // passed-in bundle itself.
            bundle.classLoader = OnAirInfoFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val caption: String?
            if (bundle.containsKey("caption")) {
                caption = bundle.getString("caption")
            } else {
                throw IllegalArgumentException("Required argument \"caption\" is missing and does not have an android:defaultValue")
            }
            val description: String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
                // Only description is checked for null after the key test, so a null description
                // throws here while a null title is accepted above.
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val imageUrl: String?
            if (bundle.containsKey("imageUrl")) {
                imageUrl = bundle.getString("imageUrl")
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val label: String?
            if (bundle.containsKey("label")) {
                label = bundle.getString("label")
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val playText: String?
            if (bundle.containsKey("playText")) {
                playText = bundle.getString("playText")
            } else {
                throw IllegalArgumentException("Required argument \"playText\" is missing and does not have an android:defaultValue")
            }
            val stopText: String?
            if (bundle.containsKey("stopText")) {
                stopText = bundle.getString("stopText")
            } else {
                throw IllegalArgumentException("Required argument \"stopText\" is missing and does not have an android:defaultValue")
            }
            // description is smart-cast to String here, since both null paths above end in a
            // throw.
            return OnAirInfoFragmentArgs(title, caption, description, imageUrl, label, playText, stopText)
        }

        /**
         * Mirrors fromBundle key by key; the typed get on SavedStateHandle takes its type from the
         * String? declarations.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnAirInfoFragmentArgs {
            val title: String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val caption: String?
            if (savedStateHandle.contains("caption")) {
                caption = savedStateHandle["caption"]
            } else {
                throw IllegalArgumentException("Required argument \"caption\" is missing and does not have an android:defaultValue")
            }
            val description: String?
            if (savedStateHandle.contains("description")) {
                description = savedStateHandle["description"]
                // Same non-null rule as in fromBundle, so both readers reject the same input.
                if (description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val imageUrl: String?
            if (savedStateHandle.contains("imageUrl")) {
                imageUrl = savedStateHandle["imageUrl"]
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val label: String?
            if (savedStateHandle.contains("label")) {
                label = savedStateHandle["label"]
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val playText: String?
            if (savedStateHandle.contains("playText")) {
                playText = savedStateHandle["playText"]
            } else {
                throw IllegalArgumentException("Required argument \"playText\" is missing and does not have an android:defaultValue")
            }
            val stopText: String?
            if (savedStateHandle.contains("stopText")) {
                stopText = savedStateHandle["stopText"]
            } else {
                throw IllegalArgumentException("Required argument \"stopText\" is missing and does not have an android:defaultValue")
            }
            // The argument order matches the constructor's declaration order; swapping two String?
            // values here would still compile but would mix up the fields.
            return OnAirInfoFragmentArgs(title, caption, description, imageUrl, label, playText, stopText)
        }
    }
}
