package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.databinding.ComponentPlaceholderBinding
import my.bfm.app.models.Animation
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.AssetUtils
import my.bfm.app.utils.dipToPixels
import my.bfm.app.utils.isNotNull

/**
 * Epoxy model for a placeholder message with an optional animation and an optional action button.
 */
@EpoxyModelClass
abstract class PlaceholderComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentPlaceholderBinding>() {

    /**
     * The main text to be displayed
     */
    @EpoxyAttribute
    var title: String? = null

    /**
     * The sub text to be displayed
     */
    @EpoxyAttribute
    var subtitle: String? = null

    /**
     * The animation object to be displayed.
     * If the animation id not available, use url.
     * If both are not available, it'll not show any animation
     */
    @EpoxyAttribute
    var animation: Animation? = null

    /**
     * The button/link label text to be displayed
     */
    @EpoxyAttribute
    var actionButtonText: String? = null

    /**
     * Set whether this component can be displayed full width or not
     * (Together with horizontal padding)
     */
    @JvmField
    @EpoxyAttribute
    var isFullWidth: Boolean = false

    // The type of action that is associated with this content link
    @EpoxyAttribute
    var contentLinkType: ContentLinkType? = null

    // The URL pointing to the the web content (For example a specific page) or web link where this content points to
    @EpoxyAttribute
    var contentLinkUrl: String? = null

    override fun ComponentPlaceholderBinding.bind() {
        titleTextView.text = title
        subtitleTextView.text = subtitle
        actionButton.text = actionButtonText

        subtitleTextView.isVisible = !subtitle.isNullOrBlank()
        actionButton.isVisible = !actionButtonText.isNullOrBlank()
        // set horizontal padding
        val horizontalPadding = if (isFullWidth) 0 else dipToPixels(16)
        with(root) {
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }
        // retrieve the id and the url
        val animationResId = AssetUtils.mapAnimationIdToResourceId(animation?.id)
        val animationUrl = animation?.url

        // manage the animation and adjustment views
        animationResId?.let { resId ->
            lottieView.setAnimation(resId)
        } ?: run {
            if (!animationUrl.isNullOrBlank()) {
                lottieView.setAnimationFromUrl(animationUrl)
            }
        }
        // Both views share one condition, so the adjustment spacing never shows without an
        // animation. When neither source exists, the lottie view keeps its previous animation but
        // is hidden.
        adjustmentView.isVisible = animationResId.isNotNull() || !animationUrl.isNullOrBlank()
        lottieView.isVisible = animationResId.isNotNull() || !animationUrl.isNullOrBlank()

        actionButton.setOnClickListener {
            when (contentLinkType) {
                // Unlike the on-air redirect, no anchor is passed here. Navigate is skipped when
                // the URL is null, and Reminder is skipped when componentId is null.
                ContentLinkType.Navigate -> {
                    contentLinkUrl?.let { link ->
                        listener?.onEvent(
                            ComponentEvent.OnClickNavigateAction(
                                url = link,
                                componentId = componentId,
                            ),
                        )
                    }
                }
                ContentLinkType.WebLink -> {
                    listener?.onEvent(ComponentEvent.OnClickWebLinkButton(contentLinkUrl))
                }
                ContentLinkType.Reminder -> {
                    componentId?.let { componentId ->
                        listener?.onEvent(ComponentEvent.OnClickReminderButton(componentId))
                    }
                }
                ContentLinkType.Authentication -> {
                    listener?.onEvent(ComponentEvent.OnClickAuthenticationButton)
                }
                else -> {/* Do Nothing */}
            }
        }
    }
}
