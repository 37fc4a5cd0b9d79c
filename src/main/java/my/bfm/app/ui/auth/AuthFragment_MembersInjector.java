/*
 * Fills the googleSignInClient field of an AuthFragment. injectMembers asks the stored provider
 * for a client on each call and passes it to the static injectGoogleSignInClient, which assigns
 * the field directly.
 */
package my.bfm.app.ui.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public AuthFragment_MembersInjector(Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new AuthFragment_MembersInjector(googleSignInClientProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
  }

  public static void injectGoogleSignInClient(AuthFragment instance,
      GoogleSignInClient googleSignInClient) {
    // Direct assignment needs the field to be visible from this package, so making it private
    // would break this line.
    instance.googleSignInClient = googleSignInClient;
  }
}
