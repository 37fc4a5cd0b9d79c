package my.bfm.app.ui.shared

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method

class ViewBindingHolder(private val epoxyModelClass: Class<out Any>) : EpoxyHolder() {

    internal lateinit var viewBinding: ViewBinding

    // Static bind(View) method of the binding type used by the model class
    private val bindingMethod: Method by lazy { getBindMethodFrom(epoxyModelClass) }

    override fun bindView(itemView: View) {
        // The bind(View) method is static, so it is invoked with a null receiver. The result is
        // cast to ViewBinding.
        viewBinding = bindingMethod.invoke(null, itemView) as ViewBinding
    }
}
