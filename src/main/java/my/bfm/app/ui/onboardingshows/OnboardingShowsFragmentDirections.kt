/*
 * Forwards this screen's global navigation actions to AuthDirections, so callers use the companion
 * functions; the private constructor stops instances being made.
 */
package my.bfm.app.ui.onboardingshows

import androidx.navigation.NavDirections
import my.bfm.app.AuthDirections
import my.bfm.app.models.AuthPromptType

class OnboardingShowsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOnboardingInterestsFragment(): NavDirections =
        AuthDirections.actionGlobalOnboardingInterestsFragment()

    /**
     * Callers that omit type get AuthPromptType.AddToPlaylist.
     */
    fun actionGlobalGuestLoginCTAFragment(type: AuthPromptType = AuthPromptType.AddToPlaylist):
        NavDirections = AuthDirections.actionGlobalGuestLoginCTAFragment(type)
  }
}
