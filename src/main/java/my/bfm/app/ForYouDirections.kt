/*
 * Gives the single navigation action to the manage-interests screen, which takes no arguments,
 * through a companion factory.
 */
package my.bfm.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ForYouDirections private constructor() {
  public companion object {
    public fun actionGlobalManageInterestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_manageInterestsFragment)
  }
}
