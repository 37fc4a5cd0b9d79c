/*
 * Supplies an OkHttpClient to the dependency graph. The client is built by the module from three
 * collaborators: a session authenticator, a session interceptor and a network interceptor. Each
 * one comes from its own provider, so how each is built or shared is decided outside this class.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.di.interceptor.NetworkInterceptor;
import my.bfm.app.di.interceptor.SessionAuthenticator;
import my.bfm.app.di.interceptor.SessionInterceptor;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthInterceptorHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SessionAuthenticator> sessionAuthenticatorProvider;

  private final Provider<SessionInterceptor> sessionInterceptorProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public NetworkModule_ProvideAuthInterceptorHttpClientFactory(NetworkModule module,
      Provider<SessionAuthenticator> sessionAuthenticatorProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.module = module;
    this.sessionAuthenticatorProvider = sessionAuthenticatorProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are resolved in argument order on every call: authenticator, then
    // session interceptor, then network interceptor. The module is then asked for a client again,
    // so this class never reuses a client between calls.
    return provideAuthInterceptorHttpClient(module, sessionAuthenticatorProvider.get(), sessionInterceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorHttpClientFactory create(
      NetworkModule module,
      Provider<SessionAuthenticator> sessionAuthenticatorProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new NetworkModule_ProvideAuthInterceptorHttpClientFactory(module, sessionAuthenticatorProvider, sessionInterceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient provideAuthInterceptorHttpClient(NetworkModule instance,
      SessionAuthenticator sessionAuthenticator, SessionInterceptor sessionInterceptor,
      NetworkInterceptor networkInterceptor) {
    // The module builds the client from the three parts. If it returns null,
    // checkNotNullFromProvides throws a NullPointerException, so a null client never reaches
    // Retrofit or any other consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptorHttpClient(sessionAuthenticator, sessionInterceptor, networkInterceptor));
  }
}
