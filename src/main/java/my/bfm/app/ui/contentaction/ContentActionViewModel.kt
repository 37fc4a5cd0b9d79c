/*
 * Backs the content-action screen. It keeps the identity of one piece of content and answers
 * playlist, download and share questions about it by delegating to the injected stores.
 * setInitialData must run first, since every query and action reads the four fields it sets. Until
 * those fields are set, the actions do nothing or return null. Sharing is the only suspending
 * step, and it logs an analytics event for the content type after the link is built.
 */
package my.bfm.app.ui.contentaction

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import my.bfm.app.R
import my.bfm.app.models.ContentType
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.DownloadStore
import my.bfm.app.services.PageStore
import my.bfm.app.services.PlaylistStore
import my.bfm.app.services.UserStore
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.isPlaylistSupported

@HiltViewModel
class ContentActionViewModel @Inject constructor(
  private val playlistStore: PlaylistStore,
  private val downloadStore: DownloadStore,
  private val pageStore: PageStore,
  private val analyticsStore: AnalyticsStore,
  private val userStore: UserStore
): ViewModel() {

  /**
   * These fields are null until setInitialData runs. contentTitle is used only as the title of the
   * share link.
   */
  private var contentType: ContentType? = null
  private var contentId: String? = null
  private var contentTitle: String? = null
  private var audioUrl: String? = null

  fun isUserLoggedIn() = userStore.isUserLoggedIn()
  fun isFreeSpaceAvailable() = downloadStore.isFreeSpaceAvailable()

  /**
   * Only podcasts show the download controls; a null contentType or any other type gives false.
   */
  fun isDownloadWrapperVisible() = contentType == ContentType.Podcast

  fun isUpdatingPlaylistStatus() = playlistStore.updatingPlaylistItemsIds.value.contains(contentId)
  fun isAddedToPlaylist() = contentType.isPlaylistSupported() && playlistStore.playlistIds.contains(contentId)

  /**
   * Recomputed on every access. It is null unless both contentId and audioUrl are set; otherwise
   * it is whatever the download store returns for that pair.
   */
  private val podcastDownloadFile: File?
    get() = contentId?.let { contentId -> audioUrl?.let { audioUrl -> downloadStore.getPodcastDownloadFile(contentId, audioUrl) } }
  fun isPodcastDownloaded() = podcastDownloadFile.isNotNull()

  /**
   * String resource for the playlist button: remove_from_playlist when the id is already in the
   * playlist, add_to_playlist when it is not, and null when isPlaylistSupported rejects the type.
   */
  val playlistTextResourceId
    get() = when {
      contentType.isPlaylistSupported() && playlistStore.playlistIds.contains(contentId) -> R.string.remove_from_playlist
      contentType.isPlaylistSupported() && !playlistStore.playlistIds.contains(contentId) -> R.string.add_to_playlist
      else -> null
    }

  fun setInitialData(contentId: String?, contentTitle: String?, contentType: ContentType?, audioUrl: String?) {
    this.contentId = contentId
    this.contentType = contentType
    this.contentTitle = contentTitle
    this.audioUrl = audioUrl
  }

  /**
   * Does nothing before an id is set. contentType is passed through unchanged and may be null.
   */
  fun togglePlaylist() {
    val contentId = contentId ?: return
    playlistStore.togglePlaylistItem(contentId, contentType)
  }

  fun removePodcastDownloadFile() {
    val audioUrl = audioUrl ?: return
    val contentId = contentId ?: return
    downloadStore.removePodcastDownloadFile(contentId, audioUrl)
  }

  /**
   * Returns null without logging when the id or type is missing. Otherwise the link is built
   * before logging, so an exception from the page store skips the analytics event. Types other
   * than podcast, video and article are shared without logging.
   */
  suspend fun getShareUriForContentId():  String? {
    val contentId = contentId ?: return null
    val contentType = contentType ?: return null

    val shareUri = pageStore.generateContentShareLink(contentId, contentType, title = contentTitle)

    when (this.contentType) {
      ContentType.Podcast -> analyticsStore.logPodcastShareEvent(this.contentId)
      ContentType.Video -> analyticsStore.logVideoShareEvent(this.contentId)
      ContentType.Article -> analyticsStore.logArticleShareEvent(this.contentId)
      else -> {
      }
    }

    return shareUri
  }

}
