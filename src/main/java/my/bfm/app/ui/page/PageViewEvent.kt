package my.bfm.app.ui.page

import my.bfm.app.models.PageIdentifier

// Events that can be triggered from the View, encoded here as PageViewEvent subclasses.
// An event represents a user's intention to do or change something.

sealed class PageViewEvent {
    object PerformReload : PageViewEvent()
    object RetryInitialLoad : PageViewEvent()
    /**
     * A class rather than an object, because each event carries its own identifier.
     */
    class UpdatePageIdentifier(val identifier: PageIdentifier) : PageViewEvent()
    object LoadNextPage : PageViewEvent()
}
