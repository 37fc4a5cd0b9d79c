/*
 * Builds a DownloadStore from a Context, the Android DownloadManager and an AnalyticsStore, each
 * resolved from its own Provider only when get() is called. Java evaluates arguments left to
 * right, so the providers are asked in exactly that order, and if one throws, the later ones are
 * not asked. newInstance adds no checks and maps the three values by position onto the
 * constructor.
 */
package my.bfm.app.services;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadStore_Factory implements Factory<DownloadStore> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public DownloadStore_Factory(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.contextProvider = contextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public DownloadStore get() {
    // Resolves all three dependencies again on each call. Two DownloadStore objects therefore
    // share an AnalyticsStore only if that Provider itself returns a shared one.
    return newInstance(contextProvider.get(), downloadManagerProvider.get(), analyticsStoreProvider.get());
  }

  public static DownloadStore_Factory create(Provider<Context> contextProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new DownloadStore_Factory(contextProvider, downloadManagerProvider, analyticsStoreProvider);
  }

  public static DownloadStore newInstance(Context context, DownloadManager downloadManager,
      AnalyticsStore analyticsStore) {
    // Any null argument passes through unchanged to the DownloadStore constructor.
    return new DownloadStore(context, downloadManager, analyticsStore);
  }
}
