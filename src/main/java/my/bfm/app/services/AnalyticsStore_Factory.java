/*
 * Creates AnalyticsStore objects, each built around a PlayerServiceConnection. get() asks the
 * Provider for the connection and passes it to newInstance. newInstance is a plain constructor
 * call, and callers that already hold a connection can use it without a Provider.
 */
package my.bfm.app.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.player.PlayerServiceConnection;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsStore_Factory implements Factory<AnalyticsStore> {
  private final Provider<PlayerServiceConnection> playerServiceConnectionProvider;

  public AnalyticsStore_Factory(Provider<PlayerServiceConnection> playerServiceConnectionProvider) {
    this.playerServiceConnectionProvider = playerServiceConnectionProvider;
  }

  @Override
  public AnalyticsStore get() {
    // Returns a new AnalyticsStore on every call; the connection is whatever the Provider returns
    // at that moment.
    return newInstance(playerServiceConnectionProvider.get());
  }

  public static AnalyticsStore_Factory create(
      Provider<PlayerServiceConnection> playerServiceConnectionProvider) {
    return new AnalyticsStore_Factory(playerServiceConnectionProvider);
  }

  // Does no null check, so a null connection reaches the constructor unchanged.
  public static AnalyticsStore newInstance(PlayerServiceConnection playerServiceConnection) {
    return new AnalyticsStore(playerServiceConnection);
  }
}
