/*
 * Defines a closed set of events that UI components can emit, so a `when` over ComponentEvent can
 * cover every case without an else branch. The object cases carry no data. The class cases carry
 * the ids, content type and display text that belong with that event, and most of these fields are
 * nullable.
 */
package my.bfm.app.models

sealed class ComponentEvent {

    /**
     * anchor defaults to null, so callers may leave it out, but componentId has no default and
     * must always be passed, even as null.
     */
    class OnClickNavigateAction(val url: String, val anchor: String? = null, val componentId: String?) : ComponentEvent()

    /**
     * Only contentId and contentType are required, and the other five fields may each be null.
     */
    class OnClickMoreButton(
        val contentId: String,
        val contentType: ContentType,
        val title: String?,
        val audioUrl: String?,
        val collectionName: String?,
        val excerpt: String?,
        val thumbnailUrl: String?
    ) : ComponentEvent()

    class OnClickDownloadButton(
        val contentId: String,
        val contentType: ContentType,
        val title: String?,
        val audioUrl: String?
    ) : ComponentEvent()

    /**
     * Removing a download takes only the id and an optional audio URL, with no content type or
     * title.
     */
    class OnClickRemoveDownloadButton(
        val contentId: String,
        val audioUrl: String?
    ) : ComponentEvent()

    class OnClickShareButton(
        val contentId: String,
        val contentType: ContentType,
        val title: String?
    ) : ComponentEvent()

    class OnClickPlaylistButton(
        val id: String
    ) : ComponentEvent()

    class OnClickReminderButton(
        val id: String
    ) : ComponentEvent()

    object OnClickAuthenticationButton : ComponentEvent()

    class OnClickWebLinkButton(val url: String?) : ComponentEvent()

    /**
     * Unlike the button events above, contentType is nullable here.
     */
    class OnClickContent(
        val contentId: String,
        val contentType: ContentType?,
        val title: String?,
        val componentId: String?
    ) : ComponentEvent()

    class OnClickFollowButton(
        val id: String
    ) : ComponentEvent()

    /**
     * description is required even when id and title are null.
     */
    class OnClickContentInfo(val id: String?, val title: String?, val description: String) : ComponentEvent()

    class OnClickFullScreenButton(val youTubeId: String) : ComponentEvent()

    object OnClickFastForwardButton : ComponentEvent()

    object OnClickRewindButton : ComponentEvent()

    class OnClickPlaybackControlButton(val id: String?) : ComponentEvent()

    /**
     * parentId is optional, so an item may be reported with no enclosing carousel id.
     */
    class OnClickCarouselItemPlaybackControlButton(val id: String, val parentId: String?) : ComponentEvent()

    object OnClickOnAirPlaybackButton : ComponentEvent()

    /**
     * description is the only field here that cannot be null.
     */
    class OnClickOnAirItem(
        val title: String?,
        val caption: String?,
        val description: String,
        val imageUrl: String?,
        val label: String?,
        val playText: String?,
        val stopText: String?
    ) : ComponentEvent()

    /**
     * No bounds are checked on index.
     */
    class OnSelectTab(val index: Int) : ComponentEvent()

    object OnClickSearchBar : ComponentEvent()

    object OnClickCollectionSectionHeaderAddToPlaylistButton : ComponentEvent()

    object OnClickEventPostShareButton : ComponentEvent()

    object OnClickActionReminderButton : ComponentEvent()

    class OnClickCollectionTitle(
        val contentId: String,
        val contentType: ContentType?,
        val title: String?,
        val componentId: String?
    ) : ComponentEvent()

    /**
     * Both ids are nullable, so this event may arrive with neither set.
     */
    class OnVideoPlayerBind(val contentId: String?, val youTubeId: String?) : ComponentEvent()
}
