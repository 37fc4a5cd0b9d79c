/*
 * Parcelable model that Gson fills from JSON. SerializedName maps the snake_case keys onto
 * camelCase properties, and every field except id may be null.
 */
package my.bfm.app.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    val id: String,
    @SerializedName("preferred_tint") val preferredTint: String?,
    val alignment: Alignment?,
    @SerializedName("content_link") val contentLink: ContentLink?,
) : Parcelable
