/*
 * Builds OnboardingInterestsViewModel for Dagger from three providers held in fields. get resolves
 * the page, onboarding and analytics stores in that order on every call and forwards them to
 * newInstance, which calls the constructor with the same argument order. create just stores the
 * providers, so nothing is resolved until get runs.
 */
package my.bfm.app.ui.onboardinginterests;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.OnboardingStore;
import my.bfm.app.services.PageStore;

public final class OnboardingInterestsViewModel_Factory implements Factory<OnboardingInterestsViewModel> {
  private final Provider<PageStore> pageStoreProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public OnboardingInterestsViewModel_Factory(Provider<PageStore> pageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.pageStoreProvider = pageStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public OnboardingInterestsViewModel get() {
    // Nothing is cached: each call yields a new view model, and any sharing of the stores depends
    // on how the providers are scoped.
    return newInstance(pageStoreProvider.get(), onboardingStoreProvider.get(), analyticsStoreProvider.get());
  }

  public static OnboardingInterestsViewModel_Factory create(
      Provider<PageStore> pageStoreProvider, Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new OnboardingInterestsViewModel_Factory(pageStoreProvider, onboardingStoreProvider, analyticsStoreProvider);
  }

  public static OnboardingInterestsViewModel newInstance(PageStore pageStore,
      OnboardingStore onboardingStore, AnalyticsStore analyticsStore) {
    return new OnboardingInterestsViewModel(pageStore, onboardingStore, analyticsStore);
  }
}
