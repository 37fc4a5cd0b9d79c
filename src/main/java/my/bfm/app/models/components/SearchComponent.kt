/*
 * Gson-mapped component for a search entry with optional icon, placeholder and link.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.Icon
import my.bfm.app.models.SearchLink
import my.bfm.app.models.TextWithPreferredTint

data class SearchComponent(
    override val id: String,
    override val type: ComponentType,
    val icon: Icon?,
    val placeholder: TextWithPreferredTint?,

    @SerializedName("search_url")
    val searchLink: SearchLink?
) : Component()
