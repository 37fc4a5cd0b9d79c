/*
 * Supplies a token string to the dependency graph by passing a Context, taken from its provider,
 * to the module's provideGoogleRequestToken method.
 */
package my.bfm.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGoogleRequestTokenFactory implements Factory<String> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideGoogleRequestTokenFactory(AuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is resolved on every call, and the module is asked again each time; no string is
    // kept here.
    return provideGoogleRequestToken(module, contextProvider.get());
  }

  public static AuthModule_ProvideGoogleRequestTokenFactory create(AuthModule module,
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideGoogleRequestTokenFactory(module, contextProvider);
  }

  public static String provideGoogleRequestToken(AuthModule instance, Context context) {
    // A null token from the module fails at once with a NullPointerException, so consumers never
    // see a null string.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleRequestToken(context));
  }
}
