/*
 * Builds VideoPlayerViewModel instances for Dagger from an AnalyticsStore provider and a
 * HistoryStore provider. The two providers are held from construction, and each get call pulls
 * both stores and passes them to newInstance.
 */
package my.bfm.app.ui.videoplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.HistoryStore;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<AnalyticsStore> analyticsStoreProvider;

  private final Provider<HistoryStore> historyStoreProvider;

  public VideoPlayerViewModel_Factory(Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<HistoryStore> historyStoreProvider) {
    this.analyticsStoreProvider = analyticsStoreProvider;
    this.historyStoreProvider = historyStoreProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Both providers are queried on every call, so any sharing of stores between view models
    // depends on how those providers are scoped. Java evaluates the arguments left to right, so
    // analytics is fetched first.
    return newInstance(analyticsStoreProvider.get(), historyStoreProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(
      Provider<AnalyticsStore> analyticsStoreProvider,
      Provider<HistoryStore> historyStoreProvider) {
    return new VideoPlayerViewModel_Factory(analyticsStoreProvider, historyStoreProvider);
  }

  /**
   * Builds the view model directly from stores the caller already holds, with no providers
   * involved.
   */
  public static VideoPlayerViewModel newInstance(AnalyticsStore analyticsStore,
      HistoryStore historyStore) {
    return new VideoPlayerViewModel(analyticsStore, historyStore);
  }
}
