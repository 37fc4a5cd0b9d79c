/*
 * A component for an ad slot, with its ad unit id read from the "ad_unit_id" JSON key.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

data class AdComponent(
    override val id: String,
    override val type: ComponentType,
    @SerializedName("ad_unit_id")
    val adUnitId: String?,
) : Component()
