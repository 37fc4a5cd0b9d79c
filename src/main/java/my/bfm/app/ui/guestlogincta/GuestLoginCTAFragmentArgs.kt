/*
 * Converts the guest login prompt's single AuthPromptType argument between a typed value and a
 * Bundle or SavedStateHandle, always under the "type" key. toBundle and toSavedStateHandle write
 * it as Parcelable if the type implements Parcelable, otherwise as Serializable. fromBundle and
 * fromSavedStateHandle read the same key back. An absent key yields AddToPlaylist, the same
 * default the constructor uses, while a key present with a null value throws
 * IllegalArgumentException.
 */
package my.bfm.app.ui.guestlogincta

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.bfm.app.models.AuthPromptType

data class GuestLoginCTAFragmentArgs(
  val type: AuthPromptType = AuthPromptType.AddToPlaylist
) : NavArgs {
  /**
   * Parcelable is checked before Serializable, so a type implementing both is stored with
   * putParcelable; the key must stay "type" to match what fromBundle reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
      result.set("type", this.type as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestLoginCTAFragmentArgs {
      // Sets the class loader before reading so a bundle restored from a parcel can rebuild the
      // app's AuthPromptType class.
      bundle.classLoader = GuestLoginCTAFragmentArgs::class.java.classLoader
      val __type : AuthPromptType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(AuthPromptType::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
          // The cast is unchecked against the stored value, so an entry of some other class fails
          // here with ClassCastException rather than with the messages below.
          __type = bundle.get("type") as AuthPromptType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AuthPromptType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key falls back to AddToPlaylist, so an empty bundle yields args equal to
        // GuestLoginCTAFragmentArgs().
        __type = AuthPromptType.AddToPlaylist
      }
      return GuestLoginCTAFragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GuestLoginCTAFragmentArgs {
      val __type : AuthPromptType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(AuthPromptType::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
          // Mirrors fromBundle over the same "type" key, with the same null check and default.
          __type = savedStateHandle["type"]
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AuthPromptType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __type = AuthPromptType.AddToPlaylist
      }
      return GuestLoginCTAFragmentArgs(__type)
    }
  }
}
