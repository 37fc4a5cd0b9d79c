/*
 * Inflates a ViewBinding in onCreateView and releases it in onDestroyView. It also gives
 * subclasses helpers for snackbars, relative URL navigation, auth prompts and dialogs. The helpers
 * that depend on the host activity use safe casts to its interfaces, so they quietly do nothing
 * when the host lacks them.
 */
package my.bfm.app.ui.shared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import my.bfm.app.models.AuthPromptType
import my.bfm.app.models.SnackbarData
import my.bfm.app.ui.auth.AuthActivity

/*
 * Base Fragment that handles ViewBinding
 * */
abstract class BaseFragment<T: ViewBinding> : Fragment() {

    private var _binding: T? = null
    val binding: T get() = _binding as T

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is cleared here to avoid holding
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }

    open fun onNavigateUp() {
        findNavController().navigateUp()
    }

    /**
     * The snackbar anchor is null unless the host activity implements ProvidesSnackbarAnchor.
     */
    fun showSnackbar(snackbarData: SnackbarData) = my.bfm.app.utils.showSnackbar(
        view = requireView(),
        layoutInflater = layoutInflater,
        snackbarData = snackbarData,
        snackbarAnchorView = (requireActivity() as? ProvidesSnackbarAnchor)?.getSnackbarAnchorView()
    )

    protected fun resolveRelativeUrl(url: String, anchor: String?, componentId: String?) {
        (requireActivity() as? NavigationResolver)?.resolveRelativeUrl(url, anchor, componentId)
    }

    protected fun showAuthPrompt(type: AuthPromptType = AuthPromptType.Default) {
        val intent = Intent(context, AuthActivity::class.java).apply {
            putExtra("EXTRA_SHOWING_AUTH_PROMPT", true)
            putExtra("EXTRA_AUTH_PROMPT_TYPE", type)
        }
        startActivity(intent)
    }

    protected fun openAuthPageAndClearBackStack() {
        startActivity(Intent(context, AuthActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK empties the current task, leaving AuthActivity as
            // its only activity.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    /**
     * Returns null without running builder when the fragment has no context.
     */
    protected fun dialog(builder: Dialog.() -> Unit): Dialog? {
        return context?.let { context -> Dialog(context).apply(builder) }
    }

    protected fun dialogVerticalCta(builder: DialogVerticalCta.() -> Unit) =
        context?.let { context -> DialogVerticalCta(context).apply(builder) }
}

/**
 * The screens that name these bases use nothing beyond BaseFragment.
 */
typealias BFMBaseFragment<T> = BaseFragment<T>

typealias BaseOptionsFragment<T> = BaseFragment<T>
