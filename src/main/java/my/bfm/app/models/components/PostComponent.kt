/*
 * Models a post component parsed from JSON, with "published_at" and "included_reason" keys mapped
 * to their properties and an optional PostStyle. A separate UI state is written through
 * setComponentUIState or setState and read through componentUIState.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class PostComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("published_at")
    override val publishedAt: Date?,
    override val labels: List<Label>?,
    @SerializedName("included_reason")
    override val includedReason: IncludedReason?,
    override val collection: Context?,
    override val content: Content?,
    val style: PostStyle?
) : ContentComponent() {
    // Nullable because Gson may skip the initializer when deserializing
    private var uiState: ContentComponentUIState? = ContentComponentUIState()

    fun setComponentUIState(componentUIState: ContentComponentUIState) {
        this.uiState = componentUIState
    }

    fun getContentComponentUIState(): ContentComponentUIState {
        // A null uiState yields a new default each call, since the fallback is never assigned
        // back.
        return uiState ?: ContentComponentUIState()
    }

    override val componentUIState: ContentComponentUIState get() {
        return getContentComponentUIState()
    }

    /**
     * The safe cast drops any state that is not a ContentComponentUIState.
     */
    override fun setState(state: ComponentUIState) {
        (state as? ContentComponentUIState)?.let { setComponentUIState(it) }
    }
}
