/*
 * Holds one scheduled show entry with a nullable time, tint, title, subtitle, link and identifier,
 * and Gson maps the preferred_tint and content_link JSON keys.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.ContentLink
import my.bfm.app.models.Identifier

data class ScheduledShowComponent(
    override val id: String,
    override val type: ComponentType,
    val time: String?,
    @SerializedName(value = "preferred_tint")
    val preferredTint: String?,
    val title: String?,
    val subtitle: String?,
    @SerializedName(value = "content_link")
    val contentLink: ContentLink?,
    val identifier: Identifier?
) : Component()
