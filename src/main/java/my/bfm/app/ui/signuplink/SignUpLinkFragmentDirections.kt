/*
 * Exposes this screen's navigation actions by forwarding each call to the matching global action
 * in AuthDirections; the private constructor leaves only the companion functions usable.
 */
package my.bfm.app.ui.signuplink

import androidx.navigation.NavDirections
import my.bfm.app.AuthDirections
import my.bfm.app.models.AuthPromptType

class SignUpLinkFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOnboardingInterestsFragment(): NavDirections = AuthDirections.actionGlobalOnboardingInterestsFragment()

        /**
         * Callers that omit the prompt type get the AddToPlaylist prompt.
         */
        fun actionGlobalGuestLoginCTAFragment(type: AuthPromptType = AuthPromptType.AddToPlaylist): NavDirections =
            AuthDirections.actionGlobalGuestLoginCTAFragment(type)
    }
}
