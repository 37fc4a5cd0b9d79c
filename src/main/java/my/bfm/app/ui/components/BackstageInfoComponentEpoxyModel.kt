/*
 * Shows one backstage entry as a single formatted line built from its title and value, tinted with
 * preferredTint. safeParseToColorInt is given R.color.white as its fallback color.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentBackstageInfoBinding
import my.bfm.app.models.BackstageInfo
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass
abstract class BackstageInfoComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentBackstageInfoBinding>() {

    @EpoxyAttribute
    var backstageInfo: BackstageInfo? = null

    @EpoxyAttribute
    var preferredTint: String? = null

    override fun ComponentBackstageInfoBinding.bind() {
        // With no info, bind returns before touching the view, so text and color from an earlier
        // bind stay in place.
        val info = backstageInfo ?: return

        titleTextView.text = context.getString(
            R.string.backstage_info,
            info.title,
            info.value
        )

        val color = preferredTint.safeParseToColorInt(
            context = context,
            fallbackColorId = R.color.white
        )

        titleTextView.setTextColor(color)
    }
}
