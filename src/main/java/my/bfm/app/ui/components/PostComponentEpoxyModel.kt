/*
 * Binds one post card in an Epoxy list: bind reads the mutable fields set on this model, fills the
 * ComponentPostBinding views and gives each clickable view a listener that sends a ComponentEvent.
 * Taps change no state here; they only report ids, content types, titles or componentId. Any
 * change in playback, download or playlist status must therefore be written back into the fields
 * and the model bound again before the card shows it. The progress bar, caption and playback
 * button all read the same playback fields, and getFinalPlaybackProgressMillis chooses between
 * live progress and the last known elapsed time.
 */
package my.bfm.app.ui.components

import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import my.bfm.app.R
import my.bfm.app.databinding.ComponentPostBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.models.IncludedReasonType
import my.bfm.app.models.LabelType
import my.bfm.app.models.components.PostStyle
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.applySpanOnlyFor
import my.bfm.app.utils.formatRemainingTimeString
import my.bfm.app.utils.context
import my.bfm.app.utils.isDownloadSupported
import my.bfm.app.utils.isPlaylistSupported
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The fields below must be set before bind runs; listener and componentId are used in bind but not
 * declared in this class.
 */
abstract class PostComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentPostBinding>() {
    /**
     * Prefers the live progress; otherwise falls back to the last known elapsed time.
     */
    private fun getFinalPlaybackProgressMillis(): Int {
        // The local copy lets the mutable property smart-cast to non-null. For example, 90500
        // returns 90500; null with lastKnownElapsedTimeInSeconds of 75 returns 75000; both null
        // return 0.
        val progressInMillis = progressInMillis
        if (progressInMillis != null) return progressInMillis.toInt()

        val playerProgressInSeconds = lastKnownElapsedTimeInSeconds ?: return 0
        return TimeUnit.SECONDS.toMillis(playerProgressInSeconds.toLong()).toInt()
    }
    var title: String? = null
    var excerpt: String? = null
    var postStyle: PostStyle? = null
    var labelText: String? = null
    var labelType: LabelType? = null
    var contentId: String? = null
    var contentType: ContentType? = null
    var publishedAt: Date? = null
    var collectionName: String? = null
    var collectionId: String? = null
    var collectionPreferredTint: String? = null
    var durationInSeconds: Long? = null
    var includedReasonType: IncludedReasonType? = null
    var includedReasonName: String? = null
    var includedReasonPreferredTint: String? = null
    var includedReasonContextId: String? = null
    var audioUrl: String? = null
    var imageUrl: String? = null
    /**
     * Holds PlaybackStateCompat STATE_ constants, which choose the playback button's look further
     * down.
     */
    var playbackState: Int? = null
    /**
     * Milliseconds, while lastKnownElapsedTimeInSeconds and durationInSeconds are in seconds.
     */
    var progressInMillis: Long? = null
    var lastKnownElapsedTimeInSeconds: Int? = null
    @JvmField
    var isPodcastDownloaded = false
    @JvmField
    var isUpdatingPlaylistStatus = false
    @JvmField
    var isAddedToPlaylist = false

