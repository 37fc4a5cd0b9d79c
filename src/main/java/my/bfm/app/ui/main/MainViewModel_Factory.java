/*
 * Builds MainViewModel instances for Dagger from three providers stored by the constructor. Each
 * get call asks every provider for a value, in the order connectivity, download, then
 * notification, and hands the values to newInstance, which passes them to the view model's
 * constructor. create only wraps the providers, so no dependency is resolved until get runs.
 */
package my.bfm.app.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.ConnectivityStore;
import my.bfm.app.services.DownloadStore;
import my.bfm.app.services.NotificationService;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ConnectivityStore> connectivityStoreProvider;

  private final Provider<DownloadStore> downloadStoreProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public MainViewModel_Factory(Provider<ConnectivityStore> connectivityStoreProvider,
      Provider<DownloadStore> downloadStoreProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.connectivityStoreProvider = connectivityStoreProvider;
    this.downloadStoreProvider = downloadStoreProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read on every call and nothing is cached here, so each call builds a new view
    // model, and whether the stores are shared depends on how the providers are scoped.
    return newInstance(connectivityStoreProvider.get(), downloadStoreProvider.get(), notificationServiceProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<ConnectivityStore> connectivityStoreProvider,
      Provider<DownloadStore> downloadStoreProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new MainViewModel_Factory(connectivityStoreProvider, downloadStoreProvider, notificationServiceProvider);
  }

  /**
   * Skips the providers so callers can build the view model from instances they already hold.
   */
  public static MainViewModel newInstance(ConnectivityStore connectivityStore,
      DownloadStore downloadStore, NotificationService notificationService) {
    return new MainViewModel(connectivityStore, downloadStore, notificationService);
  }
}
