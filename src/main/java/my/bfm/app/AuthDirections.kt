/*
 * Builds navigation actions for the authentication flow: one with no arguments to the onboarding
 * interests screen, and one to the guest login prompt carrying an AuthPromptType under the key
 * "type". Callers get a NavDirections from the companion factories. The private data class writes
 * its argument into a new Bundle each time arguments is read.
 */
package my.bfm.app

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import my.bfm.app.models.AuthPromptType

class AuthDirections private constructor() {
  private data class ActionGlobalGuestLoginCTAFragment(
    public val type: AuthPromptType = AuthPromptType.AddToPlaylist,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_guestLoginCTAFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Parcelable or Serializable check runs on the class at runtime. If AuthPromptType is
        // neither, the Bundle stays empty and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthPromptType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalOnboardingInterestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_onboardingInterestsFragment)

    /**
     * The default, AddToPlaylist, matches the data class default.
     */
    public fun actionGlobalGuestLoginCTAFragment(type: AuthPromptType = AuthPromptType.AddToPlaylist): NavDirections = ActionGlobalGuestLoginCTAFragment(type)
  }
}
