/*
 * Helpers that work on the app's lists of UI components and their UI state. findComponentById and
 * transferStateFrom both flatten top-level components together with the items of top-level
 * carousels. transferStateFrom uses this to carry UI state from an old list onto a newly built
 * one, changing the components in place. The playback helpers set or clear playback data on a
 * component depending on whether it is the playing podcast. hasPlayedMediaBefore and
 * isMediaFullyPlayed judge progress from elapsed time and duration, and formatRemainingTimeString
 * combines both into the text shown for a media item.
 */
package my.bfm.app.utils

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import java.util.concurrent.TimeUnit
import my.bfm.app.R
import my.bfm.app.models.ContentType
import my.bfm.app.models.PlaybackProgressInfo
import my.bfm.app.models.components.CarouselComponent
import my.bfm.app.models.components.CategoryComponent
import my.bfm.app.models.components.Component
import my.bfm.app.models.components.ContentComponent
import my.bfm.app.models.components.ContentComponentUIState
import my.bfm.app.models.components.EventPostComponentUIState
import my.bfm.app.models.components.ListHeaderComponentUIState
import my.bfm.app.models.components.RecordComponent

/**
 * Top-level components are searched before carousel items, so on a duplicate id the top-level one
 * wins. A null id matches the first component whose id is null. A match of another type gives
 * null.
 */
inline fun <reified T> List<Component?>.findComponentById(id: String?): T? {
    // Only one level is flattened: items of a carousel that sits inside a carousel are not
    // searched.
    val allComponents = buildList {
        addAll(this@findComponentById)
        addAll(this@findComponentById.filterIsInstance<CarouselComponent>().flatMap { it.items.orEmpty() })
    }
    return allComponents.firstOrNull { it?.id == id } as? T
}

/**
 * Updates the [ContentComponentUIState.playbackState] of a [ContentComponent]
 *  when its content is the currently playing podcast,
 *  otherwise clears it
 *
 *  @param currentPlayingPodcastId the current playing podcast's id
 *  @param currentPlaybackState the [PlaybackStateCompat] of the currently played podcast
 */
fun ContentComponent.updatePlaybackStateForPodcast(
    currentPlayingPodcastId: String?,
    currentPlaybackState: PlaybackStateCompat
) {
    // Both the type and the id must match. For example, with podcast a playing, podcast a gets the
    // state, while podcast b or a video with id a has it cleared. A component with no content
    // always has it cleared.
    if (content?.type == ContentType.Podcast && content?.id == currentPlayingPodcastId) {
        state = componentUIState.copy(playbackState = currentPlaybackState)
    } else {
        state = componentUIState.copy(playbackState = null)
    }
}

/**
 * Updates the [ContentComponentUIState.playbackProgressInfo] of a [ContentComponent]
 *  when its content is the currently playing podcast,
 *  otherwise clears it
 *
 *  @param currentPlayingPodcastId the current playing podcast's id
 *  @param playbackProgressInfo the [PlaybackProgressInfo] of the currently played podcast
 */
fun ContentComponent.updatePlaybackProgressForPodcast(
    currentPlayingPodcastId: String?,
    playbackProgressInfo: PlaybackProgressInfo?
) {
    // The same match decides here as for the playback state; a matched podcast takes
    // playbackProgressInfo as given, null included.
    if (content?.type == ContentType.Podcast && content?.id == currentPlayingPodcastId) {
        state = componentUIState.copy(playbackProgressInfo = playbackProgressInfo)
    } else {
        state = componentUIState.copy(playbackProgressInfo = null)
    }
}

/**
 * lets each of the [Component]s of the caller-list
 * (and the items of its [CarouselComponent]s)
 * copy the state of the [Component] of the given list
 * with the same id as their own
 * if such a [Component] exists in the given list
 *
 * @param statefulComponentList a list containing the state of each
 * component that may or may not exist in the caller-list
 */
fun List<Component?>.transferStateFrom(
    statefulComponentList: List<Component?>
): List<Component?> {
    // Carousel items are added after the top-level components, and associateBy keeps the last
    // entry for an id. So when an item shares an id with a top-level component, the item's state
    // is the one transferred.
    val allStatefulComponentList = buildList {
        // Each stateful component is indexed by its id. A null id is a key like any other, so
        // components without an id can also match each other.
        addAll(statefulComponentList)
        addAll(
            statefulComponentList
                .filterIsInstance<CarouselComponent>()
                .flatMap { it.items.orEmpty() }
        )
    }.filterNotNull().associateBy { it.id }
    // The same component instances are returned with their state changed in place. Null entries
    // stay null, and components with no match keep their own state.
    return this.map { component ->
        allStatefulComponentList.getOrNull(component?.id)?.let { statefulComponent ->
            component?.state = statefulComponent.componentUIState
        }
        // The top-level match is applied first, so a carousel takes its own matched state and then
        // its items take theirs.
        when (component) {
            is CarouselComponent -> {
                val carouselComponent = component
                // Carousel items are updated in place, and the carousel itself is returned as it
                // is.
                carouselComponent.items?.filterNotNull()?.forEach { listItem ->
                    allStatefulComponentList.getOrNull(listItem.id)?.let { statefulComponent ->
                        listItem.state = statefulComponent.componentUIState
                    }
                }
                carouselComponent
            }

            else -> {
                component
            }
        }
    }
}

