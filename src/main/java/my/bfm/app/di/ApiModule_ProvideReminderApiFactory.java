/*
 * Supplies the reminder API to the dependency graph by passing a Retrofit instance, taken from its
 * provider, to the module's provideReminderApi method.
 */
package my.bfm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import my.bfm.app.api.ReminderApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReminderApiFactory implements Factory<ReminderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReminderApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReminderApi get() {
    // Nothing is cached: every get pulls Retrofit from the provider and asks the module for a new
    // result.
    return provideReminderApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReminderApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReminderApiFactory(module, retrofitProvider);
  }

  public static ReminderApi provideReminderApi(ApiModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, so no null API is ever
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReminderApi(retrofit));
  }
}
