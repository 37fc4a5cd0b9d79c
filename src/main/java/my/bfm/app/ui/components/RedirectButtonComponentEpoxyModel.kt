/*
 * Binds a redirect button's label and optional icon, and turns a click into a ComponentEvent for
 * the listener, chosen by contentLinkType and carrying the link URL, anchor and componentId as
 * each event needs.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.databinding.ComponentRedirectButtonBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.AssetUtils

@EpoxyModelClass
abstract class RedirectButtonComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentRedirectButtonBinding>() {

    @EpoxyAttribute var text: String? = null
    @EpoxyAttribute var contentLinkType: ContentLinkType? = null
    @EpoxyAttribute var contentLinkUrl: String? = null
    @EpoxyAttribute var iconId: String? = null
    @EpoxyAttribute var anchor: String? = null

    override fun ComponentRedirectButtonBinding.bind() {
        button.setText(text)
        // setIconResource returns Unit, so the elvis branch runs only when the icon id maps to no
        // resource, clearing any icon left on a recycled view.
        AssetUtils.mapIconIdToResourceId(iconId)?.let {
            button.setIconResource(it)
        } ?: button.setIcon(null)

        button.setOnClickListener {
            // Navigate needs a URL and Reminder needs a componentId, or the click is dropped;
            // WebLink passes the URL even when it is null; a null type does nothing.
            when (contentLinkType) {
                ContentLinkType.Navigate -> contentLinkUrl?.let {
                    listener?.onEvent(ComponentEvent.OnClickNavigateAction(it, anchor, componentId))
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
