/*
 * Holds a placeholder component read from JSON: optional texts, action, image and animation. Only
 * id and type are non-null, and the "full_width" key fills fullWidth.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.Action
import my.bfm.app.models.Animation
import my.bfm.app.models.Image

data class PlaceholderComponent(
    override val id: String,
    override val type: ComponentType,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val action: Action?,
    val image: Image?,
    val animation: Animation?,
    @SerializedName("full_width")
    val fullWidth: Boolean?
) : Component()
