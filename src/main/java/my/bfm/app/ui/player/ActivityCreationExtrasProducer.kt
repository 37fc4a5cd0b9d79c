package my.bfm.app.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * If a non-null [extrasProducer] is passed, returns its result, otherwise
 * the default creation extras of the activity the [Fragment] is attached to.
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer always wins, even when the activity has its own extras; the activity
        // is reached only when none was given.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
