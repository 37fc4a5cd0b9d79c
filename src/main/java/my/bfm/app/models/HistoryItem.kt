/*
 * Maps JSON elapsed_time to elapsedTimeInSeconds, which is kept as a String, so callers must parse
 * it before any arithmetic.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class HistoryItem(
    val id: String,
    @SerializedName("elapsed_time") val elapsedTimeInSeconds: String
)
