/*
 * Holds mutable, optional profile fields for editing, all defaulting to null.
 */
package my.bfm.app.models

data class ProfileEditorParams(var username: String? = null,
                               var yearOfBirth: Long? = null,
                               var gender: Gender? = null,
                               var position: String? = null)
