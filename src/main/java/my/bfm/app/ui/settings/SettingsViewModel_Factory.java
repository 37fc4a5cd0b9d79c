/*
 * Builds SettingsViewModel instances for Dagger by drawing a UserStore, a PlayerServiceConnection
 * and an AnalyticsStore from three providers on every get call. It passes them to the view model
 * constructor in that order. The static create method wraps supplied providers in a new factory,
 * while newInstance skips providers and takes ready dependencies directly.
 */
package my.bfm.app.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.player.PlayerServiceConnection;
import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.UserStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<PlayerServiceConnection> playerServiceConnectionProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public SettingsViewModel_Factory(Provider<UserStore> userStoreProvider,
      Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.userStoreProvider = userStoreProvider;
    this.playerServiceConnectionProvider = playerServiceConnectionProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call asks each provider again, so whether view models share a dependency depends on
    // how that provider is scoped.
    return newInstance(userStoreProvider.get(), playerServiceConnectionProvider.get(), analyticsStoreProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<UserStore> userStoreProvider,
      Provider<PlayerServiceConnection> playerServiceConnectionProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new SettingsViewModel_Factory(userStoreProvider, playerServiceConnectionProvider, analyticsStoreProvider);
  }

  public static SettingsViewModel newInstance(UserStore userStore,
      PlayerServiceConnection playerServiceConnection, AnalyticsStore analyticsStore) {
    return new SettingsViewModel(userStore, playerServiceConnection, analyticsStore);
  }
}
