/*
 * Carries an optional tint for tabs status, read from JSON key preferred_tint.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

data class TabsStatusObject(@SerializedName("preferred_tint") val preferredTint: String?)
