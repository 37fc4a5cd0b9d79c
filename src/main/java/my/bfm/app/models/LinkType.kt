/*
 * Link kinds that Gson reads from "event" and "article".
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class LinkType {
    @SerializedName("event") Event,
    @SerializedName("article") Article
}
