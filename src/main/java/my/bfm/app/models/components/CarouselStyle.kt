/*
 * Carousel layouts; Gson maps each JSON string in @SerializedName to its constant.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

enum class CarouselStyle {
    @SerializedName("featured_with_action")
    FeaturedWithAction,

    @SerializedName("event")
    Event,

    @SerializedName("small")
    Small
}
