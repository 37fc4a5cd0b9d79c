/*
 * Sets a title text view from title and colors it by parsing preferredTint through
 * safeParseToColorInt, with R.color.white as the fallback argument.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentTitleBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass(layout = R.layout.component_title)
abstract class TitleComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentTitleBinding>() {
    @EpoxyAttribute var title: String?= null
    @EpoxyAttribute var preferredTint: String?= null

    override fun ComponentTitleBinding.bind() {
        val binding = this
        binding.titleTextView.text = title
        // Color is applied on each bind, so a reused view never shows an earlier model's tint.
        binding.titleTextView.setTextColor(preferredTint.safeParseToColorInt(binding.context, R.color.white))
    }
}
