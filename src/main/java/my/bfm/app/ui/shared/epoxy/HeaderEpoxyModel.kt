/*
 * Section header row that shows an optional icon and title from resource ids, applies a gradient
 * to the title, and always hides the navigate button.
 */
package my.bfm.app.ui.shared.epoxy

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.SectionHeaderBinding
import my.bfm.app.ui.shared.ViewBindingEpoxyModelWithHolder
import my.bfm.app.utils.applyLinearGradient
import my.bfm.app.utils.isNotNull

@EpoxyModelClass(layout = R.layout.section_header)
abstract class HeaderEpoxyModel : ViewBindingEpoxyModelWithHolder<SectionHeaderBinding>() {

    @EpoxyAttribute
    var iconResourceId: Int? = null

    @StringRes
    @EpoxyAttribute
    var titleTextResourceId: Int? = null

    override fun SectionHeaderBinding.bind() {
        val binding = this

        // A null id skips its setter; the icon is still hidden below when its id is null.
        iconResourceId?.let { binding.iconImageView.setImageResource(it) }
        titleTextResourceId?.let { binding.titleTextView.setText(it) }

        binding.titleTextView.applyLinearGradient()

        binding.iconImageView.isVisible = iconResourceId.isNotNull()
        binding.navigateButton.isVisible = false
    }
}
