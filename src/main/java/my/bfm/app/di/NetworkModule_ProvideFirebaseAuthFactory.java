/*
 * Supplies FirebaseAuth to the dependency graph straight from the module, with no other
 * dependencies to resolve.
 */
package my.bfm.app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final NetworkModule module;

  public NetworkModule_ProvideFirebaseAuthFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // Only the module is needed, so each call goes straight to it.
    return provideFirebaseAuth(module);
  }

  public static NetworkModule_ProvideFirebaseAuthFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFirebaseAuthFactory(module);
  }

  public static FirebaseAuth provideFirebaseAuth(NetworkModule instance) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuth());
  }
}
