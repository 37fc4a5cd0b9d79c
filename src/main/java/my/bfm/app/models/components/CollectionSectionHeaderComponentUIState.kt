/*
 * Holds a section header's screen state: playlist membership and any pending update, the content
 * it points to with its audio URL, and whether the podcast is downloaded. Every field has a
 * default, so an empty constructor gives the idle state.
 */
package my.bfm.app.models.components

import my.bfm.app.models.ContentType

data class CollectionSectionHeaderComponentUIState(
    val isAddedToPlaylist: Boolean = false,
    val isUpdatingPlaylistStatus: Boolean = false,
    val contentType: ContentType? = null,
    val contentId: String? = null,
    val contentTitle: String? = null,
    val audioUrl: String? = null,
    val isPodcastDownloaded: Boolean = false
) : ComponentUIState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionSectionHeaderComponentUIState)
            return false

        if (isAddedToPlaylist != other.isAddedToPlaylist) return false
        if (isUpdatingPlaylistStatus != other.isUpdatingPlaylistStatus) return false
        if (contentType != other.contentType) return false
        if (contentId != other.contentId) return false
        if (contentTitle != other.contentTitle) return false
        if (audioUrl != other.audioUrl) return false
        if (isPodcastDownloaded != other.isPodcastDownloaded) return false

        return true
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0 and nulls as 0. With only isAddedToPlaylist true, the starting
        // 1 is multiplied by 31 six times, giving 887503681, which still fits in an Int.
        var result = if (isAddedToPlaylist) 1 else 0
        result = 31 * result + (if (isUpdatingPlaylistStatus) 1 else 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (contentTitle?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (if (isPodcastDownloaded) 1 else 0)
        return result
    }
}
