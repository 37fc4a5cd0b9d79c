/*
 * Builds AuthViewModel instances for Dagger from providers of the user store, onboarding store,
 * analytics store and notification service. The constructor, or create, only keeps the providers.
 * get resolves all four at call time and hands them to newInstance, which calls the AuthViewModel
 * constructor. Callers that already hold the four services can call newInstance to build the view
 * model without providers.
 */
package my.bfm.app.ui.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.NotificationService;
import my.bfm.app.services.OnboardingStore;
import my.bfm.app.services.UserStore;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public AuthViewModel_Factory(Provider<UserStore> userStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.userStoreProvider = userStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public AuthViewModel get() {
    // A new AuthViewModel is made on each call, and the providers are resolved in the same order
    // as the constructor's parameters.
    return newInstance(userStoreProvider.get(), onboardingStoreProvider.get(), analyticsStoreProvider.get(), notificationServiceProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<UserStore> userStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new AuthViewModel_Factory(userStoreProvider, onboardingStoreProvider, analyticsStoreProvider, notificationServiceProvider);
  }

  /**
   * Keep this signature in step with the AuthViewModel constructor, since get passes its four
   * values by position.
   */
  public static AuthViewModel newInstance(UserStore userStore, OnboardingStore onboardingStore,
      AnalyticsStore analyticsStore, NotificationService notificationService) {
    return new AuthViewModel(userStore, onboardingStore, analyticsStore, notificationService);
  }
}
