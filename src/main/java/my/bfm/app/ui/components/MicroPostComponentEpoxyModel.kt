/*
 * Binds one content item from its Epoxy attributes onto a micro-post row: thumbnail, title,
 * remaining-time text, a type icon and playback progress. A tap on the row opens the content. A
 * tap on the thumbnail sends a playback-control event for podcasts and opens the content for every
 * other type. The media-session playback state decides whether a loading indicator, a play or
 * pause button, or neither is shown. Only podcasts ever show either control.
 */
package my.bfm.app.ui.components

import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentMicroPostBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.formatRemainingTimeString
import my.bfm.app.utils.context
import my.bfm.app.utils.loadUrl
import java.util.concurrent.TimeUnit

@EpoxyModelClass(layout = R.layout.component_micro_post)
abstract class MicroPostComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentMicroPostBinding>() {

    @EpoxyAttribute
    var thumbnailUrl: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var contentType: ContentType? = null

    @EpoxyAttribute
    var lastKnownElapsedTimeInSeconds: Int? = null

    @EpoxyAttribute
    var durationInSeconds: Long? = null

    @EpoxyAttribute
    var progressInMillis: Long? = null

    @EpoxyAttribute
    var playbackState: Int? = null

    @EpoxyAttribute
    var parentId: String? = null

    // Live progress wins; otherwise fall back to the last known elapsed time.
    private fun getFinalPlaybackProgressInMillis(): Int {
        // For example, with progressInMillis null and lastKnownElapsedTimeInSeconds 90 this
        // returns 90000. With both null it returns 0.
        return progressInMillis?.toInt()
            ?: lastKnownElapsedTimeInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()).toInt() } ?: 0
    }

    /**
     * Every listener, image and visibility flag is set on each bind, so a recycled view never
     * keeps state from the item it showed before.
     */
    override fun ComponentMicroPostBinding.bind() {
        thumbnailImageView.loadUrl(thumbnailUrl)

        titleTextView.text = title

        durationTextView.text = formatRemainingTimeString(
            context = context,
            lastKnownElapsedTimeInSeconds = lastKnownElapsedTimeInSeconds,
            durationInSeconds = durationInSeconds?.toInt(),
            contentType = contentType,
        )

        val contentTypeIcon = when (contentType) {
            ContentType.Podcast -> R.drawable.ic_podcast
            ContentType.Video -> R.drawable.ic_video
            ContentType.Article -> R.drawable.ic_article
            ContentType.Event -> R.drawable.ic_calendar_listing
            else -> null
        }
        // A null or unmatched contentType hides the icon, and resource id 0 clears any image left
        // from an earlier bind.
        contentTypeImageView.isVisible = contentTypeIcon != null
        contentTypeImageView.setImageResource(contentTypeIcon ?: 0)

        // When contentId is null nothing is sent, so the row takes the tap but does nothing.
        root.setOnClickListener {
            contentId?.also { contentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        contentId = contentId,
                        contentType = contentType,
                        title = title,
                        componentId = componentId,
                    ),
                )
            }
        }

        // Podcast thumbnails work as a play/pause control keyed by componentId and parentId, not
        // by contentId.
        thumbnailImageView.setOnClickListener {
            if (contentType == ContentType.Podcast) {
                componentId?.also { componentId ->
                    listener?.onEvent(
                        ComponentEvent.OnClickCarouselItemPlaybackControlButton(
                            id = componentId,
                            parentId = parentId,
                        ),
                    )
                }
            } else {
                contentId?.also { contentId ->
                    listener?.onEvent(
                        ComponentEvent.OnClickContent(
                            contentId = contentId,
                            contentType = contentType,
                            title = title,
                            componentId = componentId,
                        ),
                    )
                }
            }
        }

        // Both ends of the bar are in milliseconds. For example, a duration of 300 seconds gives a
        // max of 300000, so progress in millis lines up. The max falls back to 1 when the duration
        // is unknown.
        progressBar.max = durationInSeconds?.let { TimeUnit.SECONDS.toMillis(it).toInt() } ?: 1
        progressBar.progress = getFinalPlaybackProgressInMillis()
        // The bar shows if either a live state or a saved position exists.
        progressBar.isVisible = (playbackState != null) || (lastKnownElapsedTimeInSeconds != null)

        darkPlaybackView.isVisible = contentType == ContentType.Video

        when {
            // This branch must come first, so a playback state reported for a video or article
            // never shows controls.
            contentType != ContentType.Podcast -> {
                playbackControlButton.isGone = true
                playbackProgressWrapper.isGone = true
            }

            playbackState == PlaybackStateCompat.STATE_BUFFERING ||
                playbackState == PlaybackStateCompat.STATE_CONNECTING -> {
                playbackProgressWrapper.isVisible = true
                playbackControlButton.isGone = true
            }

            playbackState == PlaybackStateCompat.STATE_PAUSED -> {
                playbackProgressWrapper.isGone = true
                playbackControlButton.isVisible = true
                playbackControlButton.setImageResource(R.drawable.ic_rounded_play)
            }

            playbackState == PlaybackStateCompat.STATE_PLAYING -> {
                playbackProgressWrapper.isGone = true
                playbackControlButton.isVisible = true
                playbackControlButton.setImageResource(R.drawable.ic_rounded_pause)
            }

            else -> {
                // Any other state, null included, hides both controls.
                playbackProgressWrapper.isGone = true
                playbackControlButton.isGone = true
            }
        }
    }
}
