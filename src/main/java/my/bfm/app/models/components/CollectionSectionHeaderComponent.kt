/*
 * Models a section header read from JSON that requires an action and keeps a replaceable screen
 * state.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.Action

/**
 * This is not a data class, so equality is by reference. setState is not overridden, so assigning
 * state through the base class does nothing; only assigning componentUIState changes it.
 */
class CollectionSectionHeaderComponent(
    override val id: String,
    override val type: ComponentType,
    val text: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("preferred_tint") val preferredTint: String?,
    val action: Action
) : Component() {

    // Falls back to a default state when the field was left unset
    override var componentUIState: CollectionSectionHeaderComponentUIState = CollectionSectionHeaderComponentUIState()
        get() = field ?: CollectionSectionHeaderComponentUIState()
        set(componentUIState) {
            field = componentUIState
        }
}
