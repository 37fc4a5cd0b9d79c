/*
 * Supplies the follow API to the dependency graph by passing a Retrofit instance, taken from its
 * provider, to the module's provideFollowApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.FollowApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFollowApiFactory implements Factory<FollowApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideFollowApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowApi get() {
    // No caching: every get resolves Retrofit through the provider and asks the module for a new
    // result.
    return provideFollowApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideFollowApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideFollowApiFactory(module, retrofitProvider);
  }

  public static FollowApi provideFollowApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so a null API never reaches a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowApi(retrofit));
  }
}
