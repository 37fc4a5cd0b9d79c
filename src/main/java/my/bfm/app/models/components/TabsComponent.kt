/*
 * Tabs component with a nullable status and record list that keeps its own mutable tab UI state.
 */
package my.bfm.app.models.components

data class TabsComponent(
    override val id: String,
    override val type: ComponentType,
    val status: TabsStatus?,
    val content: List<RecordComponent>?

) : Component() {

    /**
     * Held outside the constructor, so equality and copy ignore it, and a copy resets it to the
     * default.
     */
    private var uiState: TabsComponentUIState? = TabsComponentUIState()

    fun setComponentUIState(componentUIState: TabsComponentUIState) {
        this.uiState = componentUIState
    }

    override val componentUIState: TabsComponentUIState get() {
        return uiState ?: TabsComponentUIState()
    }

    /**
     * Only a TabsComponentUIState is applied, and anything else is dropped silently.
     */
    override fun setState(state: ComponentUIState) {
        if (state is TabsComponentUIState) {
            setComponentUIState(state)
        }
    }
}
