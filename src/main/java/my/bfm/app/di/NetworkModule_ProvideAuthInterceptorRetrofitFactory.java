/*
 * Supplies a Retrofit instance to the dependency graph by handing an OkHttpClient and a Gson
 * converter factory, each taken from its own provider, to the module's
 * provideAuthInterceptorRetrofit method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideAuthInterceptorRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideAuthInterceptorRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the converter factory, and both are resolved again on every
    // call. The module is asked for a new Retrofit each time, so reuse depends on the module or on
    // whatever wraps this factory.
    return provideAuthInterceptorRetrofit(module, clientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideAuthInterceptorRetrofitFactory(module, clientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideAuthInterceptorRetrofit(NetworkModule instance, OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    // Throws a NullPointerException if the module returns null rather than passing a null Retrofit
    // on to the API factories.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptorRetrofit(client, gsonConverterFactory));
  }
}