    override fun ComponentPostBinding.bind() {
        titleTextView.text = title
        descriptionTextView.text = excerpt
        descriptionTextView.isVisible = !excerpt.isNullOrBlank()
        thumbnailImageView.loadUrl(imageUrl, ImagePresentationStrategy.Banner)

        with(progressBar) {
            // With no duration, max is 1, so any progress of 1 ms or more fills the bar. With 1800
            // seconds, max is 1800000 and a progress of 900000 shows half.
            max = if (durationInSeconds != null) {
                TimeUnit.SECONDS.toMillis(durationInSeconds!!).toInt()
            } else {
                1
            }
            progress = getFinalPlaybackProgressMillis()
        }

        // For podcasts this button asks for playback control by componentId; for any other type it
        // opens the post, just as a tap on the card does.
        playbackControlButton.setOnClickListener {
            if (contentType == ContentType.Podcast) {
                listener?.onEvent(ComponentEvent.OnClickPlaybackControlButton(componentId))
            } else {
                // Open the post
                contentId?.let { contentId ->
                    listener?.onEvent(
                        ComponentEvent.OnClickContent(
                            contentId,
                            contentType,
                            title,
                            componentId,
                        )
                    )
                }
            }
        }

        root.setOnClickListener {
            // Open the post
            contentId?.let { contentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        contentId,
                        contentType,
                        title,
                        componentId,
                    )
                )
            }
        }

        // The caption opens the collection, sent as a Show with collectionName as its title.
        captionTextView.setOnClickListener {
            // Open the collection
            collectionId?.let { collectionId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        collectionId,
                        ContentType.Show,
                        collectionName,
                        componentId,
                    )
                )
            }
        }

        // Sends includedReasonContextId as a Show id, with collectionName as the title.
        includedReasonTextView.setOnClickListener {
            // Open the collection
            includedReasonContextId?.let { collectionId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        collectionId,
                        ContentType.Show,
                        collectionName,
                        componentId,
                    )
                )
            }
        }

        addToPlaylistButton.setOnClickListener {
            // Nothing is sent while componentId is null.
            componentId?.let { componentId ->
                listener?.onEvent(ComponentEvent.OnClickPlaylistButton(componentId))
            }
        }

        shareButton.setOnClickListener {
            // Share the item
            contentId?.let { contentId ->
                contentType?.let { contentType ->
                    listener?.onEvent(ComponentEvent.OnClickShareButton(contentId, contentType, title))
                }
            }
        }

        downloadButton.setOnClickListener {
            // Both id and type are needed; if either is null the tap does nothing.
            val contentId = this@PostComponentEpoxyModel.contentId ?: return@setOnClickListener
            val contentType = this@PostComponentEpoxyModel.contentType ?: return@setOnClickListener

            // isPodcastDownloaded is not changed here, so the button only flips between remove and
            // download after the field is updated and the card is bound again.
            if (isPodcastDownloaded) {
                // Remove the downloaded item
                listener?.onEvent(ComponentEvent.OnClickRemoveDownloadButton(contentId, audioUrl))
            } else {
                // Download the item
                listener?.onEvent(ComponentEvent.OnClickDownloadButton(contentId, contentType, title, audioUrl))
            }
        }

        // The caption is collection and date joined by subtitle_with_separator when both exist,
        // the collection alone when there is no date, the date alone when there is no collection,
        // and null when neither exists.
        var publishingDetails: String? = publishedAt?.let { DateTimeUtils.formatRelativeDate(it) }
        if (!collectionName.isNullOrBlank() && publishingDetails != null) {
            publishingDetails = context.getString(
                R.string.subtitle_with_separator,
                collectionName,
                publishingDetails
            )
        } else if (!collectionName.isNullOrBlank()) {
            publishingDetails = collectionName
        }

        val resumeText = formatRemainingTimeString(
            context,
            lastKnownElapsedTimeInSeconds,
            durationInSeconds?.toInt(),
            contentType
        )
        // Remaining-time text, when present, is added after whatever details were built above.
        if (!resumeText.isNullOrBlank()) {
            publishingDetails = context.getString(R.string.subtitle_with_separator, publishingDetails, resumeText)
        }

        val spanString = publishingDetails?.let { SpannableString(it) }
        // The collection name is tinted in the caption with collectionPreferredTint, or with
        // R.color.white when safeParseToColorInt falls back.
        val collectionColor = collectionPreferredTint.safeParseToColorInt(context, R.color.white)
        collectionName?.let { collectionName ->
            spanString?.applySpanOnlyFor(collectionName, collectionColor)
        }
        captionTextView.text = spanString

        // Content types not listed here get no caption icon, and the icon view is hidden.
        val contentTypeIcon = when (contentType) {
            ContentType.Podcast -> R.drawable.ic_podcast
            ContentType.Video -> R.drawable.ic_video
            ContentType.Article -> R.drawable.ic_article
            ContentType.Event -> R.drawable.ic_calendar_listing
            else -> null
        }

        captionImageView.isVisible = contentTypeIcon != null
        if (contentTypeIcon != null) {
            captionImageView.setImageResource(contentTypeIcon)
        }

        // The ranking shows only for a Ranking label made only of digits, so "3" shows and "3rd"
        // stays hidden; the blank check runs first.
        val showRankingLayout = labelType == LabelType.Ranking &&
            !labelText.isNullOrBlank() &&
            TextUtils.isDigitsOnly(labelText!!)

        with(rankingTextView) {
            isVisible = showRankingLayout
            adjustMarginView.isVisible = showRankingLayout
            rankingGradientView.isVisible = showRankingLayout
        }
        // The text is set even when the ranking views are hidden.
        rankingTextView.text = labelText

        // It is hidden first so a reused view holds no reason from an earlier binding; only a
        // Subscription reason with a name shows it again.
        includedReasonTextView.isVisible = false

        val includedReasonName = includedReasonName
        // The local copy of includedReasonName allows the non-null smart cast for append.
        if (includedReasonName != null && includedReasonType == IncludedReasonType.Subscription) {
            val includedReasonText = SpannableStringBuilder()
                .append(context.getString(R.string.caption_subscription))

            // Only the name gets the tint, R.color.primary by default; the caption_subscription
            // prefix keeps the default text color.
            val spanColorInt = includedReasonPreferredTint.safeParseToColorInt(context, R.color.primary)
            includedReasonText.append(
                includedReasonName,
                ForegroundColorSpan(spanColorInt),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            includedReasonTextView.text = includedReasonText
            includedReasonTextView.isVisible = true
        }

        with(progressBar) {
            // isInvisible keeps the bar's layout space while it is hidden, which happens only when
            // there is neither a playback state nor an elapsed time.
            isInvisible = playbackState == null && lastKnownElapsedTimeInSeconds == null
        }
        darkPlaybackView.isVisible = contentType == ContentType.Video

        // Only podcasts show playback controls. Connecting or buffering shows the progress
        // wrapper, playing shows pause, and any other state, null included, shows play.
        if (contentType != ContentType.Podcast) {
            playbackControlButton.isVisible = false
            playbackProgressWrapper.isVisible = false
        } else {
            when (playbackState) {
                PlaybackStateCompat.STATE_CONNECTING, PlaybackStateCompat.STATE_BUFFERING -> {
                    playbackProgressWrapper.isVisible = true
                    playbackControlButton.isVisible = false
                }

                PlaybackStateCompat.STATE_PLAYING -> {
                    playbackProgressWrapper.isVisible = false
                    playbackControlButton.isVisible = true
                    playbackControlButton.setImageResource(R.drawable.ic_rounded_pause)
                }

                else -> {
                    playbackProgressWrapper.isVisible = false
                    playbackControlButton.isVisible = true
                    playbackControlButton.setImageResource(R.drawable.ic_rounded_play)
                }
            }
        }

        // Posted to the view's message queue, so it runs after this bind returns and reads the
        // playlist fields as they are at that moment. While an update runs, the spinner replaces
        // the button.
        playlistProgressBar.post {
            with(addToPlaylistButton) {
                isVisible = contentType.isPlaylistSupported() && !isUpdatingPlaylistStatus
            }

            with(playlistProgressBar) {
                isVisible = isUpdatingPlaylistStatus
            }
        }

        with(addToPlaylistButton) {
            // The button also stops taking clicks while an update is in progress.
            isClickable = !isUpdatingPlaylistStatus
            setImageResource(if (isAddedToPlaylist) R.drawable.ic_added_playlist else R.drawable.ic_add_playlist)
        }

        with(downloadButton) {
            // Whether the download button shows depends on the content type, and the icon depends
            // on isPodcastDownloaded.
            isVisible = contentType.isDownloadSupported()
            setImageResource(if (isPodcastDownloaded) R.drawable.ic_downloaded else R.drawable.ic_download)
        }
    }
}
