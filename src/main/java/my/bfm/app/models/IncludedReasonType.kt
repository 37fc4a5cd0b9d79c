/*
 * Reasons an item is included, read by Gson from lowercase JSON strings.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class IncludedReasonType {
    @SerializedName("none") None,
    @SerializedName("subscription") Subscription,
    @SerializedName("recommendation") Recommendation
}
