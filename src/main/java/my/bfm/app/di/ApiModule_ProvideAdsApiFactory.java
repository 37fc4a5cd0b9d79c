/*
 * Supplies the ads API to the dependency graph by passing a Retrofit instance, taken from its
 * provider, to the module's provideAdsApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.AdsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAdsApiFactory implements Factory<AdsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAdsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdsApi get() {
    // Nothing is cached here: each call pulls a Retrofit from the provider and asks the module
    // again.
    return provideAdsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideAdsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAdsApiFactory(module, retrofitProvider);
  }

  public static AdsApi provideAdsApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so no null API reaches a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsApi(retrofit));
  }
}
