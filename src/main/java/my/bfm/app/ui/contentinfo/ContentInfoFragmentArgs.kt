/*
 * Holds the three arguments of the collection info sheet and moves them into and out of a Bundle
 * or a SavedStateHandle under the keys id, title and description. Each to-method and its
 * from-method use the same keys, so a round trip gives an equal instance. The from-methods check
 * in the order id, title, description and stop at the first problem with an
 * IllegalArgumentException.
 */
package my.bfm.app.ui.contentinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The arguments of action_global_contentInfoFragment. Every key is required; only description must
 * also be non-null.
 */
data class ContentInfoFragmentArgs(
  val id: String?,
  val title: String?,
  val description: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString stores the key even for a null id, which is what lets fromBundle accept that id.
    result.putString("id", this.id)
    result.putString("title", this.title)
    result.putString("description", this.description)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Null values are stored under their keys too, so fromSavedStateHandle finds each key present.
    result["id"] = this.id
    result["title"] = this.title
    result["description"] = this.description
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContentInfoFragmentArgs {
      // Makes the bundle unparcel its values with the loader that loaded this class.
      bundle.classLoader = ContentInfoFragmentArgs::class.java.classLoader
      val id: String?
      if (bundle.containsKey("id")) {
        // A key holding null yields null here and passes; only a missing key fails.
        id = bundle.getString("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val title: String?
      if (bundle.containsKey("title")) {
        title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val description: String?
      if (bundle.containsKey("description")) {
        description = bundle.getString("description")
        // A key that is present but null, as after putString("description", null), is rejected
        // here, before the constructor that needs a non-null String.
        if (description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return ContentInfoFragmentArgs(id, title, description)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentInfoFragmentArgs {
      val id: String?
      if (savedStateHandle.contains("id")) {
        id = savedStateHandle["id"]
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val title: String?
      if (savedStateHandle.contains("title")) {
        title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val description: String?
      if (savedStateHandle.contains("description")) {
        description = savedStateHandle["description"]
        if (description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return ContentInfoFragmentArgs(id, title, description)
    }
  }
}
