/*
 * Models a hero content item read by Gson, pairing fixed content fields with a replaceable UI
 * state. The getter falls back to a fresh default, so it never returns null.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class HeroComponent(
  override val id: String,
  override val type: ComponentType,
  @SerializedName("published_at")
  override val publishedAt: Date?,
  override val labels: List<Label>?,
  @SerializedName("included_reason")
  override val includedReason: IncludedReason?,
  override val collection: Context?,
  override val content: Content?
) : ContentComponent() {

  // Nullable because deserialization can skip the initializer
  private var uiState: ContentComponentUIState? = ContentComponentUIState()

  override val componentUIState: ContentComponentUIState get() = uiState ?: ContentComponentUIState()

  fun setComponentUIState(componentUIState: ContentComponentUIState) {
    this.uiState = componentUIState
  }

  /**
   * States of any other type are dropped without error. Subclasses such as
   * ListHeaderComponentUIState pass the cast and are stored.
   */
  override fun setState(state: ComponentUIState) {
    (state as? ContentComponentUIState)?.let { setComponentUIState(it) }
  }
}
