package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON strings "ranking" and "default" to these values.
 */
enum class PostStyle {
    @SerializedName("ranking")
    Ranking,

    @SerializedName("default")
    Default,
}
