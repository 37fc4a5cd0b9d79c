/*
 * Reminder toggle state for an action component, defaulting to not added and not updating.
 */
package my.bfm.app.models.components

data class ActionComponentUIState(
    val isAddedToReminder: Boolean = false,
    val isUpdatingReminderStatus: Boolean = false
) : ComponentUIState()
