/*
 * Supplies a GoogleSignInClient to the dependency graph. It resolves a Context and a
 * GoogleSignInOptions from their two providers and passes both to the module's
 * provideGoogleSignInClient method.
 */
package my.bfm.app.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  public AuthModule_ProvideGoogleSignInClientFactory(AuthModule module,
      Provider<Context> contextProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.googleSignInOptionsProvider = googleSignInOptionsProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // The Context is resolved before the options, and both are resolved again on every call.
    // Because nothing is cached here, each get may build a fresh client unless the module returns
    // a shared one.
    return provideGoogleSignInClient(module, contextProvider.get(), googleSignInOptionsProvider.get());
  }

  public static AuthModule_ProvideGoogleSignInClientFactory create(AuthModule module,
      Provider<Context> contextProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    return new AuthModule_ProvideGoogleSignInClientFactory(module, contextProvider, googleSignInOptionsProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(AuthModule instance, Context context,
      GoogleSignInOptions googleSignInOptions) {
    // Throws a NullPointerException if the module returns a null client, so injection sites can
    // rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInClient(context, googleSignInOptions));
  }
}
