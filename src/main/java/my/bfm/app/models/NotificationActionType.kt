/*
 * Notification action kinds: web link, content or livestream, read from snake_case JSON.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class NotificationActionType {
    @SerializedName("web_link") WebLink,
    @SerializedName("content") Content,
    @SerializedName("livestream") LiveStream
}
