/*
 * Models a published-date component whose JSON "text" key is read as a Date, with an optional
 * "preferred_tint" string and its own UI state.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PublishedDateComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("text")
    val date: Date?,
    @SerializedName("preferred_tint")
    val preferredTint: String?
) : Component() {
    // Nullable because Gson may skip the initializer when deserializing
    private var uiState: PublishedDateComponentUIState? = PublishedDateComponentUIState()
    
    fun setComponentUIState(componentUIState: PublishedDateComponentUIState) {
        this.uiState = componentUIState
    }
    
    override val componentUIState: PublishedDateComponentUIState get() {
        // Falls back to a fresh default when uiState is null, without storing it.
        return uiState ?: PublishedDateComponentUIState()
    }
}
