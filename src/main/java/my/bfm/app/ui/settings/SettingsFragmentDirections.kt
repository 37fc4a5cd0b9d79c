/*
 * Provides navigation actions from settings to profile and to delete account. Each one wraps a
 * fixed action id with no arguments and needs no instance.
 */
package my.bfm.app.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_profileFragment)

    fun actionSettingsFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_deleteAccountFragment)
  }
}
