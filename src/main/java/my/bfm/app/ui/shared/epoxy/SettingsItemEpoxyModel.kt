/*
 * Settings row with an optional leading icon, title, trailing text and trailing icon, tint colours
 * for the title and trailing icon, and either an inset or a full-width divider. Each optional part
 * is shown only when its id is non-null, and tapping the row calls listener.
 */
package my.bfm.app.ui.shared.epoxy

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.LayoutSettingsItemBinding
import my.bfm.app.ui.shared.ViewBindingEpoxyModelWithHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.isNotNull

@EpoxyModelClass(layout = R.layout.layout_settings_item)
abstract class SettingsItemEpoxyModel : ViewBindingEpoxyModelWithHolder<LayoutSettingsItemBinding>() {

    @EpoxyAttribute
    var iconResourceId: Int? = null

    @StringRes
    @EpoxyAttribute
    var titleTextResourceId: Int? = null

    @StringRes
    @EpoxyAttribute
    var trailingTextResourceId: Int? = null

    @DrawableRes
    @EpoxyAttribute
    var trailingIconResourceId: Int? = null

    /**
     * Defaults to white and is resolved to a colour at bind time through binding.context.
     */
    @ColorRes
    @EpoxyAttribute
    var titleTextTintColorResourceId: Int = R.color.white

    @ColorRes
    @EpoxyAttribute
    var trailingIconTintColorResourceId: Int = R.color.white

    @JvmField
    @EpoxyAttribute
    var isInsetDivider: Boolean = true

    @EpoxyAttribute
    var listener = {}

    override fun LayoutSettingsItemBinding.bind() {
        val binding = this
        // The handler is set on every bind, so a recycled row always calls the current model's
        // listener.
        binding.root.setOnClickListener { listener() }

        binding.iconImageView.isVisible = iconResourceId.isNotNull()
        iconResourceId?.let { binding.iconImageView.setImageResource(it) }

        titleTextResourceId?.let { binding.titleTextView.setText(it) }
        binding.titleTextView.setTextColor(ContextCompat.getColor(binding.context, titleTextTintColorResourceId))

        binding.trailingTextView.isVisible = trailingTextResourceId.isNotNull()
        trailingTextResourceId?.let { binding.trailingTextView.setText(it) }

        binding.trailingImageView.isVisible = trailingIconResourceId.isNotNull()
        trailingIconResourceId?.let { binding.trailingImageView.setImageResource(it) }
        // The tint is applied even when the trailing image is hidden.
        binding.trailingImageView.setColorFilter(ContextCompat.getColor(binding.context, trailingIconTintColorResourceId))

        // Exactly one divider is shown: true shows the inset divider and false shows the full
        // divider.
        binding.fullDivider.isVisible = !isInsetDivider
        binding.insetDivider.isVisible = isInsetDivider
    }
}
