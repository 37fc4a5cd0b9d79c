/*
 * Unlike Action's, this contentLink is declared non-null and maps from the content_link key.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class Asset(
    val id: String,
    @SerializedName("content_link") val contentLink: ContentLink,
)
