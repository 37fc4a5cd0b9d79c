/*
 * Supplies the page API to the dependency graph by handing the Retrofit instance from its provider
 * to the module's providePageApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.PageApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePageApiFactory implements Factory<PageApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePageApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PageApi get() {
    // Each call fetches Retrofit and calls the module again; this factory caches nothing.
    return providePageApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePageApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePageApiFactory(module, retrofitProvider);
  }

  public static PageApi providePageApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module is rejected here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePageApi(retrofit));
  }
}
