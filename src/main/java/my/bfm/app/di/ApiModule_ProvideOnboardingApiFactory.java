/*
 * Supplies the onboarding API to the dependency graph by passing a Retrofit instance, taken from
 * its provider, to the module's provideOnboardingApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.OnboardingApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOnboardingApiFactory implements Factory<OnboardingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOnboardingApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    // Nothing is stored between calls: each get asks the provider for Retrofit and the module for
    // a new result.
    return provideOnboardingApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideOnboardingApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOnboardingApiFactory(module, retrofitProvider);
  }

  public static OnboardingApi provideOnboardingApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so callers always get a
    // non-null API.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingApi(retrofit));
  }
}
