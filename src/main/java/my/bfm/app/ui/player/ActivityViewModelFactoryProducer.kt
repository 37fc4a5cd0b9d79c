package my.bfm.app.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Returns a [ViewModelProvider.Factory] from the activity [Fragment] is attached to. */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws when the fragment is not attached, so call only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
