/*
 * Builds the app's Retrofit service interfaces from the single Retrofit instance in the Hilt
 * singleton graph. Each provider calls Retrofit.create for one API interface and is scoped
 * @Singleton. Every injection site therefore shares one proxy per interface, and all of them send
 * requests through the same base URL, Gson converter and OkHttp client configured in
 * NetworkModule.
 */
package my.bfm.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import my.bfm.app.api.AdsApi
import my.bfm.app.api.CarPlayApi
import my.bfm.app.api.FollowApi
import my.bfm.app.api.HistoryApi
import my.bfm.app.api.OnboardingApi
import my.bfm.app.api.PageApi
import my.bfm.app.api.PlaylistApi
import my.bfm.app.api.ProfileApi
import my.bfm.app.api.ReminderApi
import my.bfm.app.api.SearchApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * The return type is inferred from Retrofit.create, so each provider binds exactly the
     * interface class passed in. A new API interface needs one more provider of this same shape.
     */
    @Singleton
    @Provides
    fun providePageApi(retrofit: Retrofit) = retrofit.create(PageApi::class.java)

    @Singleton
    @Provides
    fun provideProfileApi(retrofit: Retrofit) = retrofit.create(ProfileApi::class.java)

    @Singleton
    @Provides
    fun provideSearchApi(retrofit: Retrofit) = retrofit.create(SearchApi::class.java)

    @Singleton
    @Provides
    fun providePlaylistApi(retrofit: Retrofit) = retrofit.create(PlaylistApi::class.java)

    @Singleton
    @Provides
    fun provideReminderApi(retrofit: Retrofit) = retrofit.create(ReminderApi::class.java)

    @Singleton
    @Provides
    fun provideOnboardingApi(retrofit: Retrofit) = retrofit.create(OnboardingApi::class.java)

    @Singleton
    @Provides
    fun provideFollowApi(retrofit: Retrofit) = retrofit.create(FollowApi::class.java)

    @Singleton
    @Provides
    fun provideHistoryApi(retrofit: Retrofit) = retrofit.create(HistoryApi::class.java)

    @Singleton
    @Provides
    fun provideCarPlayApi(retrofit: Retrofit) = retrofit.create(CarPlayApi::class.java)

    @Singleton
    @Provides
    fun provideAdsApi(retrofit: Retrofit) = retrofit.create(AdsApi::class.java)
}
