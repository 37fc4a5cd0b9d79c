/*
 * Holds the listing screen's only navigation action, a global route to interest management
 * delegated to ForYouDirections.
 */
package my.bfm.app.ui.listing

import androidx.navigation.NavDirections
import my.bfm.app.ForYouDirections

class ListingFragmentDirections private constructor() {
  companion object {
    fun actionGlobalManageInterestsFragment(): NavDirections =
        ForYouDirections.actionGlobalManageInterestsFragment()
  }
}
