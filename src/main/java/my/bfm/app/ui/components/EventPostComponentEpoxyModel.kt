/*
 * Binds an event post card with a thumbnail, title, subtitle and one action button. The button's
 * icon, label and click behaviour are chosen by buttonActionType. For the Reminder type, the two
 * reminder flags pick among a loading state, "remind me" and "cancel reminder".
 */
package my.bfm.app.ui.components

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentEventPostBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.models.ContentType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.loadUrl

@EpoxyModelClass(layout = R.layout.component_event_post)
abstract class EventPostComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentEventPostBinding>() {

    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var thumbnailUrl: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var buttonText: String? = null

    @EpoxyAttribute
    var buttonActionType: ContentLinkType? = null

    @EpoxyAttribute
    var buttonActionUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var isUpdatingReminderStatus: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isAddedToReminder: Boolean = false

    /**
     * The destructured buttonText below shadows the attribute of the same name. The WebLink and
     * fallback branches pass the attribute through.
     */
    override fun ComponentEventPostBinding.bind() {
        thumbnailImageView.loadUrl(thumbnailUrl, ImagePresentationStrategy.Banner)
        titleTextView.text = title
        subtitleTextView.text = subtitle

        val (iconResId, buttonText) = when(buttonActionType) {
            ContentLinkType.Reminder -> when {
                // While a reminder change is in flight, the button has no label or icon, and the
                // progress bar shows instead.
                isUpdatingReminderStatus -> null to null
                isAddedToReminder.not() -> R.drawable.ic_reminder to context.getString(R.string.remind_me)
                else -> R.drawable.ic_close to context.getString(R.string.cancel_reminder)
            }
            // Any other link type keeps the given text but gets no icon.
            ContentLinkType.WebLink -> R.drawable.ic_calendar to buttonText
            else -> null to buttonText
        }

        // Deferred to the view's message queue, so the button's enabled state is read from the
        // visibility just set. The button is disabled whenever the spinner shows.
        progressBar.post {
            progressBar.isVisible = buttonActionType == ContentLinkType.Reminder && isUpdatingReminderStatus
            actionButton.isEnabled = progressBar.isVisible.not()
        }

        actionButton.text = buttonText
        actionButton.icon = iconResId?.let { ContextCompat.getDrawable(context, it) }

        // The click is ignored when contentId is null. It always reports the content as an event.
        root.setOnClickListener {
            contentId?.let { listener?.onEvent(ComponentEvent.OnClickContent(it, ContentType.Event, title, componentId)) }
        }

        actionButton.setOnClickListener {
            when (buttonActionType) {
                // A reminder click needs a non-null componentId. A web-link click sends
                // buttonActionUrl even when it is null.
                ContentLinkType.Reminder -> componentId?.let { listener?.onEvent(ComponentEvent.OnClickReminderButton(it)) }
                ContentLinkType.WebLink -> listener?.onEvent(ComponentEvent.OnClickWebLinkButton(buttonActionUrl))
                else -> Unit
            }
        }
    }
}
