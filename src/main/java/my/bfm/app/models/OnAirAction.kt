/*
 * Play and stop texts for an on-air action, read from JSON.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class OnAirAction(
    @SerializedName("play_text")
    val playText: String?,
    @SerializedName("stop_text")
    val stopText: String?
)
