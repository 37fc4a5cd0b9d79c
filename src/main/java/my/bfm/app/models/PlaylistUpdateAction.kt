/*
 * Names the two changes a playlist update can make: adding or removing.
 */
package my.bfm.app.models

enum class PlaylistUpdateAction {
    Add,
    Remove
}
