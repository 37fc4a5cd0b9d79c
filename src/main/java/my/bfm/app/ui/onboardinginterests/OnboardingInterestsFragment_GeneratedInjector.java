/*
 * Declares one method that takes an OnboardingInterestsFragment so its dependencies can be
 * injected.
 */
package my.bfm.app.ui.onboardinginterests;

public interface OnboardingInterestsFragment_GeneratedInjector {
  void injectOnboardingInterestsFragment(OnboardingInterestsFragment onboardingInterestsFragment);
}
