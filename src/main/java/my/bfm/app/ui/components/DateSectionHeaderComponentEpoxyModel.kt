package my.bfm.app.ui.components

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import my.bfm.app.R
import my.bfm.app.databinding.ComponentDateSectionHeaderBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.applyLinearGradient
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

/**
 * EpoxyModel class representing the Component DateSectionHeader.
 */
abstract class DateSectionHeaderComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentDateSectionHeaderBinding>() {
    /**
     * Blank or null text hides the whole header.
     */
    var text: String? = null
    var preferredTint: String? = null

    override fun ComponentDateSectionHeaderBinding.bind() {
        root.isVisible = !text.isNullOrBlank()

        // The default primary color in the application is predefined
        val defaultPrimaryColor = ContextCompat.getColor(context, R.color.primary)

        // Parse the preferred tint color, falling back to the primary color;
        // the primary color means the text gets the gradient effect
        val parsedPreferredTint =
            preferredTint.safeParseToColorInt(context, R.color.primary)

        textView.text = text

        // Posted so the gradient uses the laid-out size; a non-primary tint clears the shader
        // first, because a leftover gradient would hide the plain color.
        textView.post {
            // If the parsed preferred tint color is different from the default primary color
            if (parsedPreferredTint != defaultPrimaryColor) {
                // Apply the preferred tint color to the text instead
                textView.paint.shader = null
                textView.setTextColor(parsedPreferredTint)
            } else {
                // Apply a linear gradient to the text
                textView.applyLinearGradient()
            }
        }
    }
}
