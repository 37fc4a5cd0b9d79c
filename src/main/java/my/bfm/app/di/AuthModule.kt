/*
 * Assembles the Google Sign-In client in three steps: a web client ID string read from app
 * resources, sign-in options built from that string, and the client bound to the application
 * context. All three are singletons, so the options and the client are created once per process.
 */
package my.bfm.app.di

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import my.bfm.app.R

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    @Singleton
    @Provides
    fun provideGoogleSignInClient(
        @ApplicationContext context: android.content.Context,
        googleSignInOptions: com.google.android.gms.auth.api.signin.GoogleSignInOptions
    ): com.google.android.gms.auth.api.signin.GoogleSignInClient {
        return GoogleSignIn.getClient(context, googleSignInOptions)
    }

    @Singleton
    @Provides
    fun provideGoogleSignInOptions(
        @Named("GOOGLE_REQUEST_ID_TOKEN") googleRequestIdToken: String,
    ): GoogleSignInOptions {
        // The options ask for an ID token tied to the injected client ID, as well as the account's
        // email address.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(googleRequestIdToken)
            .requestEmail()
            .build()
    }

    @Singleton
    @Provides
    @Named("GOOGLE_REQUEST_ID_TOKEN")
    fun provideGoogleRequestToken(@ApplicationContext context: android.content.Context): String {
        return context.getString(R.string.default_web_client_id)
    }
}
