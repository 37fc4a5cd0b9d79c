/*
 * Names the two reminder updates: adding one or cancelling it.
 */
package my.bfm.app.models

enum class ReminderUpdateAction {
    Add,
    Cancel
}
