/*
 * Lists the image rendition keys, which Gson maps from lowercase JSON names.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class SourceKey {
    @SerializedName("default") Default,
    @SerializedName("square") Square,
    @SerializedName("classic") Classic
}
