/*
 * A label that pairs an optional type with optional display text.
 */
package my.bfm.app.models

data class Label(
    val type: LabelType?,
    val text: String?
)
