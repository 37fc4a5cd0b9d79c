/*
 * Collects the app's fixed strings, numbers and a few prebuilt objects in nested interfaces, each
 * holding its values in a companion object, so callers reach them by path, such as
 * Constants.Player.MediaIds.MEDIA_ID_ROOT. Most entries are const val, and Kotlin inlines those
 * into the code that reads them, so a changed value only reaches callers once they are recompiled.
 * The entries without const are built once, the first time their companion object is touched, and
 * that single instance is handed to every reader.
 */
package my.bfm.app.utils

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf

/**
 * Provides constant values for the application
 */
class Constants {

    interface DynamicLink {
        companion object {
            const val BFM_BASE_URL = "https://www.radio-station.example"
            const val IOS_BUNDLE_ID = "IOS_BUNDLE_ID_PLACEHOLDER"
            const val IOS_APP_STORE_ID = "IOS_APP_STORE_ID_PLACEHOLDER"
        }
    }

    interface PackageNames {
        companion object {
            const val FACEBOOK = "com.facebook.katana"
            const val TWITTER = "com.twitter.android"
            const val INSTAGRAM = "com.instagram.android"
        }
    }

    /**
     * Each network has a deep-link form and a browser form; the Instagram deep link is an http URL
     * with a _u path rather than a custom scheme.
     */
    interface Socials {
        companion object {
            const val FACEBOOK_DEEPLINK_URL = "fb://page/FACEBOOK_PAGE_ID_PLACEHOLDER"
            const val FACEBOOK_BROWSER_URL = "https://www.facebook.com/exampleradio"
            const val INSTAGRAM_DEEPLINK_URL = "http://instagram.com/_u/exampleradio"
            const val INSTAGRAM_BROWSER_URL = "https://instagram.com/exampleradio"
            const val TWITTER_DEEPLINK_URL = "twitter://user?user_id=TWITTER_USER_ID_PLACEHOLDER"
            const val TWITTER_BROWSER_URL = "https://twitter.com/exampleradio"
        }
    }

    interface Notification {
        companion object {
            /**
             * On Android a channel is identified by its id string, so changing this value creates
             * a new channel, and user settings made on the old one stay with the old id.
             */
            const val BFM_NOTIFICATION_CHANNEL_ID = "BFM_NOTIFICATION_CHANNEL_ID"
            const val BFM_NOTIFICATION_CHANNEL_NAME = "BFM_NOTIFICATION_CHANNEL_NAME"

            const val BFM_PLAYER_CHANNEL_ID = "BFM_PLAYER_CHANNEL_ID"
            /**
             * A fixed id means that each time the player notification is posted with it, the
             * earlier one is replaced rather than a second one added.
             */
            const val BFM_PLAYER_NOTIFICATION_ID = 45881

            // Notification data keys
            const val DATA_ACTION_TYPE = "type"
            const val DATA_CONTENT_ID = "id"
            const val DATA_WEB_LINK = "web_link_url"
        }
    }

    interface Di {
        companion object {
            const val GOOGLE_REQUEST_ID_TOKEN = "GOOGLE_REQUEST_ID_TOKEN"
        }
    }

    interface VideoPlayer {
        companion object {
            /**
             * Held as Int milliseconds, so 3_000 is three seconds.
             */
            const val CONTROL_VIEW_SHOW_TIMEOUT_MILLIS = 3_000
            const val EXTRA_YOUTUBE_ID = "youTubeId"
            const val EXTRA_ID = "contentId"
            const val EXTRA_PROGRESS = "progress"
            const val EXTRA_IS_PLAYING = "isPlaying"
            /**
             * Player's companion object below declares a constant with this same name but 30_000,
             * so the interface a caller qualifies it with decides which threshold applies.
             */
            const val REMAINING_TIME_TO_MARK_COMPLETE_HISTORY_MILLIS = 5_000
        }
    }

    interface Extras {
        companion object {
            const val EXTRA_RECORD_COMPONENT = "EXTRA_RECORD_COMPONENT"
            const val EXTRA_SHOULD_NAVIGATE_TO_INFO = "EXTRA_SHOULD_NAVIGATE_TO_INFO"
            const val EXTRA_SCROLL_STATE = "EXTRA_SCROLL_STATE"
        }
    }

    interface ColumnCounts {
        companion object {
            const val DEFAULT_COLUMN_COUNT_CATEGORY_COMPONENT = 3
            const val DEFAULT_COLUMN_COUNT_RECORD_COMPONENT = 2
        }
    }

