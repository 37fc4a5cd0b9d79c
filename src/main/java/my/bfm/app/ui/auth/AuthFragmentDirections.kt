/*
 * Builds navigation actions for the auth screen: one local action to the sign-up link screen, and
 * two that delegate to the matching global actions in AuthDirections.
 */
package my.bfm.app.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.AuthDirections
import my.bfm.app.R
import my.bfm.app.models.AuthPromptType

class AuthFragmentDirections private constructor() {
    companion object {
        fun actionAuthFragmentToSignUpLinkFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_authFragment_to_signUpLinkFragment)

        fun actionGlobalOnboardingInterestsFragment(): NavDirections =
            AuthDirections.actionGlobalOnboardingInterestsFragment()

        /**
         * Defaults to AddToPlaylist when the caller passes no prompt type.
         */
        fun actionGlobalGuestLoginCTAFragment(type: AuthPromptType = AuthPromptType.AddToPlaylist): NavDirections =
            AuthDirections.actionGlobalGuestLoginCTAFragment(type)

    }
}
