/*
 * Delegates to the context view model's observeHistory and returns whatever that suspending call
 * yields.
 */
package my.bfm.app.ui.page

context(vm: PageViewModel)
internal suspend fun observeHistoryBody() = vm.observeHistory()
