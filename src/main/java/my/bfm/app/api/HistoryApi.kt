/*
 * Retrofit endpoints that read the user's history and post one update, which the server returns as
 * a HistoryItem.
 */
package my.bfm.app.api

import my.bfm.app.models.HistoryItem
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HistoryApi {

    @GET("me/history")
    suspend fun fetchHistory(): retrofit2.Response<List<HistoryItem>>

    @POST("me/history")
    suspend fun updateHistory(@Body requestBody: RequestBody): retrofit2.Response<HistoryItem>

}
