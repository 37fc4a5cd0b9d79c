/*
 * Creates a ProfileViewModel from its one dependency. get pulls a UserStore from the provider on
 * every call and hands it to newInstance, which calls the constructor, so each get returns a new
 * view model.
 */
package my.bfm.app.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.services.UserStore;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserStore> userStoreProvider;

  public ProfileViewModel_Factory(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(userStoreProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserStore> userStoreProvider) {
    return new ProfileViewModel_Factory(userStoreProvider);
  }

  public static ProfileViewModel newInstance(UserStore userStore) {
    return new ProfileViewModel(userStore);
  }
}
