/*
 * Binds one subtitle line that joins a content item's publication date-time with its duration or
 * remaining-time text. On bind, both parts are formatted. When both are present they are joined
 * through the separator string resource; otherwise whichever one is non-blank is shown alone. If
 * neither exists, the whole component is hidden. The text colour comes from preferredTint, with
 * R.color.white passed as the fallback.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import java.util.Date
import my.bfm.app.R
import my.bfm.app.databinding.ComponentPublishedDateBinding
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.formatRemainingTimeString
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass()
abstract class PublishedDateComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentPublishedDateBinding>() {

    @EpoxyAttribute
    var date: Date? = null

    @EpoxyAttribute
    var durationInSeconds: Long? = null

    @EpoxyAttribute
    var lastKnownElapsedTimeInSeconds: Int? = null

    @EpoxyAttribute
    var contentType: ContentType? = null

    @EpoxyAttribute
    var preferredTint: String? = null

    override fun ComponentPublishedDateBinding.bind() {
        val binding = this
        val formatFullDateTime = date?.let { DateTimeUtils.formatFullDateTime(binding.context, it) }
        val formattedDuration =
            formatRemainingTimeString(binding.context,
                lastKnownElapsedTimeInSeconds,
                durationInSeconds?.toInt(),
                contentType
            )

        // For example, a date with a blank duration shows just the date, while a date and a
        // duration together go through subtitle_with_separator with the date first.
        val subtitle =
            if (formatFullDateTime.isNullOrBlank() || formattedDuration.isNullOrBlank()) {
                when {
                    formatFullDateTime.isNullOrBlank().not() -> formatFullDateTime
                    formattedDuration.isNullOrBlank().not() -> formattedDuration
                    else -> null
                }
            } else {
                binding.context.getString(
                    R.string.subtitle_with_separator,
                    formatFullDateTime,
                    formattedDuration
                )
            }

        // Setting isVisible to false uses GONE, so an item with no date and no duration takes no
        // space at all rather than leaving an empty row.
        binding.root.isVisible = subtitle.isNullOrBlank().not()
        binding.textView.text = subtitle
        binding.textView.setTextColor(preferredTint.safeParseToColorInt(binding.context, R.color.white))
    }
}
