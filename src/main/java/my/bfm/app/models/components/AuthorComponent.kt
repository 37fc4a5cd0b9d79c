/*
 * Gson-mapped component carrying optional author text and a tint read from "preferred_tint".
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

data class AuthorComponent (
    override val id: String,
    override val type: ComponentType,
    val text: String?,
    @SerializedName("preferred_tint")
    val preferredTint: String?
) : Component()
