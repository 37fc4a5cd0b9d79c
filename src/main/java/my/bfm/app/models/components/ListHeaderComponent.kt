/*
 * Models a list header content item whose UI state tracks follow status. setState stores only
 * ListHeaderComponentUIState values and ignores all others.
 */
package my.bfm.app.models.components

import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class ListHeaderComponent(
  override val id: String,
  override val type: ComponentType,
  override val publishedAt: Date?,
  override val labels: List<Label>?,
  override val includedReason: IncludedReason?,
  override val collection: Context?,
  override val content: Content?
) : ContentComponent() {

  /**
   * Marking this field transient keeps it out of serialization, so an object that was read back
   * can hold null here and relies on the getter's fallback.
   */
  @Transient
  private var uiState: ListHeaderComponentUIState? = ListHeaderComponentUIState()

  override val componentUIState: ListHeaderComponentUIState get() = uiState ?: ListHeaderComponentUIState()

  fun setComponentUIState(componentUIState: ListHeaderComponentUIState) {
    this.uiState = componentUIState
  }

  override fun setState(state: ComponentUIState) {
    (state as? ListHeaderComponentUIState)?.let { setComponentUIState(it) }
  }
}
