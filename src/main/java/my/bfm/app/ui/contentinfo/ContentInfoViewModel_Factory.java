/*
 * Builds ContentInfoViewModel instances for Dagger from a held Provider of AnalyticsStore. create
 * and the constructor only store that provider, so nothing is built until get runs.
 */
package my.bfm.app.ui.contentinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentInfoViewModel_Factory implements Factory<ContentInfoViewModel> {
  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public ContentInfoViewModel_Factory(Provider<AnalyticsStore> analyticsStoreProvider) {
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public ContentInfoViewModel get() {
    // Asks the provider for a store on every call, so each get returns a new view model wired to
    // whatever store the provider hands back.
    return newInstance(analyticsStoreProvider.get());
  }

  public static ContentInfoViewModel_Factory create(
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new ContentInfoViewModel_Factory(analyticsStoreProvider);
  }

  public static ContentInfoViewModel newInstance(AnalyticsStore analyticsStore) {
    return new ContentInfoViewModel(analyticsStore);
  }
}
