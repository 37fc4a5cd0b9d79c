/*
 * Pairs a subscription's id and type with an optional title and image rendition.
 */
package my.bfm.app.models

data class Subscription(
    val id: String,
    val type: SubscriptionType,
    val title: String?,
    val image: Source?
)
