/*
 * Retrofit endpoint that fetches the ad components attached to one content item by id.
 */
package my.bfm.app.api

import my.bfm.app.models.components.AdComponent
import retrofit2.http.GET
import retrofit2.http.Path

interface AdsApi {

    @GET("contents/{id}/ads")
    suspend fun fetchContentAds(@Path("id") id: String): retrofit2.Response<List<AdComponent>>

}
