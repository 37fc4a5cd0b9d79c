/*
 * Binds a section header row: a title with an optional leading icon, an optional trailing link
 * made of text and/or an icon, a navigate button, and a click area that turns contentLinkType into
 * a ComponentEvent for the base model's listener. Colors come from tint strings parsed through
 * safeParseToColorInt with a color resource as the fallback argument. Each icon comes from a local
 * resource mapped by AssetUtils or, if none is mapped, from a URL. Tinting and image loading are
 * posted to the views' message queues, while visibility, text and click handling are set directly
 * during bind.
 */
package my.bfm.app.ui.components

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentSectionHeaderBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.AssetUtils
import my.bfm.app.utils.applyLinearGradient
import my.bfm.app.utils.clearPaint
import my.bfm.app.utils.context
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.isNull
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass(layout = R.layout.component_section_header)
abstract class SectionHeaderComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentSectionHeaderBinding>() {

    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var iconId: String? = null
    @EpoxyAttribute var iconUrl: String? = null
    @EpoxyAttribute var preferredTint: String? = null
    @EpoxyAttribute var contentLinkType: ContentLinkType? = null
    @EpoxyAttribute var contentLinkUrl: String? = null
    @EpoxyAttribute var contentLinkText: String? = null
    @EpoxyAttribute var contentLinkIconId: String? = null
    @EpoxyAttribute var contentLinkIconUrl: String? = null
    @EpoxyAttribute var contentLinkPreferredTint: String? = null

    override fun ComponentSectionHeaderBinding.bind() {
        val binding = this
        // The default is read as a color int so it can be compared with the parsed tint below. Any
        // tint whose parse yields the same int as R.color.primary, including the fallback value,
        // takes the gradient branch.
        val defaultTint = ContextCompat.getColor(binding.context, R.color.primary)
        val preferredTint = preferredTint.safeParseToColorInt(binding.context, R.color.primary)
        // Runs on a later turn of the UI thread rather than during bind. Both branches set the
        // title's paint and the icon's filter, so a recycled view never keeps the previous model's
        // gradient or color.
        binding.titleTextView.post { 
            if (preferredTint == defaultTint) {
                binding.titleTextView.applyLinearGradient()
                binding.iconImageView.setColorFilter(binding.context.getColor(R.color.primary))
            } else {
                binding.titleTextView.clearPaint()
                binding.titleTextView.setTextColor(preferredTint)
                binding.iconImageView.setColorFilter(preferredTint)
            }
        }
        binding.titleTextView.text = title

        val iconResourceId = AssetUtils.mapIconIdToResourceId(iconId)
        with(binding.iconImageView) {
            // The icon shows when either source exists; with no mapped resource and a blank
            // iconUrl, such as "  ", it is GONE.
            visibility = if (iconResourceId.isNotNull() || iconUrl.isNullOrBlank().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.iconImageView.post { 
            // A mapped resource wins over the URL, which is loaded only when iconId maps to no
            // resource.
            if (iconResourceId != null) {
                binding.iconImageView.setImageResource(iconResourceId)
            } else {
                binding.iconImageView.loadUrl(iconUrl, ImagePresentationStrategy.Icon, centerInside = true)
            }
        }

        with(binding.trailingTextView) {
            visibility = if (contentLinkText.isNullOrBlank().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.trailingTextView.text = contentLinkText
        // The trailing text and trailing icon use the same parsed tint, with R.color.white as the
        // fallback argument.
        binding.trailingTextView.setTextColor(
            contentLinkPreferredTint.safeParseToColorInt(binding.context, R.color.white)
        )
        binding.trailingImageView.setColorFilter(
            contentLinkPreferredTint.safeParseToColorInt(binding.context, R.color.white)
        )

        val contentLinkIconResourceId = AssetUtils.mapIconIdToResourceId(contentLinkIconId)
        with(binding.trailingImageView) {
            visibility = if (contentLinkIconResourceId.isNotNull() || contentLinkIconUrl.isNullOrBlank().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Follows the same resource-first rule as the leading icon, queued on the trailing text
        // view's message queue.
        binding.trailingTextView.post { 
            if (contentLinkIconResourceId != null) {
                binding.trailingImageView.setImageResource(contentLinkIconResourceId)
            } else {
                binding.trailingImageView.loadUrl(contentLinkIconUrl, ImagePresentationStrategy.Icon, centerInside = true)
            }
        }

        with(binding.navigateButton) {
            // The button is shown only for a Navigate link with blank trailing text and no mapped
            // trailing icon. A trailing icon given only by URL still leaves the button visible
            // beside it.
            visibility = if (contentLinkType == ContentLinkType.Navigate && contentLinkText.isNullOrBlank() && contentLinkIconResourceId.isNull()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // Some events need more than the type. Reminder is dropped when the base model's
        // componentId is null, and Navigate is dropped when contentLinkUrl is null. WebLink passes
        // contentLinkUrl even if it is null, and any other type, including null, does nothing.
        binding.clickWrapper.setOnClickListener {
            when (contentLinkType) {
                ContentLinkType.Authentication -> { listener?.onEvent(ComponentEvent.OnClickAuthenticationButton) }
                ContentLinkType.Reminder -> { componentId?.let {  listener?.onEvent(ComponentEvent.OnClickReminderButton(it)) } }
                ContentLinkType.WebLink -> { listener?.onEvent(ComponentEvent.OnClickWebLinkButton(contentLinkUrl)) }
                ContentLinkType.Navigate -> { contentLinkUrl?.let { listener?.onEvent(ComponentEvent.OnClickNavigateAction(it, componentId = componentId)) } }
                else -> Unit
            }
        }
        // Only a null URL disables clicks; Authentication and Reminder links need a non-null
        // contentLinkUrl to be clickable, even though their events do not use it. Set after the
        // listener, which makes the wrapper clickable.
        binding.clickWrapper.isClickable = contentLinkUrl != null
    }
}
