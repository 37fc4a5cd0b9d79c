/*
 * Retrofit endpoints for the signed-in user's followed items: listing them, following or
 * unfollowing one by id, and replacing the set through a posted body.
 */
package my.bfm.app.api

import my.bfm.app.models.FollowItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FollowApi {

    @GET("me/following")
    suspend fun fetchFollowItems(): retrofit2.Response<List<FollowItem>>

    /**
     * The kind of item being followed travels as a "type" request header rather than in the path,
     * alongside the id.
     */
    @PUT("me/following/{id}")
    suspend fun follow(
        @Path("id") id: String,
        @Header("type") type: String
    ): retrofit2.Response<FollowItem>

    @DELETE("me/following/{id}")
    suspend fun unfollow(
        @Path("id") id: String,
        @Header("type") type: String
    ): retrofit2.Response<Unit>

    @POST("me/following")
    suspend fun updateFollowing(
        @Body payload: RequestBody
    ): retrofit2.Response<List<FollowItem>>

}
