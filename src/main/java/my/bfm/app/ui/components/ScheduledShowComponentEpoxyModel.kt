/*
 * Binds a schedule row with a time, title and subtitle, tints the time and title with a parsed
 * colour, and maps a click on the whole row to a ComponentEvent by contentLinkType. The row hides
 * itself unless both time and title have text, while each text view's visibility follows its own
 * value.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentScheduledShowBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass
abstract class ScheduledShowComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentScheduledShowBinding>() {

    @EpoxyAttribute var timeText: String? = null
    @EpoxyAttribute var titleText: String? = null
    @EpoxyAttribute var subTitleText: String? = null
    @EpoxyAttribute var preferredTint: String? = null
    @EpoxyAttribute var contentLinkType: ContentLinkType? = null
    @EpoxyAttribute var contentLinkUrl: String? = null

    override fun ComponentScheduledShowBinding.bind() {
        // Example: a blank timeText hides the whole row even when titleText is set.
        root.isVisible = timeText.isNullOrBlank().not() && titleText.isNullOrBlank().not()

        leadingTextView.isVisible = timeText.isNullOrBlank().not()
        titleTextView.isVisible = titleText.isNullOrBlank().not()
        subtitleTextView.isVisible = subTitleText.isNullOrBlank().not()

        leadingTextView.text = timeText
        titleTextView.text = titleText
        subtitleTextView.text = subTitleText

        // White is passed as the fallback for preferredTint; the subtitle keeps its layout colour.
        val tint = preferredTint.safeParseToColorInt(context, R.color.white)
        leadingTextView.setTextColor(tint)
        titleTextView.setTextColor(tint)

        root.setOnClickListener {
            when (contentLinkType) {
                ContentLinkType.Navigate -> contentLinkUrl?.let {
                    // No anchor is passed here, and naming componentId lets the anchor parameter
                    // take its default.
                    listener?.onEvent(ComponentEvent.OnClickNavigateAction(it, componentId = componentId))
                }
                ContentLinkType.WebLink -> listener?.onEvent(ComponentEvent.OnClickWebLinkButton(contentLinkUrl))
                ContentLinkType.Reminder -> componentId?.let {
                    listener?.onEvent(ComponentEvent.OnClickReminderButton(it))
                }
                ContentLinkType.Authentication -> listener?.onEvent(ComponentEvent.OnClickAuthenticationButton)
                else -> {
                    // do nothing
                }
            }
        }
    }
}
