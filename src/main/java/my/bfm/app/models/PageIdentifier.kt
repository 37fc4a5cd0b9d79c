/*
 * Names each page the app can show as a Parcelable value, so a page can be put into a Bundle or
 * saved state and restored; fixed pages are singleton objects.
 */
package my.bfm.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PageIdentifier : Parcelable {
    @Parcelize
    object Home : PageIdentifier()

    @Parcelize
    object ForYou : PageIdentifier()

    @Parcelize
    object Interests : PageIdentifier()

    @Parcelize
    object OnboardingShows : PageIdentifier()

    @Parcelize
    object OnboardingInterests : PageIdentifier()

    /**
     * Content and SearchResults are plain classes, so two instances with equal fields are not
     * equal under ==.
     */
    @Parcelize
    class Content(val id: String, val componentId: String?) : PageIdentifier()

    @Parcelize
    object ContinueListening : PageIdentifier()

    @Parcelize
    object Discover : PageIdentifier()

    @Parcelize
    object Playlist : PageIdentifier()

    @Parcelize
    object UpcomingShows : PageIdentifier()

    @Parcelize
    class SearchResults(val query: String) : PageIdentifier()
}
