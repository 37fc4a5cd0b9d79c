/*
 * Carries the four navigation arguments of the content screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys id, type, title and componentId. toBundle and
 * toSavedStateHandle write every key, and fromBundle and fromSavedStateHandle read them back,
 * throwing when any key is absent or when id or type is null. ContentType is stored as a
 * Parcelable or a Serializable, chosen by which interface its class implements. The same branch is
 * therefore taken on write and on read.
 */
package my.bfm.app.ui.content

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.bfm.app.models.ContentType

/**
 * The arguments of action_global_contentFragment. Every key is required, even those of the
 * nullable title and componentId; id and type must also be non-null.
 */
data class ContentFragmentArgs(
  val id: String,
  val type: ContentType,
  val title: String?,
  val componentId: String?
) : NavArgs {
  /**
   * Writes all four keys even when title or componentId is null, so fromBundle's presence checks
   * pass on the result.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    // Parcelable is checked first, so a ContentType implementing both interfaces is stored as
    // Parcelable. An enum implements Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("title", this.title)
    result.putString("componentId", this.componentId)
    return result
  }

  /**
   * Uses the same keys and rules as toBundle, so fromSavedStateHandle accepts its result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ContentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("title", this.title)
    result.set("componentId", this.componentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContentFragmentArgs {
      // The class loader is set before any read, so values whose classes belong to the app, such
      // as a Parcelable ContentType, can be rebuilt.
      bundle.classLoader = ContentFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // An id key that is present but holds null is rejected, just as a missing key is, only
        // with a different message.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __type : ContentType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
          // The cast throws ClassCastException if the stored value is neither null nor a
          // ContentType.
          __type = bundle.get("type") as ContentType?
        } else {
          throw UnsupportedOperationException(ContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // For title and componentId only the key has to exist: a Bundle holding title = null
        // yields a null title, while a Bundle with no title key throws.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __componentId : String?
      if (bundle.containsKey("componentId")) {
        __componentId = bundle.getString("componentId")
      } else {
        throw IllegalArgumentException("Required argument \"componentId\" is missing and does not have an android:defaultValue")
      }
      // Every check has passed at this point, so __id and __type are smart-cast to non-null here.
      return ContentFragmentArgs(__id, __type, __title, __componentId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentFragmentArgs {
      // Mirrors fromBundle check for check, so a handle made by toSavedStateHandle round-trips to
      // an equal ContentFragmentArgs.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __type : ContentType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
          __type = savedStateHandle["type"]
        } else {
          throw UnsupportedOperationException(ContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __componentId : String?
      if (savedStateHandle.contains("componentId")) {
        __componentId = savedStateHandle["componentId"]
      } else {
        throw IllegalArgumentException("Required argument \"componentId\" is missing and does not have an android:defaultValue")
      }
      return ContentFragmentArgs(__id, __type, __title, __componentId)
    }
  }
}
