/*
 * Models a podcast header read from JSON: publication date, labels, reason, collection and
 * content. A UI state sits alongside these fields. setComponentUIState or setState stores it, and
 * componentUIState reads it and never returns null.
 */
package my.bfm.app.models.components

import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class PodcastHeaderComponent(
    override val id: String,
    override val type: ComponentType,
    override val publishedAt: Date?,
    override val labels: List<Label>?,
    override val includedReason: IncludedReason?,
    override val collection: Context?,
    override val content: Content?
) : ContentComponent() {
    // Nullable because Gson may skip the initializer when deserializing
    private var uiState: ContentComponentUIState? = ContentComponentUIState()

    fun setComponentUIState(componentUIState: ContentComponentUIState) {
        this.uiState = componentUIState
    }

    fun getContentComponentUIState(): ContentComponentUIState {
        // When uiState is null, a fresh default is returned but not stored, so each call gives a
        // new object until a state is set.
        return uiState ?: ContentComponentUIState()
    }

    override val componentUIState: ContentComponentUIState get() {
        return getContentComponentUIState()
    }

    /**
     * A state of any other subtype is ignored, leaving the current one in place.
     */
    override fun setState(state: ComponentUIState) {
        (state as? ContentComponentUIState)?.let { setComponentUIState(it) }
    }
}
