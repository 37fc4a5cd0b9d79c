/*
 * Builds DownloadViewModel instances for Dagger from a held Provider of DownloadStore. create and
 * the constructor only store that provider, so nothing is built until get runs.
 */
package my.bfm.app.ui.download;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.DownloadStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadStore> downloadStoreProvider;

  public DownloadViewModel_Factory(Provider<DownloadStore> downloadStoreProvider) {
    this.downloadStoreProvider = downloadStoreProvider;
  }

  @Override
  public DownloadViewModel get() {
    // Asks the provider for a store on each call and returns a new view model wired to that store.
    return newInstance(downloadStoreProvider.get());
  }

  public static DownloadViewModel_Factory create(Provider<DownloadStore> downloadStoreProvider) {
    return new DownloadViewModel_Factory(downloadStoreProvider);
  }

  public static DownloadViewModel newInstance(DownloadStore downloadStore) {
    return new DownloadViewModel(downloadStore);
  }
}
