/*
 * Text component with optional title and tint; Gson fills preferredTint from the preferred_tint
 * key.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

data class TextComponent(override val id: String,
    override val type: ComponentType,
    val title: String?,
   @SerializedName("preferred_tint") val preferredTint: String?): Component()
