/*
 * Category component UI state, which by default is not the first section header.
 */
package my.bfm.app.models.components

data class CategoryComponentUIState(
    val isFirstSectionHeader: Boolean = false
) : ComponentUIState()
