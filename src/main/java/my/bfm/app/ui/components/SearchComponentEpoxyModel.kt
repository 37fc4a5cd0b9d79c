/*
 * Binds a tappable search bar that shows searchHint as its hint text and reports any tap on the
 * root view to the listener as OnClickSearchBar.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.databinding.ComponentSearchBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder

@EpoxyModelClass
abstract class SearchComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentSearchBinding>() {

    @EpoxyAttribute
    var searchHint: String? = null

    override fun ComponentSearchBinding.bind() {
        hintTextView.text = searchHint

        root.setOnClickListener {
            listener?.onEvent(ComponentEvent.OnClickSearchBar)
        }
    }
}
