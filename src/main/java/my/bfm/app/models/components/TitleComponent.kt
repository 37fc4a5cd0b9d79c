/*
 * Title component carrying optional text and tint; as a data class it compares and copies by field
 * values.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

data class TitleComponent(override val id: String,
                                 override val type: ComponentType,
                                 val text: String?,
                                 @SerializedName("preferred_tint") val preferredTint: String?): Component()
