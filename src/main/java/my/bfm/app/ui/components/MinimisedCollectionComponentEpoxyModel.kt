/*
 * Binds a collection row with a title, an optional caption and an optional selection toggle. A row
 * tap sends an open event, and a tap on the title or caption sends a collection-title event. Both
 * events use componentId as the content id and tag the type as Show. Whether isSelected is null
 * decides both whether the toggle shows and whether a row tap gives haptic feedback.
 */
package my.bfm.app.ui.components

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentMinimisedCollectionBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.performHapticFeedback

@EpoxyModelClass(layout = R.layout.component_minimised_collection)
abstract class MinimisedCollectionComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentMinimisedCollectionBinding>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var caption: String? = null

    /**
     * Null means the row is not selectable. True or false picks the checked or hollow toggle icon.
     */
    @JvmField
    @EpoxyAttribute
    var isSelected: Boolean? = null

    override fun ComponentMinimisedCollectionBinding.bind() {
        titleTextView.text = title
        captionTextView.text = caption
        // A null or blank caption is hidden rather than left as an empty line.
        captionTextView.isVisible = !caption.isNullOrBlank()

        root.setOnClickListener {
            componentId?.also { componentId ->
                listener?.onEvent(
                    ComponentEvent.OnClickContent(
                        contentId = componentId,
                        contentType = ContentType.Show,
                        title = title,
                        componentId = this@MinimisedCollectionComponentEpoxyModel.componentId,
                    ),
                )
                // Haptic feedback follows only a sent event. That means componentId is non-null
                // and the row is selectable.
                if (isSelected.isNotNull()) {
                    performHapticFeedback(root)
                }
            }
        }

        // The text views have their own listeners, so a tap on them raises OnClickCollectionTitle
        // instead of the row's OnClickContent.
        titleTextView.setOnClickListener { handleTextClick() }

        captionTextView.setOnClickListener { handleTextClick() }

        selectToggleButton.isGone = isSelected == null

        isSelected?.also { isSelected ->
            selectToggleButton.setImageResource(if (isSelected) R.drawable.ic_rounded_checked else R.drawable.ic_rounded_hollow)
        }
    }

    /**
     * Carries the same payload as the row click under a different event type. Nothing is sent when
     * componentId is null.
     */
    private fun handleTextClick() {
        componentId?.also { componentId ->
            listener?.onEvent(
                ComponentEvent.OnClickCollectionTitle(
                    contentId = componentId,
                    contentType = ContentType.Show,
                    title = title,
                    componentId = this@MinimisedCollectionComponentEpoxyModel.componentId,
                ),
            )
        }
    }
}
