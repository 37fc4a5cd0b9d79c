/*
 * Lists what the player view reports: taps on its parts, its drag offset and bottom navigation
 * visibility changes.
 */
package my.bfm.app.models

sealed class PlayerViewEvent {
    object PressDownArrow : PlayerViewEvent()
    object PressMiniPlayer : PlayerViewEvent()
    class PlayerViewOffset(val offset: Float) : PlayerViewEvent()
    object PressMediaTitle : PlayerViewEvent()
    object PressCollectionName : PlayerViewEvent()
    class ChangeBottomNavigationState(val isVisible: Boolean) : PlayerViewEvent()
}
