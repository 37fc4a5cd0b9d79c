/*
 * Builds TabViewModel for dependency injection by holding providers for FollowStore and UserStore
 * and passing their values to the constructor on each get.
 */
package my.bfm.app.ui.tabs;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.FollowStore;
import my.bfm.app.services.UserStore;

public final class TabViewModel_Factory implements Factory<TabViewModel> {
  private final Provider<FollowStore> followStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  public TabViewModel_Factory(Provider<FollowStore> followStoreProvider,
      Provider<UserStore> userStoreProvider) {
    this.followStoreProvider = followStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public TabViewModel get() {
    // Both providers are resolved again on every call, so whether the stores are shared depends on
    // how they are scoped.
    return newInstance(followStoreProvider.get(), userStoreProvider.get());
  }

  public static TabViewModel_Factory create(Provider<FollowStore> followStoreProvider,
      Provider<UserStore> userStoreProvider) {
    return new TabViewModel_Factory(followStoreProvider, userStoreProvider);
  }

  /**
   * Builds the view model directly from stores the caller already holds, without going through
   * providers.
   */
  public static TabViewModel newInstance(FollowStore followStore, UserStore userStore) {
    return new TabViewModel(followStore, userStore);
  }
}
