/*
 * Video header content component whose UI state is held in a mutable property and replaced through
 * setState; as a plain class rather than a data class, instances compare by identity.
 */
package my.bfm.app.models.components

import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

class VideoHeaderComponent(override val id: String,
                           override val type: ComponentType,
                           override val publishedAt: Date?,
                           override val labels: List<Label>?,
                           override val includedReason: IncludedReason?,
                           override val collection: Context?,
                           override val content: Content?): ContentComponent() {

    // The backing field can still be null after deserialization, so fall back to a default state
    override var componentUIState: ContentComponentUIState = ContentComponentUIState()
        get() = field ?: ContentComponentUIState()

    override fun setState(state: ComponentUIState) {
        // Only a ContentComponentUIState is stored; any other ComponentUIState is silently
        // ignored, which keeps the property's declared type.
        if (state is ContentComponentUIState) {
            componentUIState = state
        }
    }
}
