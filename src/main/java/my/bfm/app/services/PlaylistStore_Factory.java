/*
 * Creates a PlaylistStore from a PlaylistApi, a NetworkRequestManager, a UserStore and an
 * AnalyticsStore. get() resolves the four Providers in that order and passes the results to
 * newInstance, a direct constructor call that callers already holding the values can use without
 * Providers.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.PlaylistApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaylistStore_Factory implements Factory<PlaylistStore> {
  // The Provider fields are fixed at construction and are read once per get() call.
  private final Provider<PlaylistApi> apiProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public PlaylistStore_Factory(Provider<PlaylistApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider) {
    this.apiProvider = apiProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public PlaylistStore get() {
    // Each call yields a new PlaylistStore. If a Provider throws partway, the earlier ones have
    // already been queried, the later ones are skipped, and nothing is returned.
    return newInstance(apiProvider.get(), networkRequestManagerProvider.get(), userStoreProvider.get(), analyticsStoreProvider.get());
  }

  public static PlaylistStore_Factory create(Provider<PlaylistApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider) {
    return new PlaylistStore_Factory(apiProvider, networkRequestManagerProvider, userStoreProvider, analyticsStoreProvider);
  }

  public static PlaylistStore newInstance(PlaylistApi api,
      NetworkRequestManager networkRequestManager, UserStore userStore,
      AnalyticsStore analyticsStore) {
    // Forwards the four values by position with no null checks; UserStore and AnalyticsStore
    // arrive exactly as the caller supplied them.
    return new PlaylistStore(api, networkRequestManager, userStore, analyticsStore);
  }
}
