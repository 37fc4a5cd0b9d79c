/*
 * Stores a received non-null anchor on the context view model, then calls its forceReload.
 */
package my.bfm.app.ui.page

context(vm: PageViewModel)
internal suspend fun onAnchorReceivedBody(anchor: String?) {
    // A null anchor returns at once, so the stored anchor stays as it was and no reload happens.
    anchor ?: return
    vm.anchor = anchor
    vm.forceReload()
}
