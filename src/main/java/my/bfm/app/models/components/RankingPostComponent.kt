/*
 * Models a ranking post as a content component with id, type, date, labels, reason, collection and
 * content, plus a mutable UI state that starts as a default ContentComponentUIState and is
 * replaced through setState.
 */
package my.bfm.app.models.components

import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class RankingPostComponent(
    override val id: String,
    override val type: ComponentType,
    override val publishedAt: Date?,
    override val labels: List<Label>?,
    override val includedReason: IncludedReason?,
    override val collection: Context?,
    override val content: Content?
) : ContentComponent() {

    // Falls back to a default state if the backing field was left unset
    override var componentUIState: ContentComponentUIState = ContentComponentUIState()
        get() = field ?: ContentComponentUIState()

    override fun setState(state: ComponentUIState) {
        // Only a ContentComponentUIState is accepted, so any other state subtype is ignored and
        // the previous state stays in place.
        if (state is ContentComponentUIState) {
            componentUIState = state
        }
    }
}
