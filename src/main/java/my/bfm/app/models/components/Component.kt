package my.bfm.app.models.components

abstract class Component {

    /**
     * Marked transient, so Gson neither reads nor writes this field; an instance Gson builds
     * without running the constructor can leave it null, and the getter then falls back.
     */
    @Transient
    private val uiState: ComponentUIState? = ComponentUIState()

    abstract val id: String
    abstract val type: ComponentType

    // Falls back to a default state when the field was left unset
    open val componentUIState: ComponentUIState
        get() = uiState ?: ComponentUIState()

    /**
     * Does nothing by default; only subclasses that override it keep the state passed in.
     */
    open fun setState(state: ComponentUIState) {}

    // Kotlin callers assign component.state; the assignment goes through setState
    var state: ComponentUIState
        get() = componentUIState
        @JvmName("assignState") set(value) = setState(value)
}
