/*
 * Exposes the shared global action to the interests screen for this screen, delegating to
 * ForYouDirections.
 */
package my.bfm.app.ui.onairinfo

import androidx.navigation.NavDirections
import my.bfm.app.ForYouDirections

class OnAirInfoFragmentDirections private constructor() {
    companion object {
        fun actionGlobalManageInterestsFragment(): NavDirections = ForYouDirections.actionGlobalManageInterestsFragment()
    }
}
