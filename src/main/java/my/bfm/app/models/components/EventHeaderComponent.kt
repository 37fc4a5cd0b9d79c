/*
 * Event header content component whose UI state is declared outside the primary constructor, so
 * data class equals, hashCode and copy ignore it. setState stores any ContentComponentUIState and
 * ignores other state types.
 */
package my.bfm.app.models.components

import java.util.Date

import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class EventHeaderComponent(
    override val id: String,
    override val type: ComponentType,
    override val publishedAt: Date?,
    override val labels: List<Label>?,
    override val includedReason: IncludedReason?,
    override val collection: Context?,
    override val content: Content?,
) : ContentComponent() {

    // Gson may create instances without running initializers, leaving the field null
    override var componentUIState: ContentComponentUIState = ContentComponentUIState()
        get() = field ?: ContentComponentUIState()

    override fun setState(state: ComponentUIState) {
        (state as? ContentComponentUIState)?.let {
            // Assigning here fills the backing field, and until then each read of componentUIState
            // returns a new default instance that nothing keeps.
            componentUIState = it
        }
    }
}
