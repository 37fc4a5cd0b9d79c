/*
 * Gson model for a context entry, where only id and identifier are declared non-null.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class Context(
    val id: String,
    val type: String?,
    val name: String?,
    @SerializedName("preferred_tint") val preferredTint: String?,
    val identifier: Identifier
)
