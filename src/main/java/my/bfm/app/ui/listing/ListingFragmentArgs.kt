/*
 * Converts the listing screen's required PageIdentifier argument between a typed value and a
 * Bundle or SavedStateHandle, under the "pageIdentifier" key. Writing stores it as Parcelable if
 * possible, otherwise as Serializable, and throws UnsupportedOperationException if PageIdentifier
 * is neither. Reading runs the same type check. Unlike the guest prompt arguments there is no
 * default: a missing key throws IllegalArgumentException, as does a key holding null.
 */
package my.bfm.app.ui.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.bfm.app.models.PageIdentifier

/**
 * The argument has no default value, so every caller must supply a page identifier.
 */
data class ListingFragmentArgs(
  val pageIdentifier: PageIdentifier
) : NavArgs {
  /**
   * Parcelable is tried first, so a type implementing both interfaces goes through putParcelable;
   * the isAssignableFrom checks test the declared PageIdentifier class, not the runtime instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
      result.putParcelable("pageIdentifier", this.pageIdentifier as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
      result.putSerializable("pageIdentifier", this.pageIdentifier as Serializable)
    } else {
      throw UnsupportedOperationException(PageIdentifier::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
      result.set("pageIdentifier", this.pageIdentifier as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
      result.set("pageIdentifier", this.pageIdentifier as Serializable)
    } else {
      throw UnsupportedOperationException(PageIdentifier::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListingFragmentArgs {
      // Setting the class loader first lets a bundle rebuilt from a parcel find the PageIdentifier
      // class when the value is read.
      bundle.classLoader = ListingFragmentArgs::class.java.classLoader
      val __pageIdentifier : PageIdentifier?
      if (bundle.containsKey("pageIdentifier")) {
        if (Parcelable::class.java.isAssignableFrom(PageIdentifier::class.java) ||
            Serializable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
          // The unchecked cast means an entry of another class fails with ClassCastException here;
          // only a stored null reaches the message below.
          __pageIdentifier = bundle.get("pageIdentifier") as PageIdentifier?
          if (__pageIdentifier == null) {
            throw IllegalArgumentException("Argument \"pageIdentifier\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PageIdentifier::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error here rather than a fallback, because the argument declares no
        // default value.
        throw IllegalArgumentException("Required argument \"pageIdentifier\" is missing and does not have an android:defaultValue")
      }
      return ListingFragmentArgs(__pageIdentifier)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListingFragmentArgs {
      val __pageIdentifier : PageIdentifier?
      if (savedStateHandle.contains("pageIdentifier")) {
        if (Parcelable::class.java.isAssignableFrom(PageIdentifier::class.java) ||
            Serializable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
          // Reads back the value that toSavedStateHandle stored under the same key.
          __pageIdentifier = savedStateHandle["pageIdentifier"]
          if (__pageIdentifier == null) {
            throw IllegalArgumentException("Argument \"pageIdentifier\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PageIdentifier::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageIdentifier\" is missing and does not have an android:defaultValue")
      }
      return ListingFragmentArgs(__pageIdentifier)
    }
  }
}
