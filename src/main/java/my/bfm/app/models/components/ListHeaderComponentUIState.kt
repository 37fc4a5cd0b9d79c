/*
 * UI state for a list header: follow status and whether a follow update is pending.
 */
package my.bfm.app.models.components

data class ListHeaderComponentUIState(
  val isFollowing: Boolean = false,
  val isUpdatingFollowStatus: Boolean = false
) : ContentComponentUIState()
