/*
 * Builds PlayerViewModel instances for Dagger from seven providers, one per constructor argument.
 * create only stores the providers; get asks each provider for a value and forwards the results to
 * newInstance, the only place that calls the constructor. The argument order, starting with the
 * player service connection and ending with the page store, must match the PlayerViewModel
 * constructor.
 */
package my.bfm.app.ui.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.player.PlayerServiceConnection;
import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.HistoryStore;
import my.bfm.app.services.PageStore;
import my.bfm.app.services.PlayerStore;
import my.bfm.app.services.PlaylistStore;
import my.bfm.app.services.UserStore;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<PlayerServiceConnection> playerServiceConnectionProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<PlaylistStore> playlistStoreProvider;

  private final Provider<HistoryStore> historyStoreProvider;

  private final Provider<PlayerStore> playerStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<PageStore> pageStoreProvider;

  /**
   * Keeps the providers unresolved; no dependency is requested and no argument is null-checked
   * until get is called.
   */
  public PlayerViewModel_Factory(Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<UserStore> userStoreProvider, Provider<PlaylistStore> playlistStoreProvider,
      Provider<HistoryStore> historyStoreProvider, Provider<PlayerStore> playerStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider, Provider<PageStore> pageStoreProvider) {
    this.playerServiceConnectionProvider = playerServiceConnectionProvider;
    this.userStoreProvider = userStoreProvider;
    this.playlistStoreProvider = playlistStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.playerStoreProvider = playerStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.pageStoreProvider = pageStoreProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Every call resolves all seven providers once and returns a fresh view model; whether the
    // same store objects reappear across calls depends on each provider's binding, not on this
    // code.
    return newInstance(playerServiceConnectionProvider.get(), userStoreProvider.get(), playlistStoreProvider.get(), historyStoreProvider.get(), playerStoreProvider.get(), analyticsStoreProvider.get(), pageStoreProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<UserStore> userStoreProvider, Provider<PlaylistStore> playlistStoreProvider,
      Provider<HistoryStore> historyStoreProvider, Provider<PlayerStore> playerStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider, Provider<PageStore> pageStoreProvider) {
    return new PlayerViewModel_Factory(playerServiceConnectionProvider, userStoreProvider, playlistStoreProvider, historyStoreProvider, playerStoreProvider, analyticsStoreProvider, pageStoreProvider);
  }

  /**
   * Callers holding ready dependencies can use this to skip the providers; get uses it too, so
   * changing its order changes both paths.
   */
  public static PlayerViewModel newInstance(PlayerServiceConnection playerServiceConnection,
      UserStore userStore, PlaylistStore playlistStore, HistoryStore historyStore,
      PlayerStore playerStore, AnalyticsStore analyticsStore, PageStore pageStore) {
    return new PlayerViewModel(playerServiceConnection, userStore, playlistStore, historyStore, playerStore, analyticsStore, pageStore);
  }
}
