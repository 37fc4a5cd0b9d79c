/*
 * Retrofit endpoints that read and save the user's onboarding interests and shows as Subscription
 * lists, plus a check run after sign-in.
 */
package my.bfm.app.api

import my.bfm.app.models.Subscription
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface OnboardingApi {

    @GET("me/onboarding_interests")
    suspend fun fetchExistingInterests(): retrofit2.Response<List<Subscription>>

    @POST("me/onboarding_interests")
    suspend fun updateInterests(@Body payload: RequestBody): retrofit2.Response<Unit>

    @GET("me/onboarding_shows")
    suspend fun fetchExistingShows(): retrofit2.Response<List<Subscription>>

    @POST("me/onboarding_shows")
    suspend fun updateShows(@Body payload: RequestBody): retrofit2.Response<Unit>

    /**
     * A null destination makes Retrofit leave out the header; the response has no body, so only
     * its status carries meaning.
     */
    @GET("me/post_signin_check")
    suspend fun postSignInCheck(@Header("destination") destination: String?): retrofit2.Response<Unit>

}
