/*
 * Gives the content-action screen the global manage-interests navigation action by delegating to
 * ForYouDirections.
 */
package my.bfm.app.ui.contentaction

import androidx.navigation.NavDirections
import my.bfm.app.ForYouDirections

class ContentActionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalManageInterestsFragment(): NavDirections = ForYouDirections.actionGlobalManageInterestsFragment()
  }
}
