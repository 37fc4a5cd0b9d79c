/*
 * Creates a HistoryStore from a HistoryApi, a NetworkRequestManager and a UserStore, each resolved
 * through its own Provider at the time get() runs. newInstance is the direct constructor call, and
 * it can be used by a caller that already holds all three values.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.HistoryApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryStore_Factory implements Factory<HistoryStore> {
  private final Provider<HistoryApi> apiProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<UserStore> userStoreProvider;

  public HistoryStore_Factory(Provider<HistoryApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider) {
    this.apiProvider = apiProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public HistoryStore get() {
    // Queries the providers left to right: api, then request manager, then user store. A failure
    // in one skips those after it and returns no store.
    return newInstance(apiProvider.get(), networkRequestManagerProvider.get(), userStoreProvider.get());
  }

  public static HistoryStore_Factory create(Provider<HistoryApi> apiProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<UserStore> userStoreProvider) {
    return new HistoryStore_Factory(apiProvider, networkRequestManagerProvider, userStoreProvider);
  }

  public static HistoryStore newInstance(HistoryApi api,
      NetworkRequestManager networkRequestManager, UserStore userStore) {
    // Performs no validation; null arguments go into the constructor as given.
    return new HistoryStore(api, networkRequestManager, userStore);
  }
}
