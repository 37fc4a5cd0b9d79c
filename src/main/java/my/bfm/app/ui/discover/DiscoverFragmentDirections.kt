/*
 * Supplies the argument-free navigation action from discover to search; the private constructor
 * leaves only the companion function usable.
 */
package my.bfm.app.ui.discover

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.R

class DiscoverFragmentDirections private constructor() {
    companion object {
        fun actionDiscoverFragmentToSearchFragment(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_discoverFragment_to_searchFragment)
    }
}
