/*
 * Holds a search target read by Gson, mapping snake_case JSON keys onto nullable fields.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class SearchLink(
        @SerializedName("base_url") val baseUrl: String?,
        @SerializedName("query_param_name") val queryParamName: String?,
        val value: String?
)
