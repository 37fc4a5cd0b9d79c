/*
 * Reads the JSON "text" value into a Date field, and as a plain class its instances compare by
 * identity.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

import java.util.Date

class EventDateComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("text") val date: Date?,
    @SerializedName("preferred_tint") val preferredTint: String?
) : Component()
