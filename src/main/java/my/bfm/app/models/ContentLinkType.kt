/*
 * Lists the kinds of action a ContentLink can carry, and Gson maps each lowercase JSON string,
 * such as web_link, to the constant annotated with it.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class ContentLinkType {
    @SerializedName("navigate")
    Navigate,

    @SerializedName("audio")
    Audio,

    @SerializedName("video")
    Video,

    @SerializedName("reminder")
    Reminder,

    @SerializedName("web_link")
    WebLink,

    @SerializedName("podcast")
    Podcast,

    @SerializedName("follow")
    Follow,

    @SerializedName("authentication")
    Authentication
}
