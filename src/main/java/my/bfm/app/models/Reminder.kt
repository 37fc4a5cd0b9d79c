/*
 * Pairs a reminder's required id with an optional Action.
 */
package my.bfm.app.models

data class Reminder(
        val id: String,
        val action: Action?
)
