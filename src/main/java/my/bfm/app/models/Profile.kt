/*
 * Holds a user profile as parsed by Gson. The JSON field dateOfBirth fills yearOfBirth as a Long.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

data class Profile(
        val id: String,
        val email: String?,
        val username: String?,
        @SerializedName("dateOfBirth")
        val yearOfBirth: Long?,
        val gender: Gender?,
        val position: String?
)
