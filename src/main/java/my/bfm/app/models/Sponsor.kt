/*
 * Holds a sponsor's image URL, which Gson reads from the image_url JSON key.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class Sponsor(
    @SerializedName("image_url") val imageUrl: String?
)
