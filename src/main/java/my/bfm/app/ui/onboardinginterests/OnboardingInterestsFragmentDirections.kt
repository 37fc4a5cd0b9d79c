/*
 * Builds the navigation directions out of the onboarding interests screen, pairing one local
 * action with global actions taken from AuthDirections.
 */
package my.bfm.app.ui.onboardinginterests

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.AuthDirections
import my.bfm.app.R
import my.bfm.app.models.AuthPromptType

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
public class OnboardingInterestsFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, only the action id.
     */
    public fun actionOnboardingInterestsFragmentToOnboardingShowsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingInterestsFragment_to_onboardingShowsFragment)

    public fun actionGlobalOnboardingInterestsFragment(): NavDirections =
        AuthDirections.actionGlobalOnboardingInterestsFragment()

    /**
     * When called without an argument, the guest login prompt opens with AddToPlaylist.
     */
    public fun actionGlobalGuestLoginCTAFragment(type: AuthPromptType =
        AuthPromptType.AddToPlaylist): NavDirections =
        AuthDirections.actionGlobalGuestLoginCTAFragment(type)
  }
}