/**
 * Counts the total number of columns a list of [Component]s should
 * fill on a RecyclerView.LayoutManager
 * by multiplying the span counts of its [RecordComponent]s
 * and the column counts of its [CategoryComponent]s
 * emits 1 by default
 */
fun List<Component?>?.getTotalSpanCount(): Int {
    // The span and column counts are multiplied together. For example, a RecordComponent with span
    // 2 and a CategoryComponent with 3 columns give 6. Both an empty list and a null list give 1,
    // and any zero count makes the result 0.
    return this?.filterNotNull()?.fold(1) { acc, component ->
        when (component) {
            is RecordComponent -> {
                // Several records multiply as well: two records with spans 2 and 4 give 8.
                acc * component.totalSpanCount
            }

            is CategoryComponent -> {
                acc * component.columnCount
            }

            else -> {
                // Other component types leave the product unchanged.
                acc
            }
        }
    } ?: 1
}

/**
 * Specialized copy of [ContentComponentUIState]
 *
 * @see ContentComponentUIState
 */
fun ContentComponentUIState.copy(
    playbackState: PlaybackStateCompat? = this.playbackState,
    playbackProgressInfo: PlaybackProgressInfo? = this.playbackProgressInfo,
    isAddedToPlaylist: Boolean = this.isAddedToPlaylist,
    isUpdatingPlaylistStatus: Boolean = this.isUpdatingPlaylistStatus,
    lastKnownElapsedTimeInSeconds: Int? = this.lastKnownElapsedTimeInSeconds,
    isPodcastDownloaded: Boolean = this.isPodcastDownloaded,
    isAddedToReminder: Boolean? = null,
    isUpdatingReminderStatus: Boolean? = null,
    isFollowing: Boolean? = null,
    isUpdatingFollowStatus: Boolean? = null,
    isLastItem: Boolean = false
): ContentComponentUIState {
    // Subtype states keep everything except their own fields. Only the reminder or follow
    // arguments are applied to them, and a null argument keeps the current value.
    return when (this) {
        is EventPostComponentUIState -> {
            // For example, an event post whose isAddedToReminder is false, copied with only
            // isAddedToReminder = true, comes back true, with its updating flag unchanged.
            copy(
                isAddedToReminder = isAddedToReminder ?: this.isAddedToReminder,
                isUpdatingReminderStatus = isUpdatingReminderStatus
                    ?: this.isUpdatingReminderStatus
            )
        }
        is ListHeaderComponentUIState -> {
            // Likewise, passing only isUpdatingFollowStatus = true on a list header keeps its
            // isFollowing as it was.
            copy(
                isFollowing = isFollowing ?: this.isFollowing,
                isUpdatingFollowStatus = isUpdatingFollowStatus ?: this.isUpdatingFollowStatus
            )
        }
        else -> {
            // For any other state, a plain ContentComponentUIState is built, so a subclass type
            // would not carry over. isLastItem defaults to false rather than the current value, so
            // callers that omit it reset it.
            ContentComponentUIState(
                playbackState = playbackState,
                playbackProgressInfo = playbackProgressInfo,
                isAddedToPlaylist = isAddedToPlaylist,
                isUpdatingPlaylistStatus = isUpdatingPlaylistStatus,
                lastKnownElapsedTimeInSeconds = lastKnownElapsedTimeInSeconds,
                isPodcastDownloaded = isPodcastDownloaded,
                isLastComponent = isLastItem
            )
        }
    }
}

/**
 * Podcasts and videos can go in a playlist; a null type gives false, since isAnyOf rejects a null
 * receiver.
 */
fun ContentType?.isPlaylistSupported() =
    this.isAnyOf(ContentType.Podcast, ContentType.Video)

/**
 * Only podcasts can be downloaded; a null type is never equal to Podcast.
 */
fun ContentType?.isDownloadSupported() =
    this == ContentType.Podcast

/**
 * Has the media played before when
 * the [lastKnownElapsedTimeInSeconds] is not greater than the [durationInSeconds]
 */
fun hasPlayedMediaBefore(
    durationInSeconds: Int?,
    lastKnownElapsedTimeInSeconds: Int?
): Boolean {
    // Either value missing gives false. Any known elapsed time up to the duration counts, zero
    // included: 600 s with 0 s elapsed gives true.
    val duration = durationInSeconds ?: return false
    val lastKnownElapsed = lastKnownElapsedTimeInSeconds ?: return false

    // An elapsed time equal to the duration still counts as played. An elapsed time past the
    // duration does not.
    return duration >= lastKnownElapsed
}

