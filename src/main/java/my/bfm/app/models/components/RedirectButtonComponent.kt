/*
 * Holds a redirect button component's optional anchor, text and link, with the link read from the
 * content_link JSON key.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.ContentLink

data class RedirectButtonComponent(
    override val id: String,
    override val type: ComponentType,
    val anchor: String?,
    val text: String?,
    @SerializedName(value = "content_link")
    val contentLink: ContentLink?
) : Component()
