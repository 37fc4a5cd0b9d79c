/*
 * Shows a loading row whose layout needs no data, so the model has no attributes and bind sets
 * nothing.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.databinding.ComponentLoadingBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder

@EpoxyModelClass
abstract class LoadingComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentLoadingBinding>() {
    override fun ComponentLoadingBinding.bind() {
        // Nothing to bind.
    }
}
