/*
 * Base for Epoxy models using a ViewBinding holder: bind and unbind cast the holder's binding to T
 * and run the subclass's extension on it.
 */
package my.bfm.app.ui.shared

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    override fun bind(holder: ViewBindingHolder) = (holder.viewBinding as T).bind()

    override fun unbind(holder: ViewBindingHolder) = (holder.viewBinding as T).unbind()

    abstract fun T.bind()

    open fun T.unbind() {}

    /**
     * The holder reads T from this model class's generic superclass chain.
     */
    override fun createNewHolder(parent: ViewParent) = ViewBindingHolder(this.javaClass)
}
