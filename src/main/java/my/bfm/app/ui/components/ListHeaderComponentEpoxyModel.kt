/*
 * Binds a collection header with a banner thumbnail, type label, title, description and a follow
 * button whose label and icon follow isFollowing. The see-more hint and the follow button's
 * progress state are set in posted blocks, so they apply after bind returns. Tapping the header
 * sends the description for display, and the follow button sends the componentId.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentListHeaderBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.isEllipsized
import my.bfm.app.utils.loadUrl

@EpoxyModelClass
abstract class ListHeaderComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentListHeaderBinding>() {

    @JvmField
    @EpoxyAttribute
    var contentId: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    var thumbnailUrl :String? = null

    @EpoxyAttribute
    var collectionTypeText: String? = null

    @JvmField
    @EpoxyAttribute
    var isUpdatingFollowStatus: Boolean = false

    @JvmField
    @EpoxyAttribute
    var isFollowing: Boolean = false

    override fun ComponentListHeaderBinding.bind() {
        thumbnailImageView.loadUrl(thumbnailUrl, presentationStrategy = ImagePresentationStrategy.Banner)
        contentTypeTextView.text = collectionTypeText
        titleTextView.text = title
        descriptionTextView.text = description
        // Ellipsis can only be measured once the text is laid out, so the hint appears only when
        // the description was actually cut off.
        descriptionTextView.post {
            seeMoreText.isVisible = descriptionTextView.isEllipsized()
        }
        val (buttonStringRes, buttonIconRes) = if (isFollowing) R.string.followed to R.drawable.ic_check
        else R.string.follow to R.drawable.ic_add
        // Copied to a local so the posted block and the clickability line use the value read at
        // bind time.
        val isUpdating = isUpdatingFollowStatus
        progressBar.post {
            progressBar.isVisible = isUpdating

            // While updating, icon and text are cleared so the progress bar alone shows the
            // pending state.
            if (isUpdating) {
                followButton.icon = null
                followButton.text = null
            } else {
                followButton.setIconResource(buttonIconRes)
                followButton.setText(buttonStringRes)

            }
        }
        root.setOnClickListener {
            // The info event needs a description; contentId and title may be null.
            val description = description ?: return@setOnClickListener
            listener?.onEvent(
                ComponentEvent.OnClickContentInfo(
                    id = contentId,
                    title = title,
                    description = description,
                ),
            )
        }

        followButton.setOnClickListener {
            val componentId = componentId ?: return@setOnClickListener
            listener?.onEvent(ComponentEvent.OnClickFollowButton(componentId))
        }
        // Set after the listener, which makes the button clickable.
        followButton.isClickable = !isUpdating
    }
}
