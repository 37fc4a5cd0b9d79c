/*
 * Produces ConnectivityStore objects around a ConnectivityManager taken from its Provider when
 * get() runs. newInstance is the bare constructor call, shared by get() and by any caller that
 * already has a manager.
 */
package my.bfm.app.services;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityStore_Factory implements Factory<ConnectivityStore> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityStore_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityStore get() {
    // Builds a new ConnectivityStore on every call, with no caching in this class.
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectivityStore_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityStore_Factory(connectivityManagerProvider);
  }

  // A null manager is passed straight to the constructor, since nothing here checks it.
  public static ConnectivityStore newInstance(ConnectivityManager connectivityManager) {
    return new ConnectivityStore(connectivityManager);
  }
}
