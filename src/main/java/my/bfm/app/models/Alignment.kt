/*
 * Gson reads the lowercase JSON strings left, right and center into these constants.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class Alignment {
    @SerializedName("left")
    Left,

    @SerializedName("right")
    Right,

    @SerializedName("center")
    Center
}
