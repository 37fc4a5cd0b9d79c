/*
 * Builds OnAirInfoViewModel for Dagger from one AnalyticsStore provider. get reads the provider on
 * each call and passes the result to newInstance, while create only wraps the provider without
 * resolving it.
 */
package my.bfm.app.ui.onairinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;

public final class OnAirInfoViewModel_Factory implements Factory<OnAirInfoViewModel> {
  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public OnAirInfoViewModel_Factory(Provider<AnalyticsStore> analyticsStoreProvider) {
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public OnAirInfoViewModel get() {
    return newInstance(analyticsStoreProvider.get());
  }

  public static OnAirInfoViewModel_Factory create(Provider<AnalyticsStore> analyticsStoreProvider) {
    return new OnAirInfoViewModel_Factory(analyticsStoreProvider);
  }

  /**
   * Builds the view model directly, without going through the provider.
   */
  public static OnAirInfoViewModel newInstance(AnalyticsStore analyticsStore) {
    return new OnAirInfoViewModel(analyticsStore);
  }
}
