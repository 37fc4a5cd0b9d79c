/*
 * A search result that carries only an image URL, read from image_url.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class MediaSearchResult(
    @SerializedName("image_url")
    val imageUrl: String?
)
