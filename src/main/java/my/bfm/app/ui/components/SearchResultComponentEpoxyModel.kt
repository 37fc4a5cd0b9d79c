/*
 * Binds a search result row. It builds a subtitle from the content type, the relative publish date
 * and a duration text in minutes, picks a type icon, shows an optional tinted label and loads the
 * image from its URL. Playback progress from lastKnownElapsedTimeInSeconds switches the duration
 * text to time left. A click reports OnClickContent with the id, type, title and componentId, and
 * only when contentId is set.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentSearchResultBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.isAnyOf
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt
import java.util.Date
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class SearchResultComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentSearchResultBinding>() {

    @EpoxyAttribute var contentId: String? = null
    @EpoxyAttribute var contentType: ContentType? = null
    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var caption: String? = null
    @EpoxyAttribute var publishedAt: Date? = null
    @EpoxyAttribute var imageUrl: String? = null
    @EpoxyAttribute var label: String? = null
    @EpoxyAttribute var labelPreferredTint: String? = null
    @EpoxyAttribute var durationInSeconds: Long? = null
    @EpoxyAttribute var lastKnownElapsedTimeInSeconds: Int? = null

    /**
     * True only when both duration and elapsed time are set and the elapsed time does not exceed
     * the duration, which keeps the subtraction below from going negative.
     */
    private val hasPlayedBefore: Boolean
        get() = durationInSeconds?.let { duration -> lastKnownElapsedTimeInSeconds?.let { duration >= it } } ?: false

    override fun ComponentSearchResultBinding.bind() {
        // Example: a duration of 1800 with 600 elapsed gives 1200 seconds, truncated to 20 minutes
        // for the duration_left template; with no elapsed time, a 1800-second podcast uses
        // duration_of_podcast with 30.
        val fullDuration = durationInSeconds?.let { duration ->
            val timeInMinutes = if (hasPlayedBefore) {
                TimeUnit.SECONDS.toMinutes(duration - lastKnownElapsedTimeInSeconds!!)
            } else {
                TimeUnit.SECONDS.toMinutes(duration)
            }

            val durationTemplateRes = when {
                // Any elapsed time picks duration_left first, whatever the type; types without a
                // template leave fullDuration null.
                lastKnownElapsedTimeInSeconds != null -> R.string.duration_left
                contentType == ContentType.Podcast -> R.string.duration_of_podcast
                contentType == ContentType.Video -> R.string.duration_of_video
                contentType == ContentType.Article -> R.string.duration_of_article
                else -> null
            }

            durationTemplateRes?.let { context.getString(it, timeInMinutes) }
        }

        val formattedDate = publishedAt?.let { DateTimeUtils.formatRelativeDate(it) }

        // Guest, Show and Topic rows show the type name; other rows prefer date and duration
        // joined, then either one alone, then caption.
        val subTitle = when {
            contentType.isAnyOf(
                arrayOf(
                    ContentType.Guest,
                    ContentType.Show,
                    ContentType.Topic
                )
            ) -> contentType.toString()

            formattedDate != null && fullDuration != null ->
                context.getString(R.string.subtitle_with_separator, formattedDate, fullDuration)

            formattedDate != null -> formattedDate

            fullDuration != null -> fullDuration

            else -> caption
        }

        val iconId = when (contentType) {
            ContentType.Podcast -> R.drawable.ic_podcast
            ContentType.Video -> R.drawable.ic_video
            ContentType.Article -> R.drawable.ic_article
            ContentType.Event -> R.drawable.ic_calendar_listing
            else -> null
        }

        // The label's own image is always hidden, and the card shows only when the label text is
        // not blank.
        labelLayout.imageView.isVisible = false
        labelLayout.labelCardView.isVisible = label.isNullOrBlank().not()
        labelLayout.labelTextView.text = label
        labelLayout.labelCardView.setCardBackgroundColor(context.getColor(R.color.contentListingLabelBackground))

        labelPreferredTint
            .safeParseToColorInt(context, R.color.primary)
            .also { labelLayout.labelTextView.setTextColor(it) }

        titleTextView.text = title
        subtitleTextView.text = subTitle

        imageView.loadUrl(imageUrl)

        iconImageView.isVisible = iconId != null
        iconId?.let { iconImageView.setImageResource(it) }

        root.setOnClickListener {
            contentId?.let {
                listener?.onEvent(ComponentEvent.OnClickContent(it, contentType, title, componentId))
            }
        }
    }
}
