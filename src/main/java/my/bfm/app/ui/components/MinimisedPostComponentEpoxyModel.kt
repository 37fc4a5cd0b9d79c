/*
 * Binds one compact post row from fields that the caller sets on this model before `bind` runs.
 * The row shows a thumbnail, a title and an excerpt. It also shows a caption that joins the
 * relative publish date with the remaining time and colours the collection name, plus a
 * content-type icon, the playlist button state, a progress bar and podcast play/pause controls.
 * Click lambdas read the same fields at tap time, not at bind time, and turn them into
 * `ComponentEvent`s for `listener`.
 */
package my.bfm.app.ui.components

import android.support.v4.media.session.PlaybackStateCompat
import android.text.SpannableString
import androidx.core.view.isGone
import androidx.core.view.isVisible
import java.util.Date
import java.util.concurrent.TimeUnit
import my.bfm.app.R
import my.bfm.app.databinding.ComponentMinimisedPostBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.applySpanOnlyFor
import my.bfm.app.utils.context
import my.bfm.app.utils.formatRemainingTimeString
import my.bfm.app.utils.isPlaylistSupported
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt

abstract class MinimisedPostComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentMinimisedPostBinding>(

) {
    var imageUrl: String? = null

    var title: String? = null
    var excerpt: String? = null
    var collectionPreferredTint: String? = null
    var publishedAt: Date? = null
    @JvmField
    var isAddedToPlaylist = false
    var contentId: String? = null
    @JvmField
    var isLastItem: Boolean = false
    var durationInSeconds: Long? = null
    var collectionName: String? = null
    var audioUrl: String? = null

    /**
     * Compared against `PlaybackStateCompat` state constants, and only for podcasts. A null value
     * together with a null `lastKnownElapsedTimeInSeconds` hides the progress bar.
     */
    var playbackState: Int? = null
    var progressInMillis: Long? = null

    var contentType: ContentType? = null

    @JvmField
    var isUpdatingPlaylistStatus = false

    /**
     * Feeds both the remaining-time text and the progress fallback used when `progressInMillis` is
     * null.
     */
    var lastKnownElapsedTimeInSeconds: Int? = null

    override fun ComponentMinimisedPostBinding.bind() {
        thumbnailImageView.loadUrl(imageUrl)

        titleTextView.text = title
        descriptionTextView.text = excerpt

        val context = this.context
        val remainingTimeString =
            formatRemainingTimeString(context,
                lastKnownElapsedTimeInSeconds,
                durationInSeconds?.toInt(),
                contentType
            )

        val formattedPublishedAt = publishedAt?.let { DateTimeUtils.formatRelativeDate(it) }

        // When both parts exist they are joined through `subtitle_with_separator`. Otherwise
        // whichever one is non-null is used, and the caption is null when both are missing.
        val caption: String? =
            if (formattedPublishedAt != null && remainingTimeString != null) {
                context.getString(
                    R.string.subtitle_with_separator,
                    formattedPublishedAt,
                    remainingTimeString
                )
            } else {
                formattedPublishedAt ?: remainingTimeString
            }

        val spannableCaption = caption?.let { text -> SpannableString(text) }

        // The same tint colours the collection name inside the caption and the label text below,
        // so the two always match.
        val finalTint =
            collectionPreferredTint.safeParseToColorInt(
                context,
                R.color.primary
            )

        // The value returned here is discarded, so the caption shows only spans set on
        // `spannableCaption` itself. With no caption or no collection name, no span is applied.
        collectionName?.let { collectionName ->
            spannableCaption?.applySpanOnlyFor(collectionName, finalTint)
        }

        captionTextView.text = spannableCaption

        // Any other content type, or a null one, gets no icon.
        val contentTypeIcon = when (contentType) {
            ContentType.Podcast -> R.drawable.ic_podcast
            ContentType.Video -> R.drawable.ic_video
            ContentType.Article -> R.drawable.ic_article
            ContentType.Event -> R.drawable.ic_calendar_listing
            else -> null
        }

        contentTypeImageView.isVisible = contentTypeIcon != null
        // A resource id of 0 leaves the `ImageView` without a drawable, which clears any icon left
        // over from a recycled view.
        contentTypeImageView.setImageResource(contentTypeIcon ?: 0)

        // Posted to the view's message queue, so these visibilities are set after `bind` returns
        // and use the field values current at that moment. While an update is running, the spinner
        // replaces the button, and unsupported types never show the button.
        playlistProgressBar.post {
            addToPlaylistButton.isVisible =
                contentType.isPlaylistSupported() && !isUpdatingPlaylistStatus
            playlistProgressBar.isVisible = isUpdatingPlaylistStatus
        }

        addToPlaylistButton.setImageResource(
            if (isAddedToPlaylist) {
                R.drawable.ic_added_playlist
            } else R.drawable.ic_add_playlist
        )

        labelLayout.imageView.isGone = true
        labelLayout.labelCardView.isVisible = !collectionName.isNullOrBlank()
        labelLayout.labelTextView.text = collectionName
        labelLayout.labelTextView.setTextColor(finalTint)

        divider.isVisible = !isLastItem
        // Tapping the row does nothing when `contentId` is null.
        root.setOnClickListener {
            contentId?.let { contentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        contentId,
                        contentType,
                        title,
                        componentId
                    )
                )
            }
        }

        // An event is sent only when `contentId`, `contentType` and `excerpt` are all non-null. A
        // post without an excerpt therefore ignores taps on this button.
        moreButton.setOnClickListener {
            contentId?.let { contentId ->
                contentType?.let { contentType ->
                    excerpt?.let { excerpt ->
                        listener?.onEvent(
                            ComponentEvent.OnClickMoreButton(
                                contentId = contentId,
                                contentType = contentType,
                                title = title,
                                audioUrl = audioUrl,
                                collectionName = collectionName,
                                excerpt = excerpt,
                                thumbnailUrl = imageUrl
                            )
                        )
                    }
                }
            }
        }

        // Keyed by `componentId` rather than `contentId`, and silent when `componentId` is null.
        addToPlaylistButton.setOnClickListener {
            componentId?.let { componentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickPlaylistButton(
                        id = componentId
                    )
                )
            }
        }
        // The button stays on screen while a playlist update is in progress, but taps are ignored
        // until the update finishes. Set after the listener, which makes the button clickable.
        addToPlaylistButton.isClickable = !isUpdatingPlaylistStatus

        // For podcasts the thumbnail acts as the play/pause control and passes `componentId` even
        // if it is null. For every other type it opens the content, just like a tap on the row.
        thumbnailImageView.setOnClickListener {
            if (contentType == ContentType.Podcast) {
                listener?.onEvent(
                    ComponentEvent.OnClickPlaybackControlButton(
                        id = componentId
                    )
                )
            } else {
                contentId?.let { contentId ->
                    listener?.onEvent(
                        ComponentEvent.OnClickContent(
                            contentId,
                            contentType,
                            title,
                            componentId
                        )
                    )
                }
            }
        }

        // Progress is measured in milliseconds, so a 90-second item gives a max of 90000. An
        // unknown duration uses 1 so the bar never has a zero range.
        progressBar.max = durationInSeconds?.let { duration ->
            TimeUnit.SECONDS.toMillis(duration).toInt()
        } ?: 1

        progressBar.progress = finalPlaybackProgressMillis
        // The bar is shown when either a playback state or a last elapsed time is known.
        progressBar.isVisible =
            !(playbackState == null && lastKnownElapsedTimeInSeconds == null)

        darkPlaybackView.isVisible = contentType == ContentType.Video

        when (contentType) {
            // Connecting and buffering show the loading wrapper instead of the button. Playing
            // shows the pause icon and paused shows the play icon, while any other state hides
            // both.
            ContentType.Podcast -> {
                // Display the playback components (playButton, pauseButton)
                when (playbackState) {
                    // display progressbar as audio loading
                    PlaybackStateCompat.STATE_CONNECTING, PlaybackStateCompat.STATE_BUFFERING -> {
                        playbackProgressWrapper.isVisible = true
                        playbackControlButton.isVisible = false
                    }
                    PlaybackStateCompat.STATE_PLAYING -> {
                        // display "Pause" state
                        playbackProgressWrapper.isVisible = false
                        playbackControlButton.isVisible = true
                        playbackControlButton.setImageResource(R.drawable.ic_rounded_pause)
                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        // Display the "Play" state
                        playbackProgressWrapper.isVisible = false
                        playbackControlButton.isVisible = true
                        playbackControlButton.setImageResource(R.drawable.ic_rounded_play)
                    }
                    else -> {
                        playbackProgressWrapper.isVisible = false
                        playbackControlButton.isVisible = false
                    }
                }
            } else -> {
            // Hide playback components for Video and other types
            playbackProgressWrapper.isVisible = false
            playbackControlButton.isVisible = false
        }
        }
    }
    /**
     * Prefers the live `progressInMillis`. It then falls back to `lastKnownElapsedTimeInSeconds`
     * converted to milliseconds, and finally to 0. For example, a null progress and 45 elapsed
     * seconds yields 45000.
     */
    private val finalPlaybackProgressMillis: Int
        get() {
            val currentProgressInMillis =
                progressInMillis ?: lastKnownElapsedTimeInSeconds?.let { lastTime ->
                    TimeUnit.SECONDS.toMillis(lastTime.toLong())
                } ?: return 0
            return currentProgressInMillis.toInt()
        }
}
