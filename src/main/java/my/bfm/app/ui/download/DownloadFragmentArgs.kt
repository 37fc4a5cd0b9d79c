/*
 * Carries the three navigation arguments of the download screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "title", "url" and "contentId". The to-methods write
 * every field, nulls included, so the from-methods, which require each key to be present, accept
 * their output. Only url must be non-null. title and contentId may be present with a null value.
 */
package my.bfm.app.ui.download

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DownloadFragmentArgs(
  val title: String?,
  val url: String,
  val contentId: String?
) : NavArgs {
  /**
   * Writes null values as real entries, so fromBundle sees the key as present and does not throw
   * for a null title or contentId.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("url", this.url)
    result.putString("contentId", this.contentId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("url", this.url)
    result.set("contentId", this.contentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DownloadFragmentArgs {
      // Sets the class loader the Bundle uses when it unparcels its contents.
      bundle.setClassLoader(DownloadFragmentArgs::class.java.getClassLoader())
      // A key that is present but holds null gives a null title, while a missing key throws. For
      // example, a Bundle holding only "url" fails at this first check.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // url is checked twice: the key must exist, and its value must not be null.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __contentId : String?
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getString("contentId")
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      return DownloadFragmentArgs(__title, __url, __contentId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DownloadFragmentArgs {
      // Mirrors fromBundle key by key, so a handle built by toSavedStateHandle is read back into
      // an equal instance.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __contentId : String?
      if (savedStateHandle.contains("contentId")) {
        __contentId = savedStateHandle["contentId"]
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      return DownloadFragmentArgs(__title, __url, __contentId)
    }
  }
}
