/*
 * Provides the for-you screen's navigation actions. One goes to the settings graph and is built
 * from a bare action id with no arguments. The other is the global manage-interests action,
 * delegated to ForYouDirections.
 */
package my.bfm.app.ui.foryou

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.ForYouDirections
import my.bfm.app.R

class ForYouFragmentDirections private constructor() {
  companion object {
    fun actionForYouFragmentToSettingsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forYouFragment_to_settings_graph)

    fun actionGlobalManageInterestsFragment(): NavDirections =
        ForYouDirections.actionGlobalManageInterestsFragment()
  }
}
