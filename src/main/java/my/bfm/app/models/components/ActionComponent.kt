/*
 * A component carrying an optional Action and a mutable UI state; setState stores only
 * ActionComponentUIState and ignores other state types.
 */
package my.bfm.app.models.components

import my.bfm.app.models.Action

data class ActionComponent(
    override val id: String,
    override val type: ComponentType,
    val action: Action?
) : Component() {

    /**
     * Declared outside the constructor, so the data class leaves it out of equals, hashCode and
     * copy.
     */
    private var uiState: ActionComponentUIState? = ActionComponentUIState()

    override val componentUIState: ActionComponentUIState get() {
        return uiState ?: ActionComponentUIState()
    }

    fun setComponentUIState(componentUIState: ActionComponentUIState) {
        this.uiState = componentUIState
    }

    override fun setState(state: ComponentUIState) {
        if (state is ActionComponentUIState) {
            setComponentUIState(state)
        }
    }

}
