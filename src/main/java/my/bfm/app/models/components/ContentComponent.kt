/*
 * Declares the content fields every content component must supply and narrows componentUIState to
 * ContentComponentUIState, which subclasses may narrow again, as EventPostComponent does.
 */
package my.bfm.app.models.components

import java.util.Date

import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

abstract class ContentComponent() : Component() {
    abstract override val componentUIState: ContentComponentUIState
    abstract val publishedAt: Date?
    abstract val labels: List<Label>?
    abstract val includedReason: IncludedReason?
    abstract val collection: Context?
    abstract val content: Content?
}
