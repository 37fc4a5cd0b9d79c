/*
 * Gson-mapped component that wraps a BackstageInfo read from the "info" key, plus an optional tint
 * from "preferred_tint".
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import my.bfm.app.models.BackstageInfo

data class BackStageInfoComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("info")
    val backstageInfo: BackstageInfo,
    @SerializedName("preferred_tint")
    val preferredTint: String?
): Component()
