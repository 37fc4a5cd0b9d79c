/*
 * Holds one followed item with its id, identifier type, title and image, all declared non-null.
 */
package my.bfm.app.models

data class FollowItem(
    val id: String,
    val type: IdentifierType,
    val title: String,
    val image: Source
)
