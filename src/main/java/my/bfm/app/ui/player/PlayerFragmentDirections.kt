/*
 * Builds the NavDirections used to leave the player screen. One private data class packs content
 * details into a Bundle for the content-action destination. The other two companion functions pass
 * their arguments straight on to PlayerNavigationDirections for global actions. The outer
 * constructor is private, so callers reach every action only through the companion.
 */
package my.bfm.app.ui.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import my.bfm.app.PlayerNavigationDirections
import my.bfm.app.R
import my.bfm.app.models.ContentType

class PlayerFragmentDirections private constructor() {
  /**
   * As a data class, two instances built from equal arguments compare equal. Omitted arguments
   * fall back to ContentType.Empty and true.
   */
  private data class ActionPlayerPageNavigationToContentActionFragment(
    val contentId: String?,
    val contentTitle: String?,
    val audioUrl: String?,
    val excerpt: String?,
    val collectionName: String?,
    val thumbnailUrl: String?,
    val contentType: ContentType = ContentType.Empty,
    val isParentPlayer: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_player_page_navigation_to_contentActionFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // Parcelable is checked before Serializable. If ContentType implements neither, the
      // "contentType" key is left out of the bundle altogether.
      if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
        result.putParcelable("contentType", this.contentType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
        result.putSerializable("contentType", this.contentType as Serializable)
      }
      // Null strings are still written, as null entries under their keys, rather than skipped.
      result.putString("contentId", this.contentId)
      result.putString("contentTitle", this.contentTitle)
      result.putString("audioUrl", this.audioUrl)
      result.putString("excerpt", this.excerpt)
      result.putString("collectionName", this.collectionName)
      result.putString("thumbnailUrl", this.thumbnailUrl)
      result.putBoolean("isParentPlayer", this.isParentPlayer)
      return result
    }
  }

  companion object {
    fun actionPlayerPageNavigationToContentActionFragment(
      contentId: String?,
      contentTitle: String?,
      audioUrl: String?,
      excerpt: String?,
      collectionName: String?,
      thumbnailUrl: String?,
      contentType: ContentType = ContentType.Empty,
      isParentPlayer: Boolean = true
    ): NavDirections =
        ActionPlayerPageNavigationToContentActionFragment(contentId, contentTitle, audioUrl,
        excerpt, collectionName, thumbnailUrl, contentType, isParentPlayer)

    /**
     * Only url must be non-null; title and contentId may be null.
     */
    fun actionGlobalDownloadFragment(
      title: String?,
      url: String,
      contentId: String?
    ): NavDirections = PlayerNavigationDirections.actionGlobalDownloadFragment(title, url,
        contentId)

    /**
     * The id and type must be present, while title and componentId may be null.
     */
    fun actionGlobalContentFragment(
      id: String,
      type: ContentType,
      title: String?,
      componentId: String?
    ): NavDirections = PlayerNavigationDirections.actionGlobalContentFragment(id, type,
        title, componentId)
  }
}
