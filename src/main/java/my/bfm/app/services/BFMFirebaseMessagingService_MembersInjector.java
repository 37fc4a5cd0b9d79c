/*
 * Assigns notificationService and userStore onto a BFMFirebaseMessagingService that has already
 * been created. injectMembers takes one value from each Provider, notification service first, and
 * writes it through the static helpers. Those helpers can also be called on their own with a ready
 * value. The fields are set by direct assignment, so they must be reachable from this package, and
 * they hold no injected value until this runs.
 */
package my.bfm.app.services;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BFMFirebaseMessagingService_MembersInjector implements MembersInjector<BFMFirebaseMessagingService> {
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<UserStore> userStoreProvider;

  public BFMFirebaseMessagingService_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserStore> userStoreProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<BFMFirebaseMessagingService> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserStore> userStoreProvider) {
    return new BFMFirebaseMessagingService_MembersInjector(notificationServiceProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(BFMFirebaseMessagingService instance) {
    injectNotificationService(instance, notificationServiceProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectNotificationService(BFMFirebaseMessagingService instance,
      NotificationService notificationService) {
    // Replaces whatever the field held before; null is accepted and stored.
    instance.notificationService = notificationService;
  }

  public static void injectUserStore(BFMFirebaseMessagingService instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
