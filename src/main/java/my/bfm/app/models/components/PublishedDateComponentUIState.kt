/*
 * Carries three optional values, each defaulting to null, as a ComponentUIState subtype.
 */
package my.bfm.app.models.components

import my.bfm.app.models.ContentType

data class PublishedDateComponentUIState(
    val durationInSeconds: Long? = null,
    val lastKnownElapsedTimeInSeconds: Int? = null,
    val contentType: ContentType? = null
) : ComponentUIState()
