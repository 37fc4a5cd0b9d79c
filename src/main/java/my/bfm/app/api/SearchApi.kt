/*
 * Retrofit endpoints for text search, answered as a Page, and for album-art lookup by artist, song
 * and album.
 */
package my.bfm.app.api

import my.bfm.app.models.MediaSearchResult
import my.bfm.app.models.Page
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("search")
    suspend fun fetchSearchResults(@Query("q") query: String):
            retrofit2.Response<Page>

    /**
     * A null pixel makes Retrofit leave out that query parameter; the three names are URL-encoded
     * as query values.
     */
    @GET("media/search")
    suspend fun searchAlbumArt(
        @Query("artist_name") artistName: String,
        @Query("song_name") songName: String,
        @Query("album_name") albumName: String,
        @Query("pixel") pixel: Int?
    ): retrofit2.Response<MediaSearchResult>

}
