/*
 * Binds a hero content card with a title, a caption built from a relative publish date and
 * remaining-time text, a content-type icon and a thumbnail, then wires four click listeners that
 * forward ComponentEvent values to listener. Podcast and video items also get a play/pause button
 * or a progress wrapper chosen from playbackState, while other types hide both. The playlist
 * progress bar and the add-to-playlist button's visibility are set in a posted block, so they
 * change after bind returns; clickability and icon are set at once.
 */
package my.bfm.app.ui.components

import android.media.session.PlaybackState
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import java.util.Date
import my.bfm.app.R
import my.bfm.app.databinding.ComponentHeroBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.formatRemainingTimeString
import my.bfm.app.utils.context
import my.bfm.app.utils.isPlaylistSupported
import my.bfm.app.utils.loadUrl

@EpoxyModelClass
abstract class HeroComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentHeroBinding>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var thumbnailUrl: String? = null

    @EpoxyAttribute
    var durationInSeconds: Long? = null

    @EpoxyAttribute
    var publishedAt: Date? = null

    @EpoxyAttribute
    var excerpt: String? = null

    @EpoxyAttribute
    var audioUrl: String? = null

    @EpoxyAttribute
    var caption: String? = null

    @EpoxyAttribute
    var lastKnownElapsedTimeInSeconds: Int? = null

    @EpoxyAttribute
    var contentType: ContentType? = null

    @JvmField
    @EpoxyAttribute
    var isAddedToPlaylist: Boolean = false

    @EpoxyAttribute
    var collectionName: String? = null

    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var playbackState: Int? = null

    @JvmField
    @EpoxyAttribute
    var isUpdatingPlaylistStatus = false

    override fun ComponentHeroBinding.bind() {
        heroTitleTextView.text = title
        val context = this.context
        // The formatter takes elapsed and total seconds plus the type and can return null, in
        // which case the caption falls back to the date alone.
        val remainingTimeString = formatRemainingTimeString(context, lastKnownElapsedTimeInSeconds, durationInSeconds?.toInt(), contentType)
        val dateString = publishedAt?.let { DateTimeUtils.formatRelativeDate(it) }
        // Both parts present are joined through the separator string, one alone is shown as is,
        // and with neither the caption text is cleared to null.
        val captionText = when {
            dateString != null && remainingTimeString != null -> context.getString(R.string.subtitle_with_separator, dateString,
                remainingTimeString)

            dateString != null -> dateString
            remainingTimeString != null -> remainingTimeString
            else -> null
        }
        // Null or other content types get no icon, and the image view is hidden so a reused view
        // does not keep an earlier item's icon.
        val captionIconRes = when (contentType) {
            ContentType.Podcast -> R.drawable.ic_podcast
            ContentType.Video -> R.drawable.ic_video
            ContentType.Article -> R.drawable.ic_article
            ContentType.Event -> R.drawable.ic_calendar_listing
            else -> null
        }
        heroCaptionImageView.isVisible = captionIconRes != null
        captionIconRes?.let { heroCaptionImageView.setImageResource(it) }
        heroCaptionTextView.text = captionText
        heroThumbnailImageView.loadUrl(thumbnailUrl)
        // Holds this model so the posted block below can read its contentType.
        val model = this@HeroComponentEpoxyModel
        root.setOnClickListener {
            // The click is dropped without a contentId; title and contentType may still be null in
            // the event.
            val contentId = contentId ?: return@setOnClickListener
            listener?.onEvent(
                ComponentEvent.OnClickContent(
                    contentId = contentId,
                    contentType = contentType,
                    title = title,
                    componentId = componentId,
                ),
            )
        }
        addToPlaylistButton.setOnClickListener {
            // Playlist toggling is keyed by componentId, not contentId, and does nothing without
            // one.
            val componentId = componentId ?: return@setOnClickListener
            listener?.onEvent(
                ComponentEvent.OnClickPlaylistButton(componentId),
            )
        }
        moreButton.setOnClickListener {
            // The more-menu event needs contentId, contentType, collectionName and excerpt all
            // non-null; a missing one silently drops the click.
            val contentId = contentId ?: return@setOnClickListener
            val contentType = contentType ?: return@setOnClickListener
            val collectionName = collectionName ?: return@setOnClickListener
            val excerpt = excerpt ?: return@setOnClickListener
            listener?.onEvent(
                ComponentEvent.OnClickMoreButton(
                    contentId = contentId,
                    contentType = contentType,
                    title = title,
                    audioUrl = audioUrl,
                    collectionName = collectionName,
                    excerpt = excerpt,
                    thumbnailUrl = thumbnailUrl,
                ),
            )
        }
        playbackControlButton.setOnClickListener {
            // componentId is passed even when null, unlike the other listeners here.
            listener?.onEvent(ComponentEvent.OnClickPlaybackControlButton(componentId))
        }
        if (contentType == ContentType.Podcast || contentType == ContentType.Video) {
            // Playing shows a pause icon, buffering or connecting swaps the button for the
            // progress wrapper, and any other state, null included, shows a play icon.
            when (playbackState) {
                PlaybackState.STATE_PLAYING -> {
                    playbackProgressWrapper.isVisible = false
                    playbackControlButton.isVisible = true
                    playbackControlButton.setImageResource(R.drawable.ic_rounded_pause)
                }

                PlaybackState.STATE_BUFFERING, PlaybackState.STATE_CONNECTING -> {
                    playbackProgressWrapper.isVisible = true
                    playbackControlButton.isVisible = false
                }

                else -> {
                    playbackProgressWrapper.isVisible = false
                    playbackControlButton.isVisible = true
                    playbackControlButton.setImageResource(R.drawable.ic_rounded_play)
                }
            }
        } else {
            playbackProgressWrapper.isVisible = false
            playbackControlButton.isVisible = false
        }

        // While an update is in progress, or when the type does not support playlists, the add
        // button becomes invisible but keeps its space.
        playlistProgressBar.post {
            playlistProgressBar.isVisible = isUpdatingPlaylistStatus
            addToPlaylistButton.isInvisible = !(model.contentType.isPlaylistSupported() && !isUpdatingPlaylistStatus)
        }
        // Set at once, so taps are blocked even before the posted visibility change runs.
        addToPlaylistButton.isClickable = !isUpdatingPlaylistStatus
        addToPlaylistButton.setImageResource(if (isAddedToPlaylist) R.drawable.ic_added_playlist else R.drawable.ic_add_playlist)
    }
}
