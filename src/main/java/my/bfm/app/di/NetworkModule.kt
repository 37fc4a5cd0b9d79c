/*
 * Wires the HTTP stack that every API interface uses. One FirebaseAuth instance feeds both the
 * header-adding SessionInterceptor and the token-refreshing SessionAuthenticator. Those two, plus
 * the connectivity-checking NetworkInterceptor, go into a single OkHttpClient, and Retrofit pairs
 * that client with a Gson converter that has a custom Component deserializer. Each binding is a
 * singleton, so all requests share one client, one token source and one converter.
 */
package my.bfm.app.di

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import my.bfm.app.BuildConfig
import my.bfm.app.api.ComponentDeserializer
import my.bfm.app.di.interceptor.NetworkInterceptor
import my.bfm.app.di.interceptor.SessionAuthenticator
import my.bfm.app.di.interceptor.SessionInterceptor
import my.bfm.app.models.components.Component
import my.bfm.app.services.NetworkRequestManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideAuthInterceptorHttpClient(
        sessionAuthenticator: SessionAuthenticator,
        sessionInterceptor: SessionInterceptor,
        networkInterceptor: NetworkInterceptor
    ): OkHttpClient {

        // Interceptors run in the order they are added, so an offline device fails at the
        // connectivity check before SessionInterceptor fetches a token. The authenticator runs
        // only after a response comes back with a 401 challenge.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(networkInterceptor)
            .addInterceptor(sessionInterceptor)
            .authenticator(sessionAuthenticator)
            .build()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {
        val gsonBuilder = GsonBuilder()
        // Registering the adapter for Component means any value declared as Component is parsed by
        // ComponentDeserializer rather than by Gson's default reflection.
        gsonBuilder.registerTypeAdapter(Component::class.java, ComponentDeserializer())
        val gson = gsonBuilder.create()
        return GsonConverterFactory.create(gson)
    }

    /**
     * A bfm.baseUrl JVM system property, when set, overrides the build-time BASE_URL for every
     * API.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptorRetrofit(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("bfm.baseUrl") ?: BuildConfig.BASE_URL)
            .addConverterFactory(gsonConverterFactory)
            .client(client)
            .build()

    @Provides
    @Singleton
    fun provideNetworkRequestManager(): NetworkRequestManager {
        return NetworkRequestManager()
    }

    @Provides
    @Singleton
    fun provideFirebaseAuth() = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun provideSessionInterceptor(firebaseAuth: FirebaseAuth): SessionInterceptor {
        return SessionInterceptor(firebaseAuth)
    }

    @Provides
    @Singleton
    fun provideNetworkInterceptor(@ApplicationContext context: Context): NetworkInterceptor {
        return NetworkInterceptor(context)
    }

    @Provides
    @Singleton
    fun provideSessionAuthenticator(firebaseAuth: FirebaseAuth): SessionAuthenticator {
        return SessionAuthenticator(firebaseAuth)
    }
}
