/*
 * Retrofit endpoints for the user's playlist: fetch all items, add through a posted body, and
 * remove one by id; add and remove return no body.
 */
package my.bfm.app.api

import my.bfm.app.models.PlaylistItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PlaylistApi {

    @GET("me/playlist")
    suspend fun fetchPlaylist(): retrofit2.Response<List<PlaylistItem>>

    @POST("me/playlist")
    suspend fun addToPlaylist(@Body payload: RequestBody): retrofit2.Response<Unit>

    @DELETE("me/playlist/{id}")
    suspend fun removeFromPlaylist(@Path("id") id: String): retrofit2.Response<Unit>

}