    interface Url {
        companion object {
            const val PRIVACY_POLICY_URL = "https://www.radio-station.example/privacy-policy"
            const val TERMS_OF_SERVICE_URL = "https://www.radio-station.example/terms-and-conditions"
            const val CONTACT_US_URL = "https://www.radio-station.example/contact-us"
        }
    }

    interface Rating {
        companion object {
            const val STORE_APPLICATION_URL_PREFIX = "market://details?id="
        }
    }

    interface Carousel {
        companion object {
            /**
             * Held as Float so a count need not be whole, as in 3.2.
             */
            const val NUM_VIEWS_TO_SHOW_MICRO_POST = 3.2f
            const val NUM_VIEWS_TO_SHOW_EVENT_POST = 1.2f
            const val NUM_VIEWS_TO_SHOW_RANKING_POST = 1.2f
        }
    }

    interface SharedPreferencesKeys {
        companion object {
            /**
             * These strings are the keys already written to storage, so changing one leaves values
             * saved under the old key unread; the stored key can differ from the constant's name,
             * as with GUEST_USER and TEMP_SIGN_UP_EMAIL.
             */
            const val USER_PROFILE = "USER_PROFILE"
            const val DEVICE_TOKEN = "DEVICE_TOKEN"
            const val IS_GUEST_USER = "GUEST_USER"
            const val TEMP_SIGN_IN_LINK_EMAIL = "TEMP_SIGN_UP_EMAIL"
        }
    }

    interface Auth {
        companion object {
            const val EXTRA_SHOWING_AUTH_PROMPT = "EXTRA_SHOWING_AUTH_PROMPT"
            const val EXTRA_AUTH_PROMPT_TYPE = "EXTRA_AUTH_PROMPT_TYPE"

            const val APPLE_PROVIDER_ID = "apple.com"

            /**
             * A plain val rather than const, so this read-only list is built once when the
             * companion object loads.
             */
            val APPLE_OAUTH_SCOPES = listOf("email", "name")
        }
    }

    interface FileProvider {
        companion object {
            /**
             * An androidx FileProvider only resolves URIs for an authority it was declared with,
             * so this string must equal the declared authority.
             */
            const val FILE_PROVIDER_AUTHORITY = "my.bfm.app.fileprovider"
        }
    }

    interface Profile {
        companion object {
            const val YEARS_TO_SHOW_COUNT = 100
        }
    }

    interface Player {

        interface PlaybackState {
            companion object {
                /**
                 * Built once with STATE_NONE, position 0 and speed 0f, and the same instance is
                 * returned to every reader.
                 */
                val EMPTY_PLAYBACK_STATE: PlaybackStateCompat =
                    PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
                        .build()
            }
        }

        interface MediaMetadata {
            companion object {
                /**
                 * Both the media id and the duration entries are present, so readers of either key
                 * find a stored value rather than a missing entry.
                 */
                val EMPTY_MEDIA_METADATA: MediaMetadataCompat =
                    MediaMetadataCompat.Builder()
                        .apply {
                            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
                            putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
                        }.build()
            }
        }

        interface Commands {
            companion object {
                /**
                 * Sender and receiver match this name as an exact string, and the same holds for
                 * the event name in Events.
                 */
                const val COMMAND_SET_PLAYBACK_SPEED = "COMMAND_SET_PLAYBACK_SPEED"
            }
        }

        interface Triton {
            companion object {
                const val CUE_TYPE = "cue_type"

                const val TRACK_ID = "track_id"
                /**
                 * The title key string starts with cue_ while the other track keys start with
                 * track_, so lookups must use the constant and not a key guessed from its name.
                 */
                const val TRACK_TITLE = "cue_title"
                const val TRACK_ARTIST_NAME = "track_artist_name"
                const val TRACK_ALBUM_NAME = "track_album_name"

                const val TYPE_TRACK = "track"

                /**
                 * bundleOf stores the nested HashMap under targeting_params as a Serializable; the
                 * Bundle is mutable and shared, so a change made through one reference is seen by
                 * every later reader.
                 */
                val settings = bundleOf(
                    "station_broadcaster" to "Example Media Company",
                    "station_name" to "Example Station",
                    "station_mount" to "STATION_MOUNT_PLACEHOLDER",
                    "PlayerServicesRegion" to "AP",
                    "targeting_params" to hashMapOf("dist" to "exampleradioandroid")
                )
            }
        }

