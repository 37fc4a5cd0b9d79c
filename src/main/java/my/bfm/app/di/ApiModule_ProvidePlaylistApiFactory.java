/*
 * Supplies the playlist API to the dependency graph by passing a Retrofit instance, taken from its
 * provider, to the module's providePlaylistApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.PlaylistApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePlaylistApiFactory implements Factory<PlaylistApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePlaylistApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaylistApi get() {
    // No instance is kept: each get resolves Retrofit through the provider and asks the module
    // again.
    return providePlaylistApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePlaylistApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePlaylistApiFactory(module, retrofitProvider);
  }

  public static PlaylistApi providePlaylistApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so a null API never reaches
    // a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistApi(retrofit));
  }
}
