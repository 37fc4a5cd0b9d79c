/*
 * Models a micro post content item read by Gson; unlike the hero component, it also carries an
 * optional Action. Its UI state is replaced through setState and read through a getter that never
 * returns null.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.Action
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class MicroPostComponent(
  override val id: String,
  override val type: ComponentType,
  @SerializedName("published_at")
  override val publishedAt: Date?,
  override val labels: List<Label>?,
  @SerializedName("included_reason")
  override val includedReason: IncludedReason?,
  override val collection: Context?,
  override val content: Content?,
  val action: Action?
) : ContentComponent() {

  // Nullable because deserialization can skip the initializer
  private var uiState: ContentComponentUIState? = ContentComponentUIState()

  /**
   * When uiState is null, each read builds a new default that is not stored back.
   */
  override val componentUIState: ContentComponentUIState get() = uiState ?: ContentComponentUIState()

  fun setComponentUIState(componentUIState: ContentComponentUIState) {
    this.uiState = componentUIState
  }

  /**
   * Only ContentComponentUIState and its subclasses are kept; any other state is ignored without
   * error.
   */
  override fun setState(state: ComponentUIState) {
    (state as? ContentComponentUIState)?.let { setComponentUIState(it) }
  }
}
