/*
 * Supplies the car play API to the dependency graph by handing the Retrofit instance from its
 * provider to the module's provideCarPlayApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.CarPlayApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCarPlayApiFactory implements Factory<CarPlayApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideCarPlayApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarPlayApi get() {
    // Each call fetches Retrofit afresh and calls the module again; this class keeps no instance
    // of its own.
    return provideCarPlayApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideCarPlayApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideCarPlayApiFactory(module, retrofitProvider);
  }

  public static CarPlayApi provideCarPlayApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideCarPlayApi(retrofit));
  }
}
