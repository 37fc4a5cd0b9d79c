/*
 * Supplies argument-free navigation directions from the profile screen to each of its four field
 * editor screens. Each factory wraps one navigation action id in an ActionOnlyNavDirections, so
 * the destination receives no arguments and must read its data elsewhere.
 */
package my.bfm.app.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import my.bfm.app.R

/**
 * The private constructor means the class cannot be instantiated from outside; only the companion
 * functions are used.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToUsernameEditorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_usernameEditorFragment)

        fun actionProfileFragmentToYearOfBirthEditorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_yearOfBirthEditorFragment)

        fun actionProfileFragmentToPositionEditorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_positionEditorFragment)

        fun actionProfileFragmentToGenderEditorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_genderEditorFragment)
    }
}