/**
 * Has played the media fully when
 * at most 30 seconds are left for a podcast
 * or at most 5 seconds for a video;
 * never for any other content type
 */
fun isMediaFullyPlayed(
    durationInSeconds: Int?,
    lastKnownElapsedTimeInSeconds: Int?,
    contentType: ContentType?
): Boolean {
    // With no elapsed time or no duration, the media is never fully played.
    val lastKnownElapsed = lastKnownElapsedTimeInSeconds ?: return false

    // For example, a 600 s duration with 575 s elapsed leaves 25000 ms. That counts as fully
    // played for a podcast but not for a video. An elapsed time past the duration gives a negative
    // remainder, which also counts as fully played.
    return durationInSeconds?.let { duration ->
        val timeLeftInMillis = TimeUnit.SECONDS.toMillis(
            duration.minus(lastKnownElapsed).toLong()
        )
        when (contentType) {
            ContentType.Podcast,
            ContentType.Video -> {
                // The threshold comes from Constants.Player for podcasts and from
                // Constants.VideoPlayer for videos. Reaching it exactly still counts as fully
                // played.
                timeLeftInMillis <= if (contentType == ContentType.Podcast) {
                    Constants.Player.REMAINING_TIME_TO_MARK_COMPLETE_HISTORY_MILLIS
                } else {
                    Constants.VideoPlayer.REMAINING_TIME_TO_MARK_COMPLETE_HISTORY_MILLIS
                }
            }

            else -> {
                // Articles, other types and a null type are never fully played, whatever the
                // times.
                false
            }
        }
    } ?: false
}

/**
 * Generates a string for the remaining or total duration of a media
 * in minutes, or the "played" string when the media
 * has been played fully (see [isMediaFullyPlayed])
 *
 *  @param context to let usage of string-resources
 *  @param lastKnownElapsedTimeInSeconds is the last-know progress-tracking-value in seconds
 *  @param durationInSeconds is the total duration of a media in seconds
 *  @param contentType one of [ContentType.Podcast], [ContentType.Video] or [ContentType.Article]
 */
fun formatRemainingTimeString(
    context: Context,
    lastKnownElapsedTimeInSeconds: Int?,
    durationInSeconds: Int?,
    contentType: ContentType?
): String? {
    // Without a duration, no text is returned at all.
    val duration = durationInSeconds ?: return null
    // toMinutes truncates. For example, 1000 s with 400 s elapsed leaves 600 s, which is 10
    // minutes, and 119 s left gives 1 minute.
    val remainingMinutes = if (hasPlayedMediaBefore(duration, lastKnownElapsedTimeInSeconds)) {
        // hasPlayedMediaBefore has already ensured that the elapsed time is known and not past the
        // duration, so the remainder here is zero or more.
        lastKnownElapsedTimeInSeconds?.let { elapsedTimeSeconds ->
            TimeUnit.SECONDS.toMinutes(
                duration.minus(elapsedTimeSeconds).toLong()
            )
        }
    } else {
        // Without an elapsed time, or with one past the duration, the full length is shown: 1000 s
        // gives 16 minutes.
        TimeUnit.SECONDS.toMinutes(duration.toLong())
    }
    val formattedDuration: String =
        remainingMinutes?.let {
            // A remainder under 60 s, including exactly zero left, shows the less-than-one-minute
            // text instead of "0".
            if (remainingMinutes < 1L) {
                context.getString(R.string.duration_less_than_one_minute)
            } else {
                remainingMinutes.toString()
            }
        } ?: ""
    // The "left" wording is used only while the elapsed time is strictly below the duration.
    // Otherwise the type-specific total wording is used, and an unknown type gives null.
    val timeRemainingTextRes =
        if (lastKnownElapsedTimeInSeconds != null && duration > lastKnownElapsedTimeInSeconds) {
            // For example, 1000 s with 400 s elapsed uses the left text with 10 minutes, whatever
            // the type.
            R.string.duration_left
        } else {
            // A missing elapsed time, or one equal to or past the duration, picks the total text.
            // For example, a 300 s article with nothing elapsed gives the article text with 5
            // minutes.
            when (contentType) {
                ContentType.Podcast -> R.string.duration_of_podcast
                ContentType.Video -> R.string.duration_of_video
                ContentType.Article -> R.string.duration_of_article
                else -> null
            }
        }
    // The fully-played check comes last, so "played" overrides whichever duration text was chosen
    // above.
    return if (isMediaFullyPlayed(duration, lastKnownElapsedTimeInSeconds, contentType)) {
        // For example, a 600 s podcast with 600 s elapsed first gets the podcast total text with
        // less than a minute, and then the played text is returned instead.
        context.getString(R.string.played)
    } else {
        // The chosen text is formatted with the minutes text as its only argument.
        timeRemainingTextRes?.let { context.getString(it, formattedDuration) }
    }
}
