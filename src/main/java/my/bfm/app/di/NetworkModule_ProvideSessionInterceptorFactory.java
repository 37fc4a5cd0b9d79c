/*
 * Produces a SessionInterceptor by giving NetworkModule.provideSessionInterceptor a FirebaseAuth
 * taken from a Provider at the moment get() is called. It has the same shape as the
 * SessionAuthenticator factory beside it, but it calls a separate module method.
 */
package my.bfm.app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.di.interceptor.SessionInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideSessionInterceptorFactory implements Factory<SessionInterceptor> {
  private final NetworkModule module;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public NetworkModule_ProvideSessionInterceptorFactory(NetworkModule module,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.module = module;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public SessionInterceptor get() {
    // Resolves FirebaseAuth first; if that provider throws, the module method is never reached.
    return provideSessionInterceptor(module, firebaseAuthProvider.get());
  }

  public static NetworkModule_ProvideSessionInterceptorFactory create(NetworkModule module,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new NetworkModule_ProvideSessionInterceptorFactory(module, firebaseAuthProvider);
  }

  public static SessionInterceptor provideSessionInterceptor(NetworkModule instance,
      FirebaseAuth firebaseAuth) {
    // Rejects a null result from the module with a NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInterceptor(firebaseAuth));
  }
}
