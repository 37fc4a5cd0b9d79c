package my.bfm.app.ui.components

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.utils.MDUtil.updatePadding
import my.bfm.app.R
import my.bfm.app.databinding.ComponentCategorySectionHeaderBinding
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.AssetUtils
import my.bfm.app.utils.applyLinearGradient
import my.bfm.app.utils.clearPaint
import my.bfm.app.utils.context
import my.bfm.app.utils.dipToPixels
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.loadUrl
import my.bfm.app.utils.safeParseToColorInt

/**
 * Header for a category section; the title gets a gradient unless a non-primary tint is given, and
 * top padding depends on where the header sits.
 */
abstract class CategorySectionHeaderComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentCategorySectionHeaderBinding>() {
    var title: String? = null
    var preferredTint: String? = null
    var iconId: String? = null
    var iconUrl: String? = null
    @JvmField
    var isFirstSectionHeader: Boolean = false
    @JvmField
    var isCollectionSectionHeader: Boolean = false
    @JvmField
    var isMinimisedCollectionSectionHeader: Boolean = false

    override fun ComponentCategorySectionHeaderBinding.bind() {
        // The default primary color in the application is predefined
        val defaultPrimaryColor = ContextCompat.getColor(context, R.color.primary)

        // Parse the preferred tint color, falling back to the primary color;
        // the primary color means the text gets the gradient effect
        val parsedPreferredTint =
            preferredTint.safeParseToColorInt(context, R.color.primary)

        // Posted so the gradient and colors apply after layout, when the text view has its final
        // size.
        titleTextView.post {
            // If the parsed preferred tint color is different from the default primary color
            if (parsedPreferredTint != defaultPrimaryColor) {
                // Apply the preferred tint color to the text and icon instead
                titleTextView.clearPaint()
                // The shader is cleared first because a gradient shader left over from a reused
                // view would override the plain text color.
                titleTextView.setTextColor(parsedPreferredTint)
                iconImageView.setColorFilter(parsedPreferredTint)
            } else {
                // Apply a linear gradient to the text
                titleTextView.applyLinearGradient()

                // Set the default primary color filter to the icon
                iconImageView.setColorFilter(context.getColor(R.color.primary))
            }
        }

        titleTextView.text = title

        // Map the icon id to a bundled drawable, falling back to the icon URL
        val iconResourceId = AssetUtils.mapIconIdToResourceId(iconId)
        // Hidden only when there is neither a bundled drawable nor a non-blank URL to load.
        iconImageView.isVisible = iconResourceId.isNotNull() || !iconUrl.isNullOrBlank()
        iconImageView.post {
            // A bundled drawable wins over the URL when both exist.
            if (iconResourceId != null) iconImageView.setImageResource(iconResourceId)
            else iconImageView.loadUrl(
                url = iconUrl,
                presentationStrategy = ImagePresentationStrategy.Icon,
                true,
            )
        }

        // Top is 0 when the header is first, otherwise 12dp for a collection header and 28dp by
        // default; bottom is 0 when minimised, otherwise 8dp.
        root.updatePadding(
            top = when {
                // The order matters: a first header gets 0 even when it is also a collection
                // header.
                isFirstSectionHeader -> 0 // Identifies that the SectionHeader is the first index
                // Identifies that the SectionHeader is a category collection
                // that is not located at the first index
                isCollectionSectionHeader -> dipToPixels(12)
                else -> dipToPixels(28) // Default padding
            },
            bottom = when {
                isMinimisedCollectionSectionHeader -> dipToPixels(0)
                else -> dipToPixels(8) // Default padding
            },
        )
    }
}
