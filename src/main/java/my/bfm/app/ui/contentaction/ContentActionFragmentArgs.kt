/*
 * Carries the eight arguments of the content-action screen and converts them to and from a Bundle
 * or a SavedStateHandle under fixed string keys. Writers and readers must use the same literal key
 * names, because each reader looks values up by those strings. Readers require the six string keys
 * to be present, though their values may be null. If contentType is absent, readers fall back to
 * ContentType.Empty, and if isParentPlayer is absent they fall back to false. Because the writers
 * put every field, including null strings, the output of toBundle passes the presence checks in
 * fromBundle, and the same holds for toSavedStateHandle and fromSavedStateHandle.
 */
package my.bfm.app.ui.contentaction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.bfm.app.models.ContentType

/**
 * The six strings are nullable but have no defaults, so callers must pass each one explicitly.
 * Only contentType and isParentPlayer can be left out, and they default to ContentType.Empty and
 * false.
 */
data class ContentActionFragmentArgs(
  val contentId: String?,
  val contentTitle: String?,
  val audioUrl: String?,
  val excerpt: String?,
  val collectionName: String?,
  val thumbnailUrl: String?,
  val contentType: ContentType = ContentType.Empty,
  val isParentPlayer: Boolean = false,
) : NavArgs {
  /**
   * Writes all eight fields into a fresh Bundle, including strings that are null, so that
   * fromBundle finds every required key even when its value is null.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The interface is picked by a runtime check on the class, and Parcelable is tried first. If
    // ContentType implements neither interface, no contentType key is written, and fromBundle then
    // reads the value back as ContentType.Empty.
    if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.putParcelable("contentType", this.contentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.putSerializable("contentType", this.contentType as Serializable)
    }
    result.putString("contentId", this.contentId)
    result.putString("contentTitle", this.contentTitle)
    result.putString("audioUrl", this.audioUrl)
    result.putString("excerpt", this.excerpt)
    result.putString("collectionName", this.collectionName)
    result.putString("thumbnailUrl", this.thumbnailUrl)
    result.putBoolean("isParentPlayer", this.isParentPlayer)
    return result
  }

  /**
   * Writes to a SavedStateHandle with the same keys and value handling as toBundle, so
   * fromSavedStateHandle can rebuild the arguments from the returned handle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.set("contentType", this.contentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
      result.set("contentType", this.contentType as Serializable)
    }
    result.set("contentId", this.contentId)
    result.set("contentTitle", this.contentTitle)
    result.set("audioUrl", this.audioUrl)
    result.set("excerpt", this.excerpt)
    result.set("collectionName", this.collectionName)
    result.set("thumbnailUrl", this.thumbnailUrl)
    result.set("isParentPlayer", this.isParentPlayer)
    return result
  }

  companion object {
    /**
     * Rebuilds the arguments from a Bundle. It throws IllegalArgumentException when a required
     * string key is absent, or when contentType is present but null.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContentActionFragmentArgs {
      // Sets the class loader before any read, so that a Parcelable or Serializable contentType
      // can be unmarshalled with the app's own classes.
      bundle.classLoader = ContentActionFragmentArgs::class.java.classLoader
      val __contentType : ContentType?
      if (bundle.containsKey("contentType")) {
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
          // A key that is present but holds null is rejected, whereas a missing key falls through
          // to the Empty default. For example, a Bundle holding only the six string keys yields
          // contentType Empty and isParentPlayer false.
          __contentType = bundle.get("contentType") as ContentType?
          if (__contentType == null) {
            throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reached only when the contentType key is present and ContentType implements neither
          // Parcelable nor Serializable.
          throw UnsupportedOperationException(ContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __contentType = ContentType.Empty
      }
      // Whether the key exists, not its value, decides if the argument is present. A key stored
      // with a null value passes and gives a null contentId, and the same rule applies to the five
      // string checks that follow.
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __contentTitle : String?
      if (bundle.containsKey("contentTitle")) {
        __contentTitle = bundle.getString("contentTitle")
      } else {
        throw IllegalArgumentException("Required argument \"contentTitle\" is missing and does not have an android:defaultValue")
      }
      val __audioUrl : String?
      if (bundle.containsKey("audioUrl")) {
        __audioUrl = bundle.getString("audioUrl")
      } else {
        throw IllegalArgumentException("Required argument \"audioUrl\" is missing and does not have an android:defaultValue")
      }
      val __excerpt : String?
      if (bundle.containsKey("excerpt")) {
        __excerpt = bundle.getString("excerpt")
      } else {
        throw IllegalArgumentException("Required argument \"excerpt\" is missing and does not have an android:defaultValue")
      }
      val __collectionName : String?
      if (bundle.containsKey("collectionName")) {
        __collectionName = bundle.getString("collectionName")
      } else {
        throw IllegalArgumentException("Required argument \"collectionName\" is missing and does not have an android:defaultValue")
      }
      val __thumbnailUrl : String?
      if (bundle.containsKey("thumbnailUrl")) {
        __thumbnailUrl = bundle.getString("thumbnailUrl")
      } else {
        throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      val __isParentPlayer : Boolean
      // A missing key defaults to false. getBoolean returns a primitive, so no null check is
      // needed here, unlike in fromSavedStateHandle.
      if (bundle.containsKey("isParentPlayer")) {
        __isParentPlayer = bundle.getBoolean("isParentPlayer")
      } else {
        __isParentPlayer = false
      }
      // Arguments are passed by position, so this order must match the constructor, which takes
      // contentType and isParentPlayer last.
      return ContentActionFragmentArgs(__contentId, __contentTitle, __audioUrl, __excerpt,
          __collectionName, __thumbnailUrl, __contentType, __isParentPlayer)
    }

    /**
     * Applies the same presence and default rules as fromBundle, but reads from a
     * SavedStateHandle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentActionFragmentArgs {
      val __contentType : ContentType?
      if (savedStateHandle.contains("contentType")) {
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java) ||
            Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
          __contentType = savedStateHandle.get<ContentType?>("contentType")
          if (__contentType == null) {
            throw IllegalArgumentException("Argument \"contentType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __contentType = ContentType.Empty
      }
      val __contentId : String?
      if (savedStateHandle.contains("contentId")) {
        __contentId = savedStateHandle["contentId"]
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __contentTitle : String?
      if (savedStateHandle.contains("contentTitle")) {
        __contentTitle = savedStateHandle["contentTitle"]
      } else {
        throw IllegalArgumentException("Required argument \"contentTitle\" is missing and does not have an android:defaultValue")
      }
      val __audioUrl : String?
      if (savedStateHandle.contains("audioUrl")) {
        __audioUrl = savedStateHandle["audioUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"audioUrl\" is missing and does not have an android:defaultValue")
      }
      val __excerpt : String?
      if (savedStateHandle.contains("excerpt")) {
        __excerpt = savedStateHandle["excerpt"]
      } else {
        throw IllegalArgumentException("Required argument \"excerpt\" is missing and does not have an android:defaultValue")
      }
      val __collectionName : String?
      if (savedStateHandle.contains("collectionName")) {
        __collectionName = savedStateHandle["collectionName"]
      } else {
        throw IllegalArgumentException("Required argument \"collectionName\" is missing and does not have an android:defaultValue")
      }
      val __thumbnailUrl : String?
      if (savedStateHandle.contains("thumbnailUrl")) {
        __thumbnailUrl = savedStateHandle["thumbnailUrl"]
      } else {
        throw IllegalArgumentException("Required argument \"thumbnailUrl\" is missing and does not have an android:defaultValue")
      }
      // Declared as Boolean? because the handle can hold an explicit null for this key. That null
      // is rejected, since the constructor parameter is a non-null Boolean.
      val __isParentPlayer : Boolean?
      if (savedStateHandle.contains("isParentPlayer")) {
        __isParentPlayer = savedStateHandle["isParentPlayer"]
        if (__isParentPlayer == null) {
          throw IllegalArgumentException("Argument \"isParentPlayer\" of type boolean does not support null values")
        }
      } else {
        __isParentPlayer = false
      }
      return ContentActionFragmentArgs(__contentId, __contentTitle, __audioUrl, __excerpt,
          __collectionName, __thumbnailUrl, __contentType, __isParentPlayer)
    }
  }
}
