/*
 * Tab UI state that defaults to index 0, with content not selectable.
 */
package my.bfm.app.models.components

data class TabsComponentUIState(
    val selectedTabIndex: Int = 0,
    val isContentSelectable: Boolean = false
) : ComponentUIState()
