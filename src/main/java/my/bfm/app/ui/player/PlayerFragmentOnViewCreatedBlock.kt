/*
 * Starts five observers of playerFragment, each in its own coroutine, whenever the view lifecycle
 * reaches minActiveState. Because they run concurrently, a suspended collector does not block the
 * others, and all of them are cancelled together when the lifecycle drops below that state.
 */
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
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            launch {
                playerFragment.playerViewStateObserver()
            }

            launch {
                playerFragment.mediaMetadataObserver()
            }

            launch {
                playerFragment.playbackStateObserver()
            }

            launch {
                playerFragment.playbackProgressObserver()
            }

            launch {
                playerFragment.playbackSpeedObserver()
            }
        }
    }
}
