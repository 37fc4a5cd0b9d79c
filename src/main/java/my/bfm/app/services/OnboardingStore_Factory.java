/*
 * Creates an OnboardingStore from an OnboardingApi and a NetworkRequestManager. Both are resolved
 * only inside get(), api first, and are then handed to newInstance, which invokes the constructor
 * with them in the same order.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.OnboardingApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingStore_Factory implements Factory<OnboardingStore> {
  private final Provider<OnboardingApi> apiProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public OnboardingStore_Factory(Provider<OnboardingApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.apiProvider = apiProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public OnboardingStore get() {
    // Every call fetches both dependencies again and returns a new OnboardingStore.
    return newInstance(apiProvider.get(), networkRequestManagerProvider.get());
  }

  public static OnboardingStore_Factory create(Provider<OnboardingApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    return new OnboardingStore_Factory(apiProvider, networkRequestManagerProvider);
  }

  public static OnboardingStore newInstance(OnboardingApi api,
      NetworkRequestManager networkRequestManager) {
    // Applies no null checks; whatever the caller passes is forwarded unchanged.
    return new OnboardingStore(api, networkRequestManager);
  }
}
