/*
 * Supplies the network interceptor to the dependency graph by passing a Context, taken from its
 * provider, to the module's provideNetworkInterceptor method.
 */
package my.bfm.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.di.interceptor.NetworkInterceptor;

public final class NetworkModule_ProvideNetworkInterceptorFactory implements Factory<NetworkInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInterceptor get() {
    // The Context is resolved and the module called on every get, so this class keeps no
    // interceptor between calls.
    return provideNetworkInterceptor(module, contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkInterceptorFactory(module, contextProvider);
  }

  public static NetworkInterceptor provideNetworkInterceptor(NetworkModule instance,
      Context context) {
    // Throws a NullPointerException if the module returns null, so the HTTP client never receives
    // a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInterceptor(context));
  }
}
