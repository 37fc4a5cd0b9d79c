/*
 * Builds OnboardingShowsViewModel for Dagger from four providers captured at construction. get
 * resolves the onboarding, page, follow and analytics stores in that order and hands them to
 * newInstance, which passes them positionally to the constructor. create only wraps the providers,
 * so none of them is resolved before get runs.
 */
package my.bfm.app.ui.onboardingshows;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.FollowStore;
import my.bfm.app.services.OnboardingStore;
import my.bfm.app.services.PageStore;

public final class OnboardingShowsViewModel_Factory implements Factory<OnboardingShowsViewModel> {
  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<PageStore> pageStoreProvider;

  private final Provider<FollowStore> followStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public OnboardingShowsViewModel_Factory(Provider<OnboardingStore> onboardingStoreProvider,
      Provider<PageStore> pageStoreProvider, Provider<FollowStore> followStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.pageStoreProvider = pageStoreProvider;
    this.followStoreProvider = followStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public OnboardingShowsViewModel get() {
    // Each call creates a new view model; whether the four stores are shared between view models
    // depends on the providers' scope.
    return newInstance(onboardingStoreProvider.get(), pageStoreProvider.get(), followStoreProvider.get(), analyticsStoreProvider.get());
  }

  public static OnboardingShowsViewModel_Factory create(
      Provider<OnboardingStore> onboardingStoreProvider, Provider<PageStore> pageStoreProvider,
      Provider<FollowStore> followStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new OnboardingShowsViewModel_Factory(onboardingStoreProvider, pageStoreProvider, followStoreProvider, analyticsStoreProvider);
  }

  /**
   * Lets callers supply ready stores directly, skipping the providers entirely.
   */
  public static OnboardingShowsViewModel newInstance(OnboardingStore onboardingStore,
      PageStore pageStore, FollowStore followStore, AnalyticsStore analyticsStore) {
    return new OnboardingShowsViewModel(onboardingStore, pageStore, followStore, analyticsStore);
  }
}
