/*
 * Lists what the player view is told to do: expand or collapse, move to an offset, open content or
 * toggle bottom navigation.
 */
package my.bfm.app.models

sealed class PlayerViewState {
    class TargetExpansionViewState(val expanded: Boolean) : PlayerViewState()
    class PlayerViewOffset(val offset: Float) : PlayerViewState()
    class NavigateToContent(val id: String, val type: ContentType) : PlayerViewState()
    class BottomNavigationState(val isVisible: Boolean) : PlayerViewState()
}
