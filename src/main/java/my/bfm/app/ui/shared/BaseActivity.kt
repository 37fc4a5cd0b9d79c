/*
 * Inflates the subclass's ViewBinding in onCreate, makes its root the content view and only then
 * calls setupUI, so setupUI can use binding. The reference is dropped in onDestroy.
 */
package my.bfm.app.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/*
 * Base Activity that handles ViewBinding
 * */
abstract class BaseActivity<T: ViewBinding> : AppCompatActivity() {

    private var _binding: T? = null
    /**
     * Only valid between onCreate and onDestroy, while _binding holds the inflated binding.
     */
    protected val binding: T get() = _binding as T

    abstract val bindingInflater: (LayoutInflater) -> T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        setupUI()
    }

    abstract fun setupUI()

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}

typealias BaseBindingActivity<T> = BaseActivity<T>
