/*
 * Supplies the search API to the dependency graph by handing the Retrofit instance from its
 * provider to the module's provideSearchApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.SearchApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSearchApiFactory implements Factory<SearchApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSearchApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // Each call resolves Retrofit and calls the module again; this class holds no result between
    // calls.
    return provideSearchApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSearchApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSearchApiFactory(module, retrofitProvider);
  }

  public static SearchApi provideSearchApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi(retrofit));
  }
}
