/*
 * Animation reference in which both the id and the url may be null.
 */
package my.bfm.app.models

data class Animation(
    val id: String?,
    val url: String?
)
