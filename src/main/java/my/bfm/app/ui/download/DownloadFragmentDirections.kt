/*
 * Gives the download screen the global action to the manage-interests screen by delegating to
 * ForYouDirections.
 */
package my.bfm.app.ui.download

import androidx.navigation.NavDirections
import my.bfm.app.ForYouDirections

class DownloadFragmentDirections private constructor() {
  companion object {
    fun actionGlobalManageInterestsFragment(): NavDirections =
        ForYouDirections.actionGlobalManageInterestsFragment()
  }
}
