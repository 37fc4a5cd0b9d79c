/*
 * Declares one method that takes an OnboardingShowsFragment so its dependencies can be injected.
 */
package my.bfm.app.ui.onboardingshows;

public interface OnboardingShowsFragment_GeneratedInjector {
  void injectOnboardingShowsFragment(OnboardingShowsFragment onboardingShowsFragment);
}
