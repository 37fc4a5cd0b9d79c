/*
 * Turns five store providers into a ContentActionViewModel. Hilt obtains one factory through
 * create, and each get() resolves the stores and hands them to newInstance, which calls the
 * constructor. Whether two view models share a store depends on how that store's provider is
 * bound.
 */
package my.bfm.app.ui.contentaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.DownloadStore;
import my.bfm.app.services.PageStore;
import my.bfm.app.services.PlaylistStore;
import my.bfm.app.services.UserStore;

/**
 * Builds a ContentActionViewModel from five store providers, asked afresh on each get().
 */
public final class ContentActionViewModel_Factory implements Factory<ContentActionViewModel> {
  /**
   * Held for the factory's lifetime; the constructor stores them without null checks.
   */
  private final Provider<PlaylistStore> playlistStoreProvider;

  private final Provider<DownloadStore> downloadStoreProvider;

  private final Provider<PageStore> pageStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  public ContentActionViewModel_Factory(Provider<PlaylistStore> playlistStoreProvider,
      Provider<DownloadStore> downloadStoreProvider, Provider<PageStore> pageStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider, Provider<UserStore> userStoreProvider) {
    this.playlistStoreProvider = playlistStoreProvider;
    this.downloadStoreProvider = downloadStoreProvider;
    this.pageStoreProvider = pageStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public ContentActionViewModel get() {
    // Providers are asked in the constructor's parameter order, and if one throws, no view model
    // is built.
    return newInstance(playlistStoreProvider.get(), downloadStoreProvider.get(),
        pageStoreProvider.get(), analyticsStoreProvider.get(), userStoreProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same arguments.
   */
  public static ContentActionViewModel_Factory create(
      Provider<PlaylistStore> playlistStoreProvider, Provider<DownloadStore> downloadStoreProvider,
      Provider<PageStore> pageStoreProvider, Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<UserStore> userStoreProvider) {
    return new ContentActionViewModel_Factory(playlistStoreProvider, downloadStoreProvider,
        pageStoreProvider, analyticsStoreProvider, userStoreProvider);
  }

  /**
   * Static, so code that already holds the five stores can build the view model without any
   * providers.
   */
  public static ContentActionViewModel newInstance(PlaylistStore playlistStore,
      DownloadStore downloadStore, PageStore pageStore, AnalyticsStore analyticsStore,
      UserStore userStore) {
    return new ContentActionViewModel(playlistStore, downloadStore, pageStore, analyticsStore,
        userStore);
  }
}
