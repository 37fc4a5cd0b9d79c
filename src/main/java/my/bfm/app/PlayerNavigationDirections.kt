/*
 * Builds global navigation actions from the player: one to the download screen with a title, URL
 * and content id, and one to the content screen with an id, ContentType, title and component id.
 * Each factory wraps its values in a private data class. Its arguments getter writes them into a
 * new Bundle under fixed string keys, which the destination reads back. Nullable strings are
 * stored as null entries rather than left out.
 */
package my.bfm.app

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import my.bfm.app.models.ContentType

class PlayerNavigationDirections private constructor() {
  private data class ActionGlobalDownloadFragment(
    public val title: String?,
    public val url: String,
    public val contentId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_downloadFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putString("contentId", this.contentId)
        return result
      }
  }

  private data class ActionGlobalContentFragment(
    public val id: String,
    public val type: ContentType,
    public val title: String?,
    public val componentId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_contentFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // ContentType must be Parcelable or Serializable, and enums are Serializable. Otherwise
        // reading arguments throws UnsupportedOperationException, so the failure appears only when
        // navigation reads the Bundle, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ContentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("componentId", this.componentId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalDownloadFragment(
      title: String?,
      url: String,
      contentId: String?,
    ): NavDirections = ActionGlobalDownloadFragment(title, url, contentId)

    /**
     * The id and type are required, while title and componentId may be null.
     */
    public fun actionGlobalContentFragment(
      id: String,
      type: ContentType,
      title: String?,
      componentId: String?,
    ): NavDirections = ActionGlobalContentFragment(id, type, title, componentId)
  }
}
