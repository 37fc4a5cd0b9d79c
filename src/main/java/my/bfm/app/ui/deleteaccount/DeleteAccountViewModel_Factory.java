/*
 * Builds DeleteAccountViewModel instances for Dagger from held Providers of UserStore and
 * AnalyticsStore. create and the constructor only store them, so no dependency is fetched until
 * get runs.
 */
package my.bfm.app.ui.deleteaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.AnalyticsStore;
import my.bfm.app.services.UserStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public DeleteAccountViewModel_Factory(Provider<UserStore> userStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.userStoreProvider = userStoreProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Fetches the user store first and the analytics store second, matching newInstance's
    // parameter order. Each get produces a new view model from whatever the providers return at
    // that moment.
    return newInstance(userStoreProvider.get(), analyticsStoreProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(Provider<UserStore> userStoreProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new DeleteAccountViewModel_Factory(userStoreProvider, analyticsStoreProvider);
  }

  public static DeleteAccountViewModel newInstance(UserStore userStore,
      AnalyticsStore analyticsStore) {
    return new DeleteAccountViewModel(userStore, analyticsStore);
  }
}
