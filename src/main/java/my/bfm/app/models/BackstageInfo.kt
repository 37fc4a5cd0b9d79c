/*
 * Display pair of a title and its value; either one may be null.
 */
package my.bfm.app.models

data class BackstageInfo(
    val title: String?,
    val value: String?
)
