/*
 * Builds a SessionAuthenticator by passing a FirebaseAuth to
 * NetworkModule.provideSessionAuthenticator. The FirebaseAuth comes from a Provider and is fetched
 * only when get() runs, not when the factory is built. The static create and provide methods let
 * callers build the factory or produce a value directly.
 */
package my.bfm.app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.di.interceptor.SessionAuthenticator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideSessionAuthenticatorFactory implements Factory<SessionAuthenticator> {
  private final NetworkModule module;

  // Kept as a Provider so that FirebaseAuth is resolved on each get() rather than once at
  // construction.
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public NetworkModule_ProvideSessionAuthenticatorFactory(NetworkModule module,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.module = module;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public SessionAuthenticator get() {
    return provideSessionAuthenticator(module, firebaseAuthProvider.get());
  }

  public static NetworkModule_ProvideSessionAuthenticatorFactory create(NetworkModule module,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new NetworkModule_ProvideSessionAuthenticatorFactory(module, firebaseAuthProvider);
  }

  public static SessionAuthenticator provideSessionAuthenticator(NetworkModule instance,
      FirebaseAuth firebaseAuth) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionAuthenticator(firebaseAuth));
  }
}
