/*
 * Spacer row that, when marginInPixels is set, applies it as the root view's top and start
 * margins.
 */
package my.bfm.app.ui.shared.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.LayoutMarginBinding
import my.bfm.app.ui.shared.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_margin)
abstract class MarginEpoxyModel : ViewBindingEpoxyModelWithHolder<LayoutMarginBinding>() {

    @EpoxyAttribute
    var marginInPixels: Int? = null

    override fun LayoutMarginBinding.bind() {
        val binding = this
        marginInPixels?.let {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = it
                marginStart = it
            }
        }
    }
}
