/*
 * Forwards the global action to the interests screen to ForYouDirections; the private constructor
 * leaves only the companion function usable.
 */
package my.bfm.app.ui.manageinterests

import androidx.navigation.NavDirections
import my.bfm.app.ForYouDirections

class ManageInterestsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalManageInterestsFragment(): NavDirections = ForYouDirections.actionGlobalManageInterestsFragment()
    }
}
