/*
 * Event post content component with an optional action and UI state that can track reminders.
 * @Transient keeps componentUIState out of Gson serialization, and declaring it outside the
 * primary constructor keeps it out of data class equals, hashCode and copy.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

import java.util.Date

import my.bfm.app.models.Action
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class EventPostComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("published_at") override val publishedAt: Date?,
    override val labels: List<Label>?,
    @SerializedName("included_reason") override val includedReason: IncludedReason?,
    override val collection: Context?,
    override val content: Content?,
    val action: Action?
) : ContentComponent() {

    // Gson may create instances without running initializers, leaving the field null
    @Transient
    override var componentUIState: EventPostComponentUIState = EventPostComponentUIState()
        get() = field ?: EventPostComponentUIState()

    /**
     * Only an EventPostComponentUIState is stored, so a plain ContentComponentUIState, which
     * EventHeaderComponent accepts, is dropped here without error.
     */
    override fun setState(state: ComponentUIState) {
        (state as? EventPostComponentUIState)?.let {
            componentUIState = it
        }
    }
}
