/*
 * Maps app-relative page paths such as /pages/playlist to navigation actions and builds the
 * arguments for the content screen. resolveRelativeUri tests a path against fixed patterns in
 * order. It turns known listing pages into listing or interests actions and treats any other
 * single-segment /pages path as a content id. It returns null for the three tab roots and for
 * anything unmatched. The is...Pattern checks let callers spot tab paths separately, since those
 * paths resolve to no action here.
 */
package my.bfm.app.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import my.bfm.app.MainNavigationDirections
import my.bfm.app.R
import my.bfm.app.models.ContentType
import my.bfm.app.models.PageIdentifier
import my.bfm.app.ui.foryou.ForYouFragmentDirections

object NavigationUtils {
    private val interestsPattern = "/pages/interests".toRegex()
    private val upcomingShowsPattern = "/pages/upcoming_shows".toRegex()
    private val continueListeningPattern = "/pages/continue_listening".toRegex()
    private val playlistPattern = "/pages/playlist".toRegex()
    private val contentPattern = "/pages/[^\\s/]*".toRegex()
    /**
     * The tab patterns accept anything after the prefix, so /pages/home/x and /pages/homepage both
     * count as home, unlike the exact page patterns below.
     */
    private val homeTabPattern = "/pages/home.*".toRegex()
    private val discoverTabPattern = "/pages/discover.*".toRegex()
    private val forYouTabPattern = "/pages/for_you.*".toRegex()
    private val homePagePattern = "/pages/home".toRegex()
    private val discoverPagePattern = "/pages/discover".toRegex()
    private val forYouPagePattern = "/pages/for_you".toRegex()

    fun actionGlobalContentFragment(
        id: String,
        contentType: ContentType,
        title: String?,
        componentId: String?
    ): NavDirections {
        // The arguments getter builds a fresh Bundle on each read; a null title or componentId is
        // stored as a null value under its key.
        return object : NavDirections {
            override val actionId: Int
                get() = R.id.action_global_contentFragment
            override val arguments: Bundle
                get() = bundleOf(
                    "id" to id,
                    "type" to contentType,
                    "title" to title,
                    "componentId" to componentId
                )
        }
    }

    fun isHomePattern(url: String): Boolean {
        return homeTabPattern.matches(url)
    }

    fun isDiscoverPattern(url: String): Boolean {
        return discoverTabPattern.matches(url)
    }

    fun isForYouPattern(url: String): Boolean {
        return forYouTabPattern.matches(url)
    }

    fun resolveRelativeUri(url: String, componentId: String?): NavDirections? {
        return when {
            // Tab roots must be caught first, because contentPattern would otherwise treat home,
            // discover or for_you as a content id.
            homePagePattern.matches(url) || discoverPagePattern.matches(url) || forYouPagePattern.matches(
                url
            ) -> {
                null
            }

            continueListeningPattern.matches(url) -> {
                MainNavigationDirections.actionGlobalListingFragment(PageIdentifier.ContinueListening)
            }

            playlistPattern.matches(url) -> {
                MainNavigationDirections.actionGlobalListingFragment(PageIdentifier.Playlist)
            }

            interestsPattern.matches(url) -> {
                ForYouFragmentDirections.actionGlobalManageInterestsFragment()
            }

            upcomingShowsPattern.matches(url) -> {
                MainNavigationDirections.actionGlobalListingFragment(PageIdentifier.UpcomingShows)
            }

            // This pattern also matches every fixed page name above, so it must stay after them;
            // for example, /pages/abc123 reaches here and yields id abc123 with an empty content
            // type.
            contentPattern.matches(url) -> {
                val id = url.toUri().lastPathSegment

                if (!id.isNullOrBlank()) {
                    actionGlobalContentFragment(id, ContentType.Empty, null, componentId)
                } else {
                    null
                }
            }

            else -> {
                null
            }
        }
    }
}
