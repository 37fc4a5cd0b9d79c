/*
 * Renders one action button whose icon, label and click behaviour depend on contentLinkType.
 * Reminder links also show a progress state. bind() first picks an icon and text pair, then sets
 * the progress bar and button enablement in a posted runnable, and finally installs a click
 * listener that turns the link type into a ComponentEvent for listener. isAddedToReminder and
 * isUpdatingReminderStatus decide which reminder label appears, so the caller must update both to
 * move the button between its states.
 */
package my.bfm.app.ui.components

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentActionBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context

@EpoxyModelClass
abstract class ActionComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentActionBinding>() {

    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var buttonText: String? = null

    @EpoxyAttribute
    @JvmField
    var isAddedToReminder: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isUpdatingReminderStatus: Boolean = false

    @EpoxyAttribute
    var contentLinkType: ContentLinkType? = null

    @EpoxyAttribute
    var contentLinkUrl: String? = null

    override fun ComponentActionBinding.bind() {
        // Example: a Reminder link with isUpdatingReminderStatus true gets a null icon and null
        // text, so the button is blank while the progress bar shows. Once that flag is false,
        // isAddedToReminder picks either the remind-me or the cancel-reminder pair.
        val (icon, text) = when (contentLinkType) {
            ContentLinkType.Reminder -> {
                when {
                    isUpdatingReminderStatus -> null to null
                    !isAddedToReminder -> R.drawable.ic_reminder to context.getString(R.string.remind_me)
                    else -> R.drawable.ic_close to context.getString(R.string.cancel_reminder)
                }
            }

            // Only WebLink gets a fixed icon besides Reminder; Navigate, Authentication and a null
            // type fall to the else branch and show buttonText with no icon.
            ContentLinkType.WebLink ->
                R.drawable.ic_calendar to buttonText

            else -> null to buttonText
        }

        // This runs on a later message loop pass, not during bind; the button is disabled exactly
        // while the progress bar is visible.
        progressBar.post {
            val show = contentLinkType == ContentLinkType.Reminder && isUpdatingReminderStatus
            progressBar.isVisible = show
            actionButton.isEnabled = !show
        }

        actionButton.text = text
        // A null icon id assigns null, which clears any icon left by an earlier bind of the same
        // view.
        actionButton.icon = icon?.let { ContextCompat.getDrawable(context, it) }

        // Each branch returns without an event when a value it needs is null, so one click sends
        // at most one event.
        actionButton.setOnClickListener {
            when (contentLinkType) {
                ContentLinkType.Reminder -> {
                    // A Reminder click requires componentId even though the event it sends does
                    // not carry it.
                    componentId ?: return@setOnClickListener
                    listener ?: return@setOnClickListener
                    listener?.onEvent(ComponentEvent.OnClickActionReminderButton)
                }

                ContentLinkType.Navigate -> {
                    // Navigate requires a URL, but passes componentId along even when it is null.
                    val url = contentLinkUrl ?: return@setOnClickListener
                    listener ?: return@setOnClickListener
                    listener?.onEvent(
                        ComponentEvent.OnClickNavigateAction(
                            url = url,
                            componentId = componentId,
                        )
                    )
                }

                ContentLinkType.WebLink -> {
                    listener ?: return@setOnClickListener
                    // WebLink forwards contentLinkUrl even when it is null.
                    listener?.onEvent(ComponentEvent.OnClickWebLinkButton(contentLinkUrl))
                }

                ContentLinkType.Authentication -> {
                    listener ?: return@setOnClickListener
                    listener?.onEvent(ComponentEvent.OnClickAuthenticationButton)
                }

                else -> return@setOnClickListener
            }
        }
    }
}
