package my.bfm.app.ui.shared

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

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

/**
 * Returns the static bind(View) method of the ViewBinding type argument that the model class, or
 * the nearest superclass of it, passes to its generic base (e.g. ComponentHeroBinding for
 * HeroComponentEpoxyModel_ through BaseEpoxyModelWithViewHolder<ComponentHeroBinding>).
 */
fun getBindMethodFrom(modelClass: Class<out Any>): Method {
    var type: Type = modelClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    return bindingClass.getMethod("bind", View::class.java)
}
