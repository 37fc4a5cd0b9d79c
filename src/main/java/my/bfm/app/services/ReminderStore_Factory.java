/*
 * Builds ReminderStore instances for Dagger from four providers of its dependencies. The
 * constructor, or create, only keeps the providers, and nothing is resolved until get is called.
 * get asks each provider for a value in a fixed order and passes the values to newInstance, which
 * calls the ReminderStore constructor. newInstance can also be called directly when the four
 * dependencies are already at hand.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.ReminderApi;

public final class ReminderStore_Factory implements Factory<ReminderStore> {
  private final Provider<ReminderApi> apiProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public ReminderStore_Factory(Provider<ReminderApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider) {
    this.apiProvider = apiProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public ReminderStore get() {
    // Providers are read on every call, so whether two ReminderStore objects share a dependency is
    // decided by how each provider was bound.
    return newInstance(apiProvider.get(), networkRequestManagerProvider.get(), userStoreProvider.get(), analyticsStoreProvider.get());
  }

  public static ReminderStore_Factory create(Provider<ReminderApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider) {
    return new ReminderStore_Factory(apiProvider, networkRequestManagerProvider, userStoreProvider, analyticsStoreProvider);
  }

  public static ReminderStore newInstance(ReminderApi api,
      NetworkRequestManager networkRequestManager, UserStore userStore,
      AnalyticsStore analyticsStore) {
    return new ReminderStore(api, networkRequestManager, userStore, analyticsStore);
  }
}
