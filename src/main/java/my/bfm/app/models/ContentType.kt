/*
 * Lists content kinds mapped from JSON strings by Gson, and because Empty has no SerializedName,
 * Gson matches it only by its constant name.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class ContentType {
    @SerializedName("podcast")
    Podcast,

    @SerializedName("video")
    Video,

    @SerializedName("playlist")
    Playlist,

    @SerializedName("article")
    Article,

    @SerializedName("event")
    Event,

    @SerializedName("show")
    Show,

    @SerializedName("topic")
    Topic,

    @SerializedName("guest")
    Guest,

    Empty
}
