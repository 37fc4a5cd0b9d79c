/*
 * Retrofit endpoints that load server-described Page layouts: fixed paths for named screens, one
 * by content id, and one by arbitrary URL. Every method returns the raw retrofit2.Response, so
 * HTTP error statuses arrive as unsuccessful responses rather than exceptions.
 */
package my.bfm.app.api

import my.bfm.app.models.Page
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Url

interface PageApi {

    /**
     * Every page call takes an "anchor" header; a null anchor makes Retrofit omit the header.
     */
    @GET("pages/home")
    suspend fun fetchHomePage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/for_you")
    suspend fun fetchForYouPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/playlist")
    suspend fun fetchPlaylistPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/continue_listening")
    suspend fun fetchContinueListeningPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/interests")
    suspend fun fetchInterestsPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/discover")
    suspend fun fetchDiscoverPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/onboarding_interests")
    suspend fun fetchOnboardingInterestsPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/onboarding_shows")
    suspend fun fetchOnboardingShowsPage(@Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET
    suspend fun fetchPage(@Url url: String, @Header("anchor") anchor: String?): retrofit2.Response<Page>

    /**
     * Retrofit URL-encodes the id into the path, so an id containing a slash stays a single
     * segment.
     */
    @GET("pages/{id}")
    suspend fun fetchContentPage(@Path("id") id: String, @Header("anchor") anchor: String?): retrofit2.Response<Page>

    @GET("pages/upcoming_shows")
    suspend fun fetchUpcomingShows(@Header("anchor") anchor: String?): retrofit2.Response<Page>


}
