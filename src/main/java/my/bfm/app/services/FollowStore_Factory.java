/*
 * Creates a FollowStore from a FollowApi, a NetworkRequestManager, a UserStore and an
 * AnalyticsStore. get() asks each Provider in that order and hands the four results to
 * newInstance. newInstance maps them by position onto the FollowStore constructor. Nothing is
 * resolved until get(), so the factory can exist before any of these objects do.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.FollowApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowStore_Factory implements Factory<FollowStore> {
  // The four Provider fields are set once in the constructor and then only read.
  private final Provider<FollowApi> apiProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public FollowStore_Factory(Provider<FollowApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider) {
    this.apiProvider = apiProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public FollowStore get() {
    // If any Provider throws, those after it in the argument list are not queried and no
    // FollowStore is produced.
    return newInstance(apiProvider.get(), networkRequestManagerProvider.get(), userStoreProvider.get(), analyticsStoreProvider.get());
  }

  public static FollowStore_Factory create(Provider<FollowApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider) {
    return new FollowStore_Factory(apiProvider, networkRequestManagerProvider, userStoreProvider, analyticsStoreProvider);
  }

  // The parameter named store receives the UserStore. The four parameter types all differ, so a
  // wrong argument order would fail to compile rather than silently swap values.
  public static FollowStore newInstance(FollowApi api,
      NetworkRequestManager networkRequestManager, UserStore store,
      AnalyticsStore analyticsStore) {
    return new FollowStore(api, networkRequestManager, store, analyticsStore);
  }
}
