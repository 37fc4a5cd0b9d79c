/*
 * Builds PageViewModel instances for Dagger. It keeps one provider per dependency, and on each
 * request it pulls a value from every provider and passes them to the view model's constructor in
 * a fixed order. create wraps the nine providers in a factory, get resolves them, and newInstance
 * is the only place that calls the constructor, so both paths share one argument order.
 */
package my.bfm.app.ui.page;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.player.PlayerServiceConnection;
import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.DownloadStore;
import my.bfm.app.services.FollowStore;
import my.bfm.app.services.HistoryStore;
import my.bfm.app.services.PageStore;
import my.bfm.app.services.PlaylistStore;
import my.bfm.app.services.ReminderStore;
import my.bfm.app.services.UserStore;

public final class PageViewModel_Factory implements Factory<PageViewModel> {
  private final Provider<PageStore> pageStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<PlaylistStore> playlistStoreProvider;

  private final Provider<FollowStore> followStoreProvider;

  private final Provider<HistoryStore> historyStoreProvider;

  private final Provider<ReminderStore> reminderStoreProvider;

  private final Provider<PlayerServiceConnection> playerServiceConnectionProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<DownloadStore> downloadStoreProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs; none
   * of them is checked for null here.
   */
  public PageViewModel_Factory(Provider<PageStore> pageStoreProvider,
      Provider<UserStore> userStoreProvider, Provider<PlaylistStore> playlistStoreProvider,
      Provider<FollowStore> followStoreProvider, Provider<HistoryStore> historyStoreProvider,
      Provider<ReminderStore> reminderStoreProvider,
      Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<DownloadStore> downloadStoreProvider) {
    this.pageStoreProvider = pageStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.playlistStoreProvider = playlistStoreProvider;
    this.followStoreProvider = followStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
    this.reminderStoreProvider = reminderStoreProvider;
    this.playerServiceConnectionProvider = playerServiceConnectionProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.downloadStoreProvider = downloadStoreProvider;
  }

  @Override
  public PageViewModel get() {
    // Each call asks all nine providers once and returns a new view model; whether the stores
    // inside are shared between calls depends on how each provider is bound, not on this factory.
    return newInstance(pageStoreProvider.get(), userStoreProvider.get(), playlistStoreProvider.get(), followStoreProvider.get(), historyStoreProvider.get(), reminderStoreProvider.get(), playerServiceConnectionProvider.get(), analyticsStoreProvider.get(), downloadStoreProvider.get());
  }

  /**
   * Wraps the given providers in a new factory on every call; nothing is cached, so two calls give
   * two independent factories.
   */
  public static PageViewModel_Factory create(Provider<PageStore> pageStoreProvider,
      Provider<UserStore> userStoreProvider, Provider<PlaylistStore> playlistStoreProvider,
      Provider<FollowStore> followStoreProvider, Provider<HistoryStore> historyStoreProvider,
      Provider<ReminderStore> reminderStoreProvider,
      Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<DownloadStore> downloadStoreProvider) {
    return new PageViewModel_Factory(pageStoreProvider, userStoreProvider, playlistStoreProvider, followStoreProvider, historyStoreProvider, reminderStoreProvider, playerServiceConnectionProvider, analyticsStoreProvider, downloadStoreProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model directly, without
   * providers; this parameter order must follow the PageViewModel constructor, and get relies on
   * it too.
   */
  public static PageViewModel newInstance(PageStore pageStore, UserStore userStore,
      PlaylistStore playlistStore, FollowStore followStore, HistoryStore historyStore,
      ReminderStore reminderStore, PlayerServiceConnection playerServiceConnection,
      AnalyticsStore analyticsStore, DownloadStore downloadStore) {
    return new PageViewModel(pageStore, userStore, playlistStore, followStore, historyStore, reminderStore, playerServiceConnection, analyticsStore, downloadStore);
  }
}