        interface Keys {
            companion object {
                const val KEY_PODCAST_INFO = "KEY_PODCAST_INFO"
                const val KEY_COMPONENT_ID = "KEY_COMPONENT_ID"
                const val KEY_PROGRAM_ID = "KEY_PROGRAM_ID"
                const val KEY_DOWNLOAD_URI = "KEY_DOWNLOAD_URI"
                const val KEY_SPONSOR_IMAGE_URL = "KEY_SPONSOR_IMAGE_URL"
                const val KEY_WEB_LINK_URL = "KEY_WEB_LINK_URL"
                const val KEY_PROGRAM_COLOR_HEX = "KEY_PROGRAM_COLOR_HEX"
                const val KEY_AD_UNIT_ID = "KEY_AD_UNIT_ID"
            }
        }

        interface Extras {
            companion object {
                const val EXTRA_PODCASTS = "EXTRA_PODCASTS"

                const val EXTRA_INITIAL_WINDOW_INDEX = "EXTRA_INITIAL_WINDOW_INDEX"

                const val EXTRA_PLAYBACK_START_POSITION_MS = "EXTRA_PLAYBACK_START_POSITION_MS"

                const val EXTRA_PLAYBACK_SPEED = "EXTRA_PLAYBACK_SPEED"

                /**
                 * Unlike the other extras, this key carries the android.intent.extra prefix.
                 */
                const val EXTRA_SEARCH_QUERY = "android.intent.extra.user_query"
            }
        }

        interface Events {
            companion object {
                const val EVENT_PLAYBACK_SPEED_CHANGED = "EVENT_PLAYBACK_SPEED_CHANGED"
            }
        }

        interface MediaIds {
            companion object {
                const val MEDIA_ID_ROOT = "ROOT"
                const val MEDIA_ID_EMPTY_ROOT = "EMPTY_ROOT"
                const val MEDIA_ID_CONTINUE_LISTENING = "CONTINUE_LISTENING"
                const val MEDIA_ID_LATEST_SHOW = "LATEST_SHOW"
                const val MEDIA_ID_LIVE_STREAM = "bfmapp://live_stream/"
                const val MEDIA_ID_PODCAST = "bfmapp://podcast/"
                const val MEDIA_ID_PODCAST_CONTINUE_LISTENING =
                    "bfmapp://continue_listening/"

                const val MEDIA_ID_PODCAST_LATEST_SHOWS = "bfmapp://latest_shows/"
                const val MEDIA_ID_PODCAST_YOUR_PLAYLIST = "bfmapp://your_playlist/"
                const val MEDIA_ID_ON_AIR = "ON_AIR"
                const val MEDIA_ID_YOUR_PLAYLIST = "YOUR_PLAYLIST"

                const val MEDIA_ID_NONE = "NONE"

                const val MEDIA_ID_REQUIRE_LOGIN = "MEDIA_ID_REQUIRE_LOGIN"
            }
        }

        companion object {
            /**
             * This value is an Int while the intervals below are Long, so comparing it with a Long
             * position needs a conversion; 500L means two progress refreshes per second.
             */
            const val REMAINING_TIME_TO_MARK_COMPLETE_HISTORY_MILLIS = 30_000
            const val UPDATE_HISTORY_DELAY_IN_MILLIS = 5_000L
            const val REFRESH_PLAYBACK_PROGRESS_INTERVAL_MILLIS = 500L
            const val REFRESH_SHOW_INTERVAL_MILLIS = 60_000L
            const val SEEK_INCREMENT_IN_MILLIS = 10_000L
            const val DISPLAY_INITIAL_AD_COUNTDOWN_IN_MILLIS = 10_000L
            const val REDISPLAY_AD_COUNTDOWN_IN_MILLIS = 15_000L
            /**
             * Colors use the #RRGGBB form.
             */
            const val DEFAULT_PROGRAM_COLOR_HEX = "#FFCB05"
            const val DEFAULT_TRACK_COLOR_HEX = "#FFFFFF"
            const val DEFAULT_LIVE_STREAM_COLOR_HEX = "#FF2B56"
            const val DEFAULT_ALBUM_ART_PIXEL = 600
        }
    }

    interface Download {
        companion object {
            /**
             * The unit is megabytes, so comparing with a byte count means scaling first; 100 *
             * 1024 * 1024 gives 104,857,600, which still fits in an Int.
             */
            const val MIN_FREE_SPACE_TO_INITIATE_DOWNLOAD_MEGABYTES = 100
        }
    }
}
