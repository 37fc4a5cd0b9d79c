/*
 * Dagger factory behind the ConnectivityManager binding. It stores the module and a Context
 * provider and, on each get, passes a freshly provided Context to the static
 * provideConnectivityManager. That method calls the module and guards the result with
 * checkNotNullFromProvides, so a null service fails at once instead of being injected.
 */
package my.bfm.app.di;

import android.net.ConnectivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemServiceModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServiceModule module;

  private final Provider<Context> contextProvider;

  public SystemServiceModule_ProvideConnectivityManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is taken from the provider on every call rather than once at construction.
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static SystemServiceModule_ProvideConnectivityManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
    return new SystemServiceModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(SystemServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
