/*
 * Profile row that shows a label and a value; the edit button and click handling are active only
 * when isEditable is true.
 */
package my.bfm.app.ui.shared.epoxy

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.LayoutProfileItemBinding
import my.bfm.app.ui.shared.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_profile_item)
abstract class ProfileItemEpoxyModel : ViewBindingEpoxyModelWithHolder<LayoutProfileItemBinding>() {

    @StringRes
    @EpoxyAttribute
    var labelTextResourceId: Int? = null

    @EpoxyAttribute
    var valueText: String? = null

    @StringRes
    @EpoxyAttribute
    var valueFallbackResourceId: Int? = null

    @JvmField
    @EpoxyAttribute
    var isEditable: Boolean = true

    @EpoxyAttribute
    var listener = {}

    override fun LayoutProfileItemBinding.bind() {
        val binding = this
        // Editable rows show the edit button and read-only rows show the divider, never both.
        binding.editButton.isVisible = isEditable
        binding.divider.isVisible = !isEditable

        binding.valueTextView.isEnabled = isEditable

        labelTextResourceId?.let { binding.labelTextView.setText(it) }

        // A null or blank value falls back to the resource when one is set, so "  " shows the
        // fallback string; with no fallback, valueText is shown as given.
        if (valueText.isNullOrBlank() && valueFallbackResourceId != null) {
            binding.valueTextView.setText(valueFallbackResourceId!!)
        } else {
            binding.valueTextView.text = valueText
        }

        if (isEditable) {
            binding.root.setOnClickListener { listener() }
            binding.editButton.setOnClickListener { listener() }
        } else {
            // Views are recycled, so a read-only row clears any click handler left by an earlier
            // bind.
            binding.root.setOnClickListener(null)
            binding.editButton.setOnClickListener(null)
        }
    }
}
