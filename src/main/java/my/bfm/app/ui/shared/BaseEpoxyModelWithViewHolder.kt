/*
 * Gives each ViewBinding Epoxy model a componentId and an event listener, with the listener left
 * out of the model's hash.
 */
package my.bfm.app.ui.shared

import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyAttribute

/*
 * Base ViewBinding capable Epoxy Model
 * */
abstract class BaseEpoxyModelWithViewHolder<T: ViewBinding> : ViewBindingEpoxyModelWithHolder<T>() {

    @EpoxyAttribute
    var componentId: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: ComponentEventListener? = null
}
