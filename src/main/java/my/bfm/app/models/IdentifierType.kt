/*
 * Identifier kinds, each holding its JSON string for Gson and in value.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class IdentifierType(val value: String) {
    @SerializedName("shows") Shows("shows"),
    @SerializedName("guests") Guests("guests"),
    @SerializedName("topics") Topics("topics")
}
