/*
 * Produces a NotificationService from a Context and an Android NotificationManager. get() takes
 * both from their Providers, Context first, and passes them to newInstance, a plain constructor
 * call that callers holding both values can use directly.
 */
package my.bfm.app.services;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationService_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationService get() {
    // Builds a fresh NotificationService on every call; this class never reuses an earlier one.
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationService_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationService_Factory(contextProvider, notificationManagerProvider);
  }

  public static NotificationService newInstance(Context context,
      NotificationManager notificationManager) {
    // Neither argument is checked here, so nulls reach the NotificationService constructor.
    return new NotificationService(context, notificationManager);
  }
}
