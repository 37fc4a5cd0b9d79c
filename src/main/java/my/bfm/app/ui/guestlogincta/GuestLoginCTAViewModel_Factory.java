/*
 * Builds GuestLoginCTAViewModel instances for Dagger from a held Provider of AnalyticsStore.
 * create and the constructor only store that provider, so nothing is built until get runs.
 */
package my.bfm.app.ui.guestlogincta;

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
public final class GuestLoginCTAViewModel_Factory implements Factory<GuestLoginCTAViewModel> {
  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public GuestLoginCTAViewModel_Factory(Provider<AnalyticsStore> analyticsStoreProvider) {
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public GuestLoginCTAViewModel get() {
    // Asks the provider for a store on every call, so each get returns a new view model wired to
    // whatever store the provider hands back.
    return newInstance(analyticsStoreProvider.get());
  }

  public static GuestLoginCTAViewModel_Factory create(
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new GuestLoginCTAViewModel_Factory(analyticsStoreProvider);
  }

  public static GuestLoginCTAViewModel newInstance(AnalyticsStore analyticsStore) {
    return new GuestLoginCTAViewModel(analyticsStore);
  }
}
