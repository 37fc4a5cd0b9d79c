package my.bfm.app.ui.shared

import my.bfm.app.models.ComponentEvent

/*
 * Handle interaction events from a Component
 * */
interface ComponentEventListener {
    /**
     * Called for every interaction event emitted by a component.
     */
    fun onEvent(event: ComponentEvent)
}
