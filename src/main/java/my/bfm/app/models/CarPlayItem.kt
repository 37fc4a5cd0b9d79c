/*
 * Links an id to optional content and an optional collection of type Context.
 */
package my.bfm.app.models

data class CarPlayItem(
    val id: String,
    val content: Content?,
    val collection: Context?
)
