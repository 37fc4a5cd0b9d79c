/*
 * Supplies the history API to the dependency graph by handing the Retrofit instance from its
 * provider to the module's provideHistoryApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.HistoryApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHistoryApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryApi get() {
    // Each call resolves Retrofit again and calls the module again; any reuse of one API instance
    // has to come from outside this class.
    return provideHistoryApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideHistoryApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHistoryApiFactory(module, retrofitProvider);
  }

  public static HistoryApi provideHistoryApi(ApiModule instance, Retrofit retrofit) {
    // Turns a null module result into a NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryApi(retrofit));
  }
}
