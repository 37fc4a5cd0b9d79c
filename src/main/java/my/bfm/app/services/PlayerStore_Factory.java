/*
 * Creates a PlayerStore from seven dependencies: SearchApi, PageApi, CarPlayApi, AdsApi,
 * HistoryStore, PlaylistStore and NetworkRequestManager. Each is held as a Provider and resolved
 * only when get() runs, in that order. The results are passed to newInstance, which forwards them
 * by position to the PlayerStore constructor. HistoryStore and PlaylistStore are themselves
 * obtained through Providers, so building a PlayerStore can trigger building those stores too.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.AdsApi;
import my.bfm.app.api.CarPlayApi;
import my.bfm.app.api.PageApi;
import my.bfm.app.api.SearchApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerStore_Factory implements Factory<PlayerStore> {
  private final Provider<SearchApi> searchApiProvider;

  private final Provider<PageApi> pageApiProvider;

  private final Provider<CarPlayApi> carPlayApiProvider;

  private final Provider<AdsApi> adsApiProvider;

  // Store dependencies sit alongside the API dependencies here, so a failure while building a
  // HistoryStore surfaces from PlayerStore_Factory.get().
  private final Provider<HistoryStore> historyStoreProvider;

  private final Provider<PlaylistStore> playlistStoreProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  public PlayerStore_Factory(Provider<SearchApi> searchApiProvider,
      Provider<PageApi> pageApiProvider, Provider<CarPlayApi> carPlayApiProvider,
      Provider<AdsApi> adsApiProvider, Provider<HistoryStore> historyStoreProvider,
      Provider<PlaylistStore> playlistStoreProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    this.searchApiProvider = searchApiProvider;
    this.pageApiProvider = pageApiProvider;
    this.carPlayApiProvider = carPlayApiProvider;
    this.adsApiProvider = adsApiProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.playlistStoreProvider = playlistStoreProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
  }

  @Override
  public PlayerStore get() {
    // Evaluates the seven Provider calls left to right. If adsApiProvider throws, the search, page
    // and CarPlay APIs have already been resolved, while history, playlist and request manager
    // have not, and no PlayerStore is returned.
    return newInstance(searchApiProvider.get(), pageApiProvider.get(), carPlayApiProvider.get(), adsApiProvider.get(), historyStoreProvider.get(), playlistStoreProvider.get(), networkRequestManagerProvider.get());
  }

  public static PlayerStore_Factory create(Provider<SearchApi> searchApiProvider,
      Provider<PageApi> pageApiProvider, Provider<CarPlayApi> carPlayApiProvider,
      Provider<AdsApi> adsApiProvider, Provider<HistoryStore> historyStoreProvider,
      Provider<PlaylistStore> playlistStoreProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider) {
    // Only stores the Providers; no dependency is resolved until get() is called on the returned
    // factory.
    return new PlayerStore_Factory(searchApiProvider, pageApiProvider, carPlayApiProvider, adsApiProvider, historyStoreProvider, playlistStoreProvider, networkRequestManagerProvider);
  }

  public static PlayerStore newInstance(SearchApi searchApi, PageApi pageApi,
      CarPlayApi carPlayApi, AdsApi adsApi, HistoryStore historyStore,
      PlaylistStore playlistStore, NetworkRequestManager networkRequestManager) {
    // All seven parameter types differ, so a wrong argument order fails to compile rather than
    // handing a store the wrong object. No argument is checked for null.
    return new PlayerStore(searchApi, pageApi, carPlayApi, adsApi, historyStore, playlistStore, networkRequestManager);
  }
}
