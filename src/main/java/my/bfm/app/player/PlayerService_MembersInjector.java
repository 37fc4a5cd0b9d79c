/*
 * Fills three fields on a PlayerService that already exists. injectMembers takes one value from
 * each Provider, in the order player store, user store, download store, and writes it through the
 * static inject methods. Those methods can also be called alone with a value already in hand. The
 * fields are written directly, so they must be visible from this package, and they stay unset
 * until injection runs, which rules out using them in the service's constructor.
 */
package my.bfm.app.player;

import dagger.MembersInjector;

import javax.inject.Provider;

import my.bfm.app.services.DownloadStore;
import my.bfm.app.services.PlayerStore;
import my.bfm.app.services.UserStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  // Each of the three Providers is queried anew on every injectMembers call.
  private final Provider<PlayerStore> playerStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<DownloadStore> downloadStoreProvider;

  public PlayerService_MembersInjector(Provider<PlayerStore> playerStoreProvider,
      Provider<UserStore> userStoreProvider, Provider<DownloadStore> downloadStoreProvider) {
    this.playerStoreProvider = playerStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.downloadStoreProvider = downloadStoreProvider;
  }

  public static MembersInjector<PlayerService> create(Provider<PlayerStore> playerStoreProvider,
      Provider<UserStore> userStoreProvider, Provider<DownloadStore> downloadStoreProvider) {
    return new PlayerService_MembersInjector(playerStoreProvider, userStoreProvider, downloadStoreProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    injectPlayerStore(instance, playerStoreProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectDownloadStore(instance, downloadStoreProvider.get());
  }

  public static void injectPlayerStore(PlayerService instance, PlayerStore playerStore) {
    // Overwrites any existing value without a check; a null passed in is stored as is.
    instance.playerStore = playerStore;
  }

  public static void injectUserStore(PlayerService instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectDownloadStore(PlayerService instance, DownloadStore downloadStore) {
    instance.downloadStore = downloadStore;
  }
}
