/*
 * Image roles read from JSON strings, such as "thumbnail-banner" mapping to ThumbnailBanner.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class ImageKey {
    @SerializedName("default") Default,
    @SerializedName("banner") Banner,
    @SerializedName("thumbnail-banner") ThumbnailBanner,
    @SerializedName("background") Background,
    @SerializedName("featured") Featured
}
