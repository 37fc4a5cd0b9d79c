/*
 * Separates topic subscriptions from show subscriptions, which Gson maps from lowercase JSON
 * names.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class SubscriptionType {
    @SerializedName("topics") Topics,
    @SerializedName("shows") Shows
}
