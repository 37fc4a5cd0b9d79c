/*
 * Retrofit endpoints for the signed-in account: read, patch or delete the profile, and register or
 * remove a device token.
 */
package my.bfm.app.api

import my.bfm.app.models.Profile
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfileApi {

    @GET("me")
    suspend fun fetchProfile(): retrofit2.Response<Profile>

    /**
     * The server answers a patch with the resulting Profile, so callers can take the updated state
     * from the response.
     */
    @PATCH("me")
    suspend fun updateProfile(@Body payload: RequestBody): retrofit2.Response<Profile>

    @DELETE("me")
    suspend fun deleteProfile(): retrofit2.Response<Unit>

    @POST("device_tokens")
    suspend fun updateDeviceToken(@Body payload: RequestBody): retrofit2.Response<Unit>

    /**
     * Retrofit URL-encodes the token into the path segment.
     */
    @DELETE("device_tokens/{token}")
    suspend fun deleteDeviceToken(@Path("token") token: String): retrofit2.Response<Unit>
}
