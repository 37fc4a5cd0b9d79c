/*
 * Builds UserStore instances for Dagger from six providers: shared preferences, Firebase auth, the
 * network request manager, the profile API, the Google sign-in client and the analytics store. The
 * constructor, or create, only stores the providers. Each get call asks all six for a value and
 * passes them to newInstance, which calls the UserStore constructor in the same argument order.
 * Calling newInstance directly skips the providers when the objects are already built.
 */
package my.bfm.app.services;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import my.bfm.app.api.ProfileApi;

public final class UserStore_Factory implements Factory<UserStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<NetworkRequestManager> networkRequestManagerProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<AnalyticsStore> analyticsStoreProvider;

  public UserStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.networkRequestManagerProvider = networkRequestManagerProvider;
    this.profileApiProvider = profileApiProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.analyticsStoreProvider = analyticsStoreProvider;
  }

  @Override
  public UserStore get() {
    // Each provider is queried in constructor order on every call and no value is cached here, so
    // whether an object is new or shared depends on how each provider was bound.
    return newInstance(sharedPreferencesProvider.get(), firebaseAuthProvider.get(), networkRequestManagerProvider.get(), profileApiProvider.get(), googleSignInClientProvider.get(), analyticsStoreProvider.get());
  }

  public static UserStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<NetworkRequestManager> networkRequestManagerProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<AnalyticsStore> analyticsStoreProvider) {
    return new UserStore_Factory(sharedPreferencesProvider, firebaseAuthProvider, networkRequestManagerProvider, profileApiProvider, googleSignInClientProvider, analyticsStoreProvider);
  }

  /**
   * Parameter order must track the UserStore constructor exactly, because get passes the six
   * values by position.
   */
  public static UserStore newInstance(SharedPreferences sharedPreferences,
      FirebaseAuth firebaseAuth, NetworkRequestManager networkRequestManager, ProfileApi profileApi,
      GoogleSignInClient googleSignInClient, AnalyticsStore analyticsStore) {
    return new UserStore(sharedPreferences, firebaseAuth, networkRequestManager, profileApi, googleSignInClient, analyticsStore);
  }
}
