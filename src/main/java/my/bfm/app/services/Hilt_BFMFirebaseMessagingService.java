/*
 * Attaches BFMFirebaseMessagingService to a Hilt service component created on first use. onCreate
 * injects notificationService and userStore once, guarded by the injected flag, and
 * generatedComponent exposes the same component the injection used.
 */
package my.bfm.app.services;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint BFMFirebaseMessagingService, as Hilt would generate it: injects
 * the service in onCreate, before the subclass's own onCreate code runs.
 */
public abstract class Hilt_BFMFirebaseMessagingService extends FirebaseMessagingService
    implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BFMFirebaseMessagingService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are set before the base service's setup and
    // before any token or message callback.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field lets callers skip the lock after creation; the second null check inside
    // the lock keeps a racing thread from replacing the first manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first makes repeated inject calls do nothing.
      injected = true;
      ((BFMFirebaseMessagingService_GeneratedInjector) this.generatedComponent())
          .injectBFMFirebaseMessagingService(UnsafeCasts.<BFMFirebaseMessagingService>unsafeCast(this));
    }
  }
}
