/*
 * Adds two reminder flags, both false by default, to the inherited content UI state.
 */
package my.bfm.app.models.components

data class EventPostComponentUIState(
    val isAddedToReminder: Boolean = false,
    val isUpdatingReminderStatus: Boolean = false
) : ContentComponentUIState()
