/*
 * Shows the authors string as the title and tints it with preferredTint. safeParseToColorInt is
 * given R.color.white as its fallback color. A null authors value leaves the title empty.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentAuthorBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass
abstract class AuthorComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentAuthorBinding>() {

    @EpoxyAttribute
    var authors: String? = null

    @EpoxyAttribute
    var preferredTint: String? = null

    override fun ComponentAuthorBinding.bind() {
        titleTextView.text = authors

        val color = preferredTint.safeParseToColorInt(
            context = context,
            fallbackColorId = R.color.white
        )

        titleTextView.setTextColor(color)
    }
}
