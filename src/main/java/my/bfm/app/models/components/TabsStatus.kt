/*
 * Holds separate status objects for active and inactive tabs, either possibly null.
 */
package my.bfm.app.models.components

data class TabsStatus(
    val active: TabsStatusObject?,
    val inactive: TabsStatusObject?
)
