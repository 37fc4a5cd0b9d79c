/*
 * Retrofit endpoints that supply three CarPlayItem lists: the user's playlist, items to continue
 * listening to, and the latest shows.
 */
package my.bfm.app.api

import my.bfm.app.models.CarPlayItem
import retrofit2.http.GET

interface CarPlayApi {

    @GET("car_play/playlist")
    suspend fun fetchMyPlaylist(): retrofit2.Response<List<CarPlayItem>>

    @GET("car_play/continue_listening")
    suspend fun fetchContinueListening(): retrofit2.Response<List<CarPlayItem>>

    @GET("car_play/latest_shows")
    suspend fun fetchLatestShows(): retrofit2.Response<List<CarPlayItem>>

}
