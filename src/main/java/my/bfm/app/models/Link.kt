/*
 * A typed link with text, an image URL and a target URL.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class Link(
    val type: LinkType?,
    val text: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    val url: String?
)
