/*
 * Gson-mapped section header with optional title, icon, action and tint, where the tint comes from
 * the JSON key preferred_tint.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.Action
import my.bfm.app.models.Icon

data class SectionHeaderComponent(
    override val id: String,
    override val type: ComponentType,
    val title: String?,
    val icon: Icon?,

    @SerializedName("preferred_tint")
    val preferredTint: String?,

    val action: Action?
) : Component()
