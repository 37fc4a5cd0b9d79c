/*
 * Supplies GoogleSignInOptions to the dependency graph by passing the string from its provider to
 * the module's provideGoogleSignInOptions method.
 */
package my.bfm.app.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final AuthModule module;

  private final Provider<String> googleRequestIdTokenProvider;

  public AuthModule_ProvideGoogleSignInOptionsFactory(AuthModule module,
      Provider<String> googleRequestIdTokenProvider) {
    this.module = module;
    this.googleRequestIdTokenProvider = googleRequestIdTokenProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    // The token string is fetched from its provider on each call, so any change in what that
    // provider returns shows up in the next options built.
    return provideGoogleSignInOptions(module, googleRequestIdTokenProvider.get());
  }

  public static AuthModule_ProvideGoogleSignInOptionsFactory create(AuthModule module,
      Provider<String> googleRequestIdTokenProvider) {
    return new AuthModule_ProvideGoogleSignInOptionsFactory(module, googleRequestIdTokenProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(AuthModule instance,
      String googleRequestIdToken) {
    // A null result from the module becomes a NullPointerException here instead of null options.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInOptions(googleRequestIdToken));
  }
}
