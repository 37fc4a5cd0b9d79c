/*
 * Gson-mapped search result carrying content, publish date, labels and collection, plus a mutable
 * UI state that sits outside the constructor.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class SearchResultContentComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("published_at")
    override val publishedAt: Date?,
    override val labels: List<Label>?,

    @SerializedName("includedReason")
    override val includedReason: IncludedReason?,
    override val collection: Context?,

    override val content: Content?
) : ContentComponent() {

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and a copy starts
     * again from the default state.
     */
    private var uiState: ContentComponentUIState? = ContentComponentUIState()

    fun setComponentUIState(componentUIState: ContentComponentUIState) {
        this.uiState = componentUIState
    }

    /**
     * Never returns null: if uiState is null, a fresh default is built on each read and is not
     * stored.
     */
    override val componentUIState: ContentComponentUIState get() {
        return uiState ?: ContentComponentUIState()
    }

    /**
     * Any other state subtype is ignored, and the current state stays unchanged.
     */
    override fun setState(state: ComponentUIState) {
        if (state is ContentComponentUIState) {
            setComponentUIState(state)
        }
    }
}
