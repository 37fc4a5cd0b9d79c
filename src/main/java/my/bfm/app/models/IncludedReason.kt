/*
 * Why an item was included: a reason type plus its context.
 */
package my.bfm.app.models

data class IncludedReason(
    val type: IncludedReasonType?,
    val context: Context?
)
