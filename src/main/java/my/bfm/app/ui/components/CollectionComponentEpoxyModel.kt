/*
 * Binds a collection card: it shows the thumbnail and the tinted title and caption, an optional
 * follow button and an optional selection toggle, and turns taps into listener events. The follow
 * button appears only when buttonActionType is Follow. Its label and icon come from isFollowing,
 * and while isUpdatingFollowStatus is true a posted update swaps them for the progress bar. Every
 * tap handler emits an event only when componentId is non-null, and reuses that id as the
 * contentId. The gradient and the selection toggle appear only when isSelected is non-null.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import my.bfm.app.R
import my.bfm.app.databinding.ComponentCollectionBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentLinkType
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.performHapticFeedback
import my.bfm.app.utils.safeParseToColorInt

abstract class CollectionComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentCollectionBinding>() {
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var titlePreferredTint: String? = null
    var subtitlePreferredTint: String? = null
    var buttonActionType: ContentLinkType? = null
    @JvmField
    var isFollowing: Boolean = false
    @JvmField
    var isUpdatingFollowStatus: Boolean = false
    @JvmField
    var isSelected: Boolean? = null

    override fun ComponentCollectionBinding.bind() {
        // A null or blank value hides the view, but the text is still assigned below; for example,
        // a subtitle of "  " leaves captionTextView hidden.
        titleTextView.isVisible = !title.isNullOrBlank()
        captionTextView.isVisible = !subtitle.isNullOrBlank()
        thumbnailImageView.loadUrl(imageUrl)
        titleTextView.text = title
        captionTextView.text = subtitle

        // A missing or unparseable tint falls back to white for the title and to neutral200 for
        // the caption.
        titleTextView.setTextColor(titlePreferredTint.safeParseToColorInt(context, R.color.white))
        captionTextView.setTextColor(
            subtitlePreferredTint.safeParseToColorInt(context, R.color.neutral200)
        )

        followButtonWrapper.isVisible = buttonActionType == ContentLinkType.Follow

        // Each branch pairs a label with an icon: "followed" with a check when following,
        // otherwise "follow" with a plus.
        val (followText, followIcon) = if (isFollowing) {
            R.string.followed to R.drawable.ic_check_small
        } else {
            R.string.follow to R.drawable.ic_add_small
        }

        // Read once so the posted update uses the value seen at bind time
        val isUpdatingFollowStatus = this@CollectionComponentEpoxyModel.isUpdatingFollowStatus

        // Posted, so the progress bar and button contents change after bind returns, using the
        // flag captured above.
        progressBar.post {
            progressBar.isVisible = isUpdatingFollowStatus

            followButton.apply {
                if (isUpdatingFollowStatus) {
                    // Clearing both leaves the button blank while the progress bar shows.
                    icon = null
                    text = null
                } else {
                    setIconResource(followIcon)
                    setText(followText)
                }
            }
        }

        // A card tap reports the content as a Show, with componentId serving as both componentId
        // and contentId.
        root.setOnClickListener {
            componentId?.let { componentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        componentId = componentId,
                        contentType = ContentType.Show,
                        title = title,
                        contentId = componentId,
                    )
                )
                if (isSelected.isNotNull()) {
                    performHapticFeedback(root)
                }
            }
        }

        followButton.setOnClickListener {
            componentId?.let { componentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickFollowButton(
                        id = componentId,
                    )
                )
            }
        }
        // Clicks are blocked while a follow change is in flight, so repeated taps cannot fire
        // duplicate follow events. Set after the listener, which makes the button clickable.
        followButton.isClickable = !isUpdatingFollowStatus

        captionTextView.setOnClickListener {
            handleTextClick()
        }

        titleTextView.setOnClickListener {
            handleTextClick()
        }

        // A null isSelected hides both the gradient and the toggle; true selects the checked icon
        // and false the hollow one.
        gradientImageView.isVisible = isSelected != null
        selectToggleButton.isVisible = isSelected != null
        isSelected?.let {
            selectToggleButton.setImageResource(
                if (it) R.drawable.ic_rounded_checked else R.drawable.ic_rounded_hollow
            )
        }

    }

    // Handle the click events for the captionTextView and titleTextView
    private fun handleTextClick() {
        // The ids match the card tap, but this emits OnClickCollectionTitle instead of
        // OnClickContent, so a text tap can be told apart from a card tap.
        componentId?.let { componentId ->
            listener?.onEvent(
                ComponentEvent.OnClickCollectionTitle(
                    componentId = componentId,
                    contentType = ContentType.Show,
                    title = title,
                    contentId = componentId,
                )
            )
        }
    }
}
