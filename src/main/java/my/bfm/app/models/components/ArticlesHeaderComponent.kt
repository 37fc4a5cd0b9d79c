/*
 * An articles header component that carries the shared content-component fields plus a mutable UI
 * state. setState stores only ContentComponentUIState and ignores other state types.
 * componentUIState never returns null, because it falls back to a default.
 */
package my.bfm.app.models.components

import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class ArticlesHeaderComponent(
    override val id: String,
    override val type: ComponentType,
    override val publishedAt: Date?,
    override val labels: List<Label>?,
    override val includedReason: IncludedReason?,
    override val collection: Context?,
    override val content: Content?
) : ContentComponent() {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and a
     * copied component starts with a fresh default state.
     */
    private var uiState: ContentComponentUIState? = ContentComponentUIState()

    override val componentUIState: ContentComponentUIState get() {
        return uiState ?: ContentComponentUIState()
    }

    fun setComponentUIState(componentUIState: ContentComponentUIState) {
        this.uiState = componentUIState
    }

    override fun setState(state: ComponentUIState) {
        if (state is ContentComponentUIState) {
            setComponentUIState(state)
        }
    }

}
