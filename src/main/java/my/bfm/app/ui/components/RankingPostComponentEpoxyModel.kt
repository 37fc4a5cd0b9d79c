/*
 * Binds a ranked content card: a thumbnail, a title, and a tinted caption built from the
 * collection name, relative date and remaining time. It also shows a type icon, an optional rank
 * number, a playback progress bar, a podcast play/pause control and a playlist button. Each bind
 * sets the whole view again from the model's attributes. Each click listener sends a
 * ComponentEvent to listener, naming the item by componentId, contentId or collectionId, and does
 * nothing when that id is null. The playlist button's visibility is applied through a posted
 * runnable, while its clickability and icon are set directly.
 */
package my.bfm.app.ui.components

import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import java.util.Date
import java.util.concurrent.TimeUnit
import my.bfm.app.R
import my.bfm.app.databinding.ComponentRankingPostBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ComponentEvent.OnClickCarouselItemPlaybackControlButton
import my.bfm.app.models.ComponentEvent.OnClickMoreButton
import my.bfm.app.models.ComponentEvent.OnClickPlaylistButton
import my.bfm.app.models.ContentType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.models.LabelType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.applySpanOnlyFor
import my.bfm.app.utils.context
import my.bfm.app.utils.formatRemainingTimeString
import my.bfm.app.utils.isPlaylistSupported
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass()
abstract class RankingPostComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentRankingPostBinding>() {

    @EpoxyAttribute
    var parentId: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var contentType: ContentType? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    @EpoxyAttribute
    var collectionName: String? = null

    @EpoxyAttribute
    var collectionPreferredTint: String? = null

    @EpoxyAttribute
    var collectionId: String? = null

    @EpoxyAttribute
    var publishedAt: Date? = null

    @EpoxyAttribute
    var labelType: LabelType? = null

    @EpoxyAttribute
    var labelText: String? = null

    @EpoxyAttribute
    var audioUrl: String? = null

    @EpoxyAttribute
    var excerpt: String? = null

    @EpoxyAttribute
    var durationInSeconds: Long? = null

    @EpoxyAttribute
    var progressInMillis: Long? = null

    @EpoxyAttribute
    var lastKnownElapsedTimeInSeconds: Int? = null

    /**
     * Compared against PlaybackStateCompat constants in bind; for podcasts, a null or unmatched
     * state shows the play icon.
     */
    @EpoxyAttribute
    var playbackState: Int? = null

    @EpoxyAttribute
    @JvmField
    var isAddedToPlaylist: Boolean = false

    /**
     * While true, the playlist button is hidden and not clickable, and playlistProgressBar is
     * shown instead.
     */
    @EpoxyAttribute
    @JvmField
    var isUpdatingPlaylistStatus: Boolean = false

