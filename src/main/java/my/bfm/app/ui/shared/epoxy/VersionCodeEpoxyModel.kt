/*
 * Shows a version string in an Epoxy list row by formatting the settingsVersionCode attribute into
 * a localized label each time the row binds.
 */
package my.bfm.app.ui.shared.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import my.bfm.app.R
import my.bfm.app.databinding.LayoutVersionCodeBinding
import my.bfm.app.ui.shared.ViewBindingEpoxyModelWithHolder
import my.bfm.app.utils.context

abstract class VersionCodeEpoxyModel :
    ViewBindingEpoxyModelWithHolder<LayoutVersionCodeBinding>() {
    @EpoxyAttribute
    var settingsVersionCode: String? = null

    override fun LayoutVersionCodeBinding.bind() {
        // A null settingsVersionCode is still passed to the format string, not skipped.
        versionLabelTextView.text =
            context.getString(R.string.version_code, settingsVersionCode)
    }
}
