package my.bfm.app.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Retrieves [ViewModelStore] from the activity [Fragment] is attached to. */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Using the activity's store shares one view model instance across fragments of that
        // activity; this throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