    override fun ComponentRankingPostBinding.bind() {
        val binding = this
        binding.titleTextView.text = title
        binding.thumbnailImageView.loadUrl(
            url = imageUrl,
            presentationStrategy = ImagePresentationStrategy.Banner
        )
        // progress bar works in millis, so convert the duration to millis
        binding.progressBar.max =
            durationInSeconds?.let { TimeUnit.SECONDS.toMillis(it).toInt() } ?: 1
        // With no duration the max falls back to 1, so any non-zero progress fills the bar. For
        // example, 300 s gives a max of 300000, and 90 s elapsed gives a progress of 90000.
        binding.progressBar.progress = finalPlaybackProgressMillis
        binding.playbackControlButton.setOnClickListener {
            when (contentType) {
                // Podcasts toggle playback in place by sending componentId with parentId; every
                // other type, including a null type, opens the content the same way a root click
                // does.
                ContentType.Podcast ->
                    componentId?.let { id -> listener?.onEvent(OnClickCarouselItemPlaybackControlButton(id, parentId)) }

                else -> contentId?.let { id -> listener?.onEvent(ComponentEvent.OnClickContent(id, contentType, title, componentId)) }
            }
        }
        binding.root.setOnClickListener {
            contentId?.let { id -> listener?.onEvent(ComponentEvent.OnClickContent(id, contentType, title, componentId)) }
        }
        binding.captionTextView.setOnClickListener {
            // The caption opens the collection, always typed as a Show and titled with
            // collectionName.
            collectionId?.let { id -> listener?.onEvent(ComponentEvent.OnClickContent(id, ContentType.Show, collectionName, componentId)) }
        }
        binding.addToPlaylistButton.setOnClickListener {
            componentId?.let { id -> listener?.onEvent(OnClickPlaylistButton(id)) }
        }
        binding.moreButton.setOnClickListener {
            // Nothing is sent unless contentId, contentType and excerpt are all set; these checks
            // are what the !! reads below rely on.
            if (
                (contentId == null) ||
                (contentType == null) ||
                excerpt == null
            ) return@setOnClickListener
            listener?.onEvent(
                OnClickMoreButton(
                    contentId = contentId!!,
                    contentType = contentType!!,
                    title = title,
                    audioUrl = audioUrl,
                    collectionName = collectionName,
                    excerpt = excerpt!!,
                    thumbnailUrl = imageUrl
                )
            )
        }

        val formatRelativeDate = publishedAt?.let { DateTimeUtils.formatRelativeDate(it) }
        // The collection name and relative date are joined only when both exist. Otherwise a
        // non-blank name wins, then the date, which may be null. For example, the name "Top Picks"
        // with no date gives "Top Picks", and a blank name with a date gives the date.
        val subtitle = if (collectionName.isNullOrBlank() || formatRelativeDate == null) {
            when {
                collectionName.isNullOrBlank().not() -> collectionName
                else -> formatRelativeDate
            }
        } else {
            binding.context.getString(
                R.string.subtitle_with_separator,
                collectionName,
                formatRelativeDate
            )
        }

        val formattedDuration =
            formatRemainingTimeString(binding.context,
                lastKnownElapsedTimeInSeconds,
                durationInSeconds?.toInt(),
                contentType
            )

        // The remaining-time text is appended with the same separator only when it is non-blank;
        // when there is no subtitle, it stands alone.
        val subtitleWithDuration =
            if (formattedDuration.isNullOrBlank()) {
                subtitle
            } else if (subtitle == null) {
                formattedDuration
            } else {
                binding.context.getString(
                    R.string.subtitle_with_separator,
                    subtitle,
                    formattedDuration
                )
            }

        val spannableString = subtitleWithDuration?.let {
            SpannableString(it)
        }
        val color = collectionPreferredTint.safeParseToColorInt(binding.context, R.color.white)
        // Only for a non-null collectionName is the parsed tint applied, with the name passed as
        // firstPart to applySpanOnlyFor; R.color.white is the fallback argument for the tint.
        collectionName?.let { collectionName ->
            spannableString?.applySpanOnlyFor(
                firstPart = collectionName,
                color = color
            )
        }

        binding.captionTextView.text = spannableString

        // Podcast, Video, Article and Event each get an icon; any other or null type hides
        // captionImageView.
        val imageDrawableResId = when (contentType) {
            ContentType.Podcast -> R.drawable.ic_podcast
            ContentType.Video -> R.drawable.ic_video
            ContentType.Article -> R.drawable.ic_article
            ContentType.Event -> R.drawable.ic_calendar_listing
            else -> null
        }

        binding.captionImageView.isVisible = imageDrawableResId != null
        if (imageDrawableResId != null) {
            binding.captionImageView.setImageResource(imageDrawableResId)
        }

        // The rank badge needs the Ranking label type and a non-blank, all-digit labelText: "3"
        // shows it, while "Top" or "" hides it. The blank check also stops the !! from running on
        // null.
        val isRankingLabelType = labelType == LabelType.Ranking &&
            labelText.isNullOrBlank().not() &&
            TextUtils.isDigitsOnly(labelText!!)

        binding.rankingTextView.isVisible = isRankingLabelType
        binding.adjustMarginView.isVisible = isRankingLabelType
        binding.rankingGradientView.isVisible = isRankingLabelType

        // The text is set even when the badge is hidden, in which case it has no visible effect.
        binding.rankingTextView.text = labelText
        // isInvisible keeps the bar's space; the bar is hidden only when neither a playback state
        // nor an elapsed time is known.
        binding.progressBar.isInvisible = playbackState == null && lastKnownElapsedTimeInSeconds == null
        binding.darkPlaybackView.isVisible = contentType == ContentType.Video
        if (contentType != ContentType.Podcast) {
            binding.playbackControlButton.isVisible = false
        } else {
            // Connecting or buffering swaps the button for the progress wrapper. Playing shows the
            // pause icon, and any other state, including null, shows the play icon.
            when (playbackState) {
                STATE_CONNECTING, STATE_BUFFERING -> {
                    binding.playbackProgressWrapper.isVisible = true
                    binding.playbackControlButton.isVisible = false
                }

                STATE_PLAYING -> {
                    binding.playbackProgressWrapper.isVisible = false
                    binding.playbackControlButton.isVisible = true
                    binding.playbackControlButton.setImageResource(R.drawable.ic_rounded_pause)
                }

                else -> {
                    binding.playbackProgressWrapper.isVisible = false
                    binding.playbackControlButton.isVisible = true
                    binding.playbackControlButton.setImageResource(R.drawable.ic_rounded_play)
                }
            }
        }
        // These two visibilities are applied later, from the view's message queue after bind
        // returns, whereas the clickability and icon below take effect at once.
        binding.playlistProgressBar.post {
            binding.addToPlaylistButton.isVisible = contentType.isPlaylistSupported() && !isUpdatingPlaylistStatus
            binding.playlistProgressBar.isVisible = isUpdatingPlaylistStatus
        }
        binding.addToPlaylistButton.isClickable = !isUpdatingPlaylistStatus
        binding.addToPlaylistButton.setImageResource(
            if (isAddedToPlaylist) R.drawable.ic_added_playlist else R.drawable.ic_add_playlist
        )
    }

    /**
     * Prefers progressInMillis, then lastKnownElapsedTimeInSeconds converted to millis, else 0;
     * for example, a null progress with 90 s elapsed yields 90000.
     */
    private val finalPlaybackProgressMillis: Int
        get() = progressInMillis?.toInt()
            ?: (lastKnownElapsedTimeInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()).toInt() } ?: 0)
}
