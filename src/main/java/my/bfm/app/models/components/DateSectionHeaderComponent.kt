/*
 * Section header that carries optional text and a tint read from the JSON key "preferred_tint".
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

data class DateSectionHeaderComponent(
    override val id: String,
    override val type: ComponentType,
    val text: String?,
    @SerializedName("preferred_tint") val preferredTint: String?
) : Component()
