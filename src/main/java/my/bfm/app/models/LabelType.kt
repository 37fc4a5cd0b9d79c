/*
 * Label kinds; the JSON string "tag" is read as EditorPicks.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class LabelType {
    @SerializedName("ranking") Ranking,
    @SerializedName("tag") EditorPicks
}
