/*
 * Binds one text view to title, colored by preferredTint parsed through safeParseToColorInt with
 * R.color.white as the fallback argument.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentTextBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass(layout = R.layout.component_text)
abstract class TextComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentTextBinding>() {
    @EpoxyAttribute var title: String?= null
    @EpoxyAttribute var preferredTint: String?= null

    override fun ComponentTextBinding.bind() {
        val binding = this
        binding.textView.text = title
        // The color is set on every bind, so a recycled view never keeps the previous model's
        // tint.
        binding.textView.setTextColor(preferredTint.safeParseToColorInt(binding.context, R.color.white))
    }
}
