/*
 * Holds one content item read with Gson, where @SerializedName maps JSON keys such as published_at
 * onto these properties. Its helpers search the optional images and assets lists and return the
 * first match, or null when the list is null or nothing matches.
 */
package my.bfm.app.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Content (
    val id: String,
    val type: ContentType,
    @SerializedName("published_at") val publishedAt: Date?,
    val authors: List<String>?,
    val title: String?,
    val description: String?,
    val excerpt: String?,
    @SerializedName("duration") val durationInSeconds: Int?,
    @SerializedName("web_link_url") val webLinkUrl: String?,
    val extendedProperties: JsonObject?,
    val images: List<Image>?,
    val assets: List<Asset>?,
    val icon: Icon?,
    @SerializedName("backstage_infos") val backstageInformationList: List<BackstageInfo>?,
    val sponsor: Sponsor?
) {
    /**
     * This is computed again on each read, and it is null when no asset has an Audio link.
     */
    val audioUrl: String? get() = getContentLinkOf(ContentLinkType.Audio)?.url

    /**
     * The image is found by checking it with key, and then the same call is made again on it to
     * get the URL.
     */
    fun getFirstImageUrl(key: SourceKey? = null): String? = images?.firstOrNull { it.getFirstImageUrl(key) != null }?.getFirstImageUrl(key)

    /**
     * When several assets share the type, only the first is returned.
     */
    fun getContentLinkOf(type: ContentLinkType): ContentLink? = assets?.firstOrNull { it.contentLink.type == type }?.contentLink
}
