/*
 * Sends analytics events to Firebase Analytics. The public log methods drop events that lack
 * required values, then pass an event name and key/value pairs to logEvent, which builds the
 * Bundle. The init block starts four collectors on player flows that log play, pause, speed and
 * listening-span events on their own. Two fields hold their shared state: the progress collector
 * writes lastPlaybackProgressSeconds, and the span collector reads it to open and close
 * podcastIdAndStartTimeStampSeconds.
 */
package my.bfm.app.services

import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.bfm.app.player.PlayerServiceConnection
import my.bfm.app.utils.PlayerUtils
import my.bfm.app.utils.isNull

/**
 * Each instance launches its own collectors, so a second instance would log every automatic event
 * twice; the singleton scope gives one set per injection component.
 */
@Singleton
class AnalyticsStore @Inject constructor(
    private val playerServiceConnection: PlayerServiceConnection,
) {
    /**
     * Each collector runs in its own scope on the IO dispatcher, so the four run concurrently and
     * construction does not wait on any flow.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            // Turns playback state changes into play and pause events; every emission whose state
            // is PLAYING logs one play event.
            playerServiceConnection.playbackStateInfoFlow.collect { playbackState ->
                when (playbackState.playbackStateCompat.state) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        // Live versus podcast is decided by the connection's current flag, not by
                        // anything in the emission.
                        if (playerServiceConnection.isPlayingLiveStream) {
                            logLiveStreamPlayEvent()
                        } else {
                            // The podcast id comes from the playback id through PlayerUtils, and
                            // the component id is read from the current metadata under
                            // "KEY_COMPONENT_ID"; a null or blank podcast id makes
                            // logPodcastPlayEvent drop the event.
                            logPodcastPlayEvent(
                                PlayerUtils.getPodcastId(playbackState.id),
                                playerServiceConnection.mediaMetadataFlow.value.getString(
                                    "KEY_COMPONENT_ID"
                                )
                            )
                        }
                    }
                    // There is no live-stream check here; the event is dropped only when the
                    // derived id is null or blank.
                    PlaybackStateCompat.STATE_PAUSED -> {
                        logPodcastPauseEvent(PlayerUtils.getPodcastId(playbackState.id))
                    }
                    // A stopped live stream is logged as a live-stream pause; a stopped podcast
                    // logs nothing here, though the span collector below still reacts to it.
                    PlaybackStateCompat.STATE_STOPPED -> {
                        if (playerServiceConnection.isPlayingLiveStream) {
                            logLiveStreamPauseEvent()
                        }
                    }
                }
            }
        }

        // Each speed emission logs podcast_max_speed for the media id current at that moment; a
        // null speed is dropped by the logger.
        CoroutineScope(Dispatchers.IO).launch {
            playerServiceConnection.playbackSpeedFlow.collect { speed ->
                logPodcastMaxSpeedEvent(
                    PlayerUtils.getPodcastId(playerServiceConnection.getCurrentMediaId()),
                    speed,
                )
            }
        }

        // Tracks listening spans: PLAYING opens a span with the raw playback id and the last known
        // progress second, and any other state for that same id logs the span up to the latest
        // progress and closes it.
        CoroutineScope(Dispatchers.IO).launch {
            playerServiceConnection.playbackStateInfoFlow.collect { playbackState ->
                when (playbackState.playbackStateCompat.state) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        // All three branches set the same value. A span is opened when none is
                        // open, when a different id starts playing, or when the open span has no
                        // start second because no progress had arrived. A different id replaces
                        // the old span without logging it. Repeated PLAYING for an open span with
                        // a start keeps the original start. Example: PLAYING "a" at 30 s gives
                        // ("a", 30); PLAYING "a" again at 45 s keeps ("a", 30); PAUSED at 120 s
                        // logs 30 to 120.
                        if (podcastIdAndStartTimeStampSeconds?.first.isNull()) {
                            podcastIdAndStartTimeStampSeconds =
                                playbackState.id to lastPlaybackProgressSeconds
                        } else if (podcastIdAndStartTimeStampSeconds?.first != playbackState.id) {
                            podcastIdAndStartTimeStampSeconds =
                                playbackState.id to lastPlaybackProgressSeconds
                        } else if (podcastIdAndStartTimeStampSeconds?.second.isNull()) {
                            podcastIdAndStartTimeStampSeconds =
                                playbackState.id to lastPlaybackProgressSeconds
                        }
                    }
                    else -> {
                        // Only a non-playing state for the tracked id closes the span, and states
                        // for other ids leave it open. The id sent is the raw playback id, not the
                        // getPodcastId form used by the play and pause events.
                        if (playbackState.id == podcastIdAndStartTimeStampSeconds?.first) {
                            logPodcastProgressEvent(
                                podcastIdAndStartTimeStampSeconds?.first,
                                podcastIdAndStartTimeStampSeconds?.second,
                                lastPlaybackProgressSeconds,
                            )

                            // Cleared after logging so the next PLAYING opens a new span; if
                            // either second was null, the logger drops the event but the span is
                            // still cleared.
                            podcastIdAndStartTimeStampSeconds = null
                        }
                    }
                }
            }
        }

        // Holds the latest position in whole seconds. TimeUnit truncates, so 125999 ms becomes
        // 125. A null emission or null progress sets the field back to null, and spans then open
        // or close with a null second.
        CoroutineScope(Dispatchers.IO).launch {
            playerServiceConnection.playbackProgressInfoFlow.collect { playbackProgressInfo ->
                lastPlaybackProgressSeconds =
                    playbackProgressInfo?.progressInMillis?.let {
                        TimeUnit.MILLISECONDS.toSeconds(it).toInt()
                    }
            }
        }
    }

    /**
     * The raw playback id and start second of the open span, or null when no span is open.
     */
    private var podcastIdAndStartTimeStampSeconds: Pair<String?, Int?>? = null
    /**
     * Latest position seen; only the progress collector writes it, and the span collector reads
     * it.
     */
    private var lastPlaybackProgressSeconds: Int? = null

    /**
     * The value strings of these enums are the parameter values the events send, so renaming a
     * value changes what analytics receives.
     */
    interface Params {
        enum class Page(val value: String) {
            Home("home"),
            Discover("discover"),
            ForYou("for_you"),
            Settings("settings"),
            Profile("profile"),
            DeleteAccount("delete_account"),
            Search("search"),
            Login("login"),
            OnboardingInterests("onboarding_interests"),
            OnboardingShows("onboarding_shows"),
            LiveStreamDetails("live_stream_details"),
            CollectionDetails("collection_details"),
            Content("content"),
            Listing("listing"),
            ManageInterests("manage_interests"),
            Schedule("schedule"),
        }

        enum class Listing(val value: String) {
            Playlist("playlist"),
            ContinueListening("continue_listening"),
        }

        enum class LoginType(val value: String) {
            Google("google"),
            Facebook("facebook"),
            Apple("apple"),
            Email("email"),
        }

        enum class GuardType(val value: String) {
            Playlist("playlist"),
            Reminder("reminder"),
            Follow("follow"),
            ForYou("for_you"),
        }
    }

    /**
     * bundleOf stores each pair under its key and puts null values in as null entries; the String,
     * Int and Float values used here are types it accepts, while an unsupported type would throw
     * IllegalArgumentException.
     */
    private fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        Firebase.analytics.logEvent(name, bundleOf(*params))
    }

    /**
     * Events without parameters pass a null bundle.
     */
    private fun logEvent(name: String) {
        Firebase.analytics.logEvent(name, null)
    }

    // Podcast
    fun logPodcastPlayEvent(id: String?, componentId: String?) {
        // A null or blank id drops the event, while a null componentId is still sent as a null
        // entry.
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_play",
            "item_id" to id,
            "component_id" to componentId,
        )
    }

    fun logPodcastPauseEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_pause",
            "item_id" to id,
        )
    }

    fun logPodcastFastForwardEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_fast_forward",
            "item_id" to id,
        )
    }

    fun logPodcastRewindEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_rewind",
            "item_id" to id,
        )
    }

    fun logPodcastSkipNextEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_skip_next",
            "item_id" to id,
        )
    }

    fun logPodcastSkipPreviousEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_skip_previous",
            "item_id" to id,
        )
    }

    fun logPodcastMaxSpeedEvent(id: String?, speed: Float?) {
        // Both values are required; the speed is sent as a Float.
        if (id.isNullOrBlank() || speed == null) return

        logEvent(
            name = "podcast_max_speed",
            "item_id" to id,
            "speed" to speed,
        )
    }

    fun logPodcastProgressEvent(id: String?, startTimeStampSeconds: Int?, endTimeStampSeconds: Int?) {
        // All three values must be present; both timestamps are in seconds, and the start can be
        // later than the end if playback moved backwards.
        if (id.isNullOrBlank() || startTimeStampSeconds == null || endTimeStampSeconds == null) return

        logEvent(
            name = "podcast_progress",
            "item_id" to id,
            "start_time_stamp_seconds" to startTimeStampSeconds,
            "end_time_stamp_seconds" to endTimeStampSeconds,
        )
    }

    fun logPodcastShareEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_share",
            "item_id" to id,
        )
    }

    fun logPodcastAddToPlaylistEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_add_to_playlist",
            "item_id" to id,
        )
    }

    fun logPodcastRemovePlaylistEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_remove_from_playlist",
            "item_id" to id,
        )
    }

    fun logPodcastScrub(id: String?, timeStampSeconds: Int?) {
        // The position goes under "time_stamp", without the "_seconds" suffix that the progress
        // events use.
        if (id.isNullOrBlank() || timeStampSeconds == null) return

        logEvent(
            name = "podcast_scrub",
            "item_id" to id,
            "time_stamp" to timeStampSeconds,
        )
    }

    fun logPodcastDownload(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "podcast_download",
            "item_id" to id,
        )
    }

    // Video
    fun logVideoPlayEvent(id: String?) {
        // Video events follow the same rule as podcast events: a null or blank id drops the event.
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_play",
            "item_id" to id,
        )
    }

    fun logVideoPauseEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_pause",
            "item_id" to id,
        )
    }

    fun logVideoFastForwardEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_fast_forward",
            "item_id" to id,
        )
    }

    fun logVideoRewindEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_rewind",
            "item_id" to id,
        )
    }

    fun logVideoProgressEvent(id: String?, startTimeStampSeconds: Int?, endTimeStampSeconds: Int?) {
        // Same checks and parameter keys as the podcast progress event, under a video event name.
        if (id.isNullOrBlank() || startTimeStampSeconds == null || endTimeStampSeconds == null) return

        logEvent(
            name = "video_progress",
            "item_id" to id,
            "start_time_stamp_seconds" to startTimeStampSeconds,
            "end_time_stamp_seconds" to endTimeStampSeconds,
        )
    }

    fun logVideoShareEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_share",
            "item_id" to id,
        )
    }

    fun logVideoAddToPlaylistEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_add_to_playlist",
            "item_id" to id,
        )
    }

    fun logVideoRemovePlaylistEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "video_remove_from_playlist",
            "item_id" to id,
        )
    }

    // Live Stream
    fun logLiveStreamPlayEvent() {
        // Live-stream events carry no parameters.
        logEvent(
            name = "live_stream_play",
        )
    }

    fun logLiveStreamPauseEvent() {
        logEvent(
            name = "live_stream_pause",
        )
    }

    // Account
    fun logAccountLoginEvent(userId: String?, email: String?, loginType: Params.LoginType) {
        // Unlike the item events there is no guard here, so a null userId or email is still
        // logged, as a null entry.
        logEvent(
            name = "account_login",
            "item_id" to userId,
            "email" to email,
            "type" to loginType.value,
        )
    }

    fun logAccountSignOutEvent(userId: String?, email: String?) {
        logEvent(
            name = "account_sign_out",
            "item_id" to userId,
            "email" to email,
        )
    }

    fun logAccountDeleteEvent(userId: String?, email: String?) {
        logEvent(
            name = "account_delete_account",
            "item_id" to userId,
            "email" to email,
        )
    }

    /**
     * Carries no user or email values, unlike the other account events.
     */
    fun logAccountContinueAsGuestEvent() {
        logEvent(
            name = "account_continue_as_guest",
        )
    }

    // Onboarding
    fun logOnboardingInterestsSelectionCompleteEvent(ids: List<String>) {
        // joinToString uses its default ", " separator, so ["a", "b"] is sent as "a, b"; an empty
        // list is sent as an empty string, not skipped.
        logEvent(
            name = "onboarding_interests_selection_complete",
            "ids" to ids.joinToString(),
        )
    }

    fun logOnboardingShowsSelectionCompleteEvent(ids: List<String>) {
        logEvent(
            name = "onboarding_shows_selection_complete",
            "ids" to ids.joinToString(),
        )
    }

    // Screen view
    fun logScreenViewEvent(page: Params.Page, id: String? = null, listing: Params.Listing? = null, componentId: String? = null) {
        // Always logged; a blank id is sent as null so it looks the same as a missing one, while
        // listing and componentId pass through as given.
        logEvent(
            name = "screen_view",
            "page" to page.value,
            "item_id" to if (id.isNullOrBlank()) null else id,
            "listing" to listing?.value,
            "component_id" to componentId,
        )
    }

    // Article
    fun logArticleShareEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "article_share",
            "item_id" to id,
        )
    }

    // Show
    fun logShowFollowEvent(id: String?) {
        // Follow and unfollow events for shows, topics and guests all send only the item id and
        // drop null or blank ids.
        if (id.isNullOrBlank()) return

        logEvent(
            name = "show_follow",
            "item_id" to id,
        )
    }

    fun logShowUnfollowEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "show_unfollow",
            "item_id" to id,
        )
    }

    // Topic
    fun logTopicFollowEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "topic_follow",
            "item_id" to id,
        )
    }

    fun logTopicUnfollowEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "topic_unfollow",
            "item_id" to id,
        )
    }

    // Guest
    fun logGuestFollowEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "guest_follow",
            "item_id" to id,
        )
    }

    fun logGuestUnfollowEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "guest_unfollow",
            "item_id" to id,
        )
    }

    // Reminder
    fun logReminderAddEvent(id: String?) {
        // Reminder events follow the same rule, a null or blank id drops the event.
        if (id.isNullOrBlank()) return

        logEvent(
            name = "reminder_add",
            "item_id" to id,
        )
    }

    fun logReminderRemoveEvent(id: String?) {
        if (id.isNullOrBlank()) return

        logEvent(
            name = "reminder_remove",
            "item_id" to id,
        )
    }

    // Search
    fun logSearchEvent(query: String?) {
        // A null or blank query is dropped, so only real searches reach analytics.
        if (query.isNullOrBlank()) return

        logEvent(
            name = "search",
            "query" to query,
        )
    }

    // Settings
    fun logSettingsLoginEvent() {
        // Settings events record only which option was selected and carry no parameters.
        logEvent(
            name = "settings_login_select",
        )
    }

    fun logSettingsSignOutEvent() {
        logEvent(
            name = "settings_sign_out_select",
        )
    }

    fun logSettingsDeleteAccountSelectEvent() {
        logEvent(
            name = "settings_delete_account_select",
        )
    }

    fun logSettingsProfileSelectEvent() {
        logEvent(
            name = "settings_profile_select",
        )
    }

    fun logSettingsInstagramSelectEvent() {
        logEvent(
            name = "settings_instagram_select",
        )
    }

    fun logSettingsFacebookSelectEvent() {
        logEvent(
            name = "settings_facebook_select",
        )
    }

    fun logSettingsTwitterSelectEvent() {
        logEvent(
            name = "settings_twitter_select",
        )
    }

    fun logSettingsTermsOfServiceSelectEvent() {
        logEvent(
            name = "settings_terms_of_service_select",
        )
    }

    fun logSettingsPrivacyPolicySelectEvent() {
        logEvent(
            name = "settings_privacy_policy_select",
        )
    }

    fun logSettingsContactUsSelectEvent() {
        logEvent(
            name = "settings_contact_us_select",
        )
    }

    fun logSettingsFeedbackSelectEvent() {
        logEvent(
            name = "settings_feedback_select",
        )
    }

    // Guards
    fun logLoginPromptEvent(guardType: Params.GuardType) {
        // The guard type's value string is sent as "type", the same key that the login event uses
        // for its login type.
        logEvent(
            name = "login_prompt",
            "type" to guardType.value,
        )
    }

    // Open
    fun logAppOpenEvent() {
        // Sent with no parameters, only when a caller invokes it.
        logEvent(
            name = "app_open",
        )
    }
}
