/*
 * Fills App's playerServiceConnection and analyticsStore fields. injectMembers asks each provider
 * for a value and assigns it. The static helpers assign a given value directly, with no provider.
 */
package my.bfm.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.bfm.app.player.PlayerServiceConnection;
import my.bfm.app.services.AnalyticsStore;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PlayerServiceConnection> playerServiceConnectionProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public App_MembersInjector(Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.playerServiceConnectionProvider = playerServiceConnectionProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  public static MembersInjector<App> create(
      Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new App_MembersInjector(playerServiceConnectionProvider, analyticsStoreProvider);
  }

  /**
   * Calls get on each provider once per call, so whether the values are shared depends on the
   * bindings' scopes.
   */
  @Override
  public void injectMembers(App instance) {
    injectPlayerServiceConnection(instance, playerServiceConnectionProvider.get());
    injectAnalyticsStore(instance, analyticsStoreProvider.get());
  }

  /**
   * Writes straight to the field, so App must leave it accessible from this package.
   */
  public static void injectPlayerServiceConnection(App instance,
      PlayerServiceConnection playerServiceConnection) {
    instance.playerServiceConnection = playerServiceConnection;
  }

  public static void injectAnalyticsStore(App instance, AnalyticsStore analyticsStore) {
    instance.analyticsStore = analyticsStore;
  }
}
