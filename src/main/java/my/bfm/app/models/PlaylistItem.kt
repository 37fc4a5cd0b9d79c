/*
 * Holds one playlist entry: a required id with an optional title and image.
 */
package my.bfm.app.models

data class PlaylistItem(
        val id: String,
        val title: String?,
        val image: Image?
)
