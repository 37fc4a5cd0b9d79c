/*
 * Lists the navigation actions reachable from the guest login prompt screen. One is a local action
 * to the auth screen, built from its resource id; the other two are global actions delegated to
 * AuthDirections. The private constructor leaves only the companion functions usable.
 */
package my.bfm.app.ui.guestlogincta

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.AuthDirections
import my.bfm.app.R
import my.bfm.app.models.AuthPromptType

class GuestLoginCTAFragmentDirections private constructor() {
  companion object {
    fun actionGuestLoginCTAFragmentToAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guestLoginCTAFragment_to_authFragment)

    fun actionGlobalOnboardingInterestsFragment(): NavDirections =
        AuthDirections.actionGlobalOnboardingInterestsFragment()

    /**
     * Forwards the prompt type so the destination receives it as its "type" argument; when omitted
     * it defaults to AddToPlaylist.
     */
    fun actionGlobalGuestLoginCTAFragment(type: AuthPromptType = AuthPromptType.AddToPlaylist):
        NavDirections = AuthDirections.actionGlobalGuestLoginCTAFragment(type)
  }
}
