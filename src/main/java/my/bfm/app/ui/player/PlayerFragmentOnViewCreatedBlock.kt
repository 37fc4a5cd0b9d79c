package my.bfm.app.ui.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class PlayerFragmentOnViewCreatedBlock(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val playerFragment: PlayerFragment,
) {
    suspend fun run() {
        // Each observer runs in its own child coroutine so one suspending collector does not block
        // the others; all five are cancelled together when the lifecycle falls below
        // minActiveState.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            launch {
                observeOnViewCreated1(playerFragment)
            }

            launch {
                observeOnViewCreated2(playerFragment)
            }

            launch {
                observeOnViewCreated3(playerFragment)
            }

            launch {
                observeOnViewCreated4(playerFragment)
            }

            launch {
                observeOnViewCreated5(playerFragment)
            }
        }
    }
}
