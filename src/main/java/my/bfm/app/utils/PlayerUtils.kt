package my.bfm.app.utils

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.view.View

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView

import my.bfm.app.R
import my.bfm.app.models.AndroidAutoMenuIdentifier
import my.bfm.app.models.Podcast
import my.bfm.app.models.Show
import my.bfm.app.models.TrackInfo

object PlayerUtils {
    /**
     * Fallback metadata used when nothing specific is known; its media id equals
     * createLivestreamMediaId(null), so getLivestreamContentId returns "" for it, not null.
     */
    fun createDefaultMediaMetadata(resources: Resources): MediaMetadataCompat {
        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "bfmapp://live_stream/")
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, resources.getString(R.string.app_name))
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, resources.getString(R.string.empty_string))
            putString("KEY_PROGRAM_COLOR_HEX", "#FFCB05")
            putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                BitmapFactory.decodeResource(resources, R.drawable.img_placeholder_square))
        }.build()
    }

    fun createLiveStreamMediaMetadata(resources: Resources,
                                      trackInfo: TrackInfo,
                                      showId: String?): MediaMetadataCompat {
        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, createLivestreamMediaId(showId))
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackInfo.title ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, trackInfo.artistName ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, resources.getString(R.string.empty_string))
            putString("KEY_PROGRAM_COLOR_HEX", "#FFFFFF")
            // A non-blank cover url is only stored as a uri for the client to load; otherwise the
            // placeholder drawable is decoded into a bitmap on every call.
            when {
                !trackInfo.coverImageUrl.isNullOrBlank() -> putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, trackInfo.coverImageUrl)
                else -> putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeResource(resources, R.drawable.img_placeholder_square))
            }
        }.build()
    }

    /**
     * Live stream metadata built from a show, so title, subtitle, program and description come
     * from the show, with resource fallbacks where each field is null.
     */
    fun createLiveStreamMediaMetadata(resources: Resources,
                                      show: Show): MediaMetadataCompat {
        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, createLivestreamMediaId(show.id))
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, show.title ?: resources.getString(R.string.app_name))
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, show.subtitle ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
                show.program ?: resources.getString(R.string.title_live_stream_fallback))
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, show.description ?: resources.getString(R.string.empty_string))
            putString("KEY_PROGRAM_ID", show.programId)
            val programColor: String = show.programTextColorHex ?: "#FF2B56"
            putString("KEY_PROGRAM_COLOR_HEX", programColor)
            when {
                !show.imageUrl.isNullOrBlank() -> putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, show.imageUrl)
                else -> putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeResource(resources, R.drawable.img_placeholder_square))
            }
        }.build()
    }

    /**
     * Metadata for playing a podcast episode; the optional uri lets the caller point playback
     * somewhere other than podcast.mediaUrl.
     */
    fun createPodcastMediaMetadata(resources: Resources,
                                   podcast: Podcast,
                                   uri: Uri? = null): MediaMetadataCompat {
        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, createPodcastMediaId(podcast.id))
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcast.title ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcast.guests ?: resources.getString(R.string.empty_string))
            // When a uri is passed, its string form becomes the media uri, while KEY_DOWNLOAD_URI
            // below still keeps podcast.mediaUrl, so the two keys can differ.
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, if (uri.isNotNull()) "$uri" else podcast.mediaUrl)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                podcast.description ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, podcast.programTitle ?: resources.getString(R.string.app_name))
            // Unlike the other builders, this one stores the image url as is, with no blank check
            // and no placeholder bitmap.
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podcast.imageUrl)
            // Duration is written only when it is positive: null or 0 leaves the key unset, and
            // 90000 is stored as 90000 ms.
            podcast.durationInMillis?.takeIf { it > 0L }?.let { putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it) }
            putString("KEY_PROGRAM_ID", podcast.programId)
            val programColor: String = podcast.programTitleColorHex ?: "#FFCB05"
            putString("KEY_PROGRAM_COLOR_HEX", programColor)
            putString("KEY_SPONSOR_IMAGE_URL", podcast.sponsorImageUrl)
            putString("KEY_WEB_LINK_URL", podcast.webLinkUrl)
            putString("KEY_COMPONENT_ID", podcast.componentId)

            putString("KEY_DOWNLOAD_URI", podcast.mediaUrl)
        }.build()
    }

    /**
     * Podcast metadata for the Android Auto menus. The media id carries the menu's prefix, so a
     * listed item records which menu it came from.
     */
    fun createAndroidAutoPodcastMediaMetadata(resources: Resources,
                                   podcast: Podcast,
                                   identifier: AndroidAutoMenuIdentifier): MediaMetadataCompat {
        val mediaId: String = when (identifier) {
            AndroidAutoMenuIdentifier.LatestShows -> "bfmapp://latest_shows/" + podcast.id
            AndroidAutoMenuIdentifier.ContinueListening -> "bfmapp://continue_listening/" + podcast.id
            AndroidAutoMenuIdentifier.MyPlaylist -> "bfmapp://your_playlist/" + podcast.id
        }


        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcast.title ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcast.guests ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, podcast.mediaUrl)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                podcast.description ?: resources.getString(R.string.empty_string))
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, podcast.programTitle ?: resources.getString(R.string.app_name))
            val programColor: String = podcast.programTitleColorHex ?: "#FFCB05"
            putString("KEY_PROGRAM_COLOR_HEX", programColor)
            // Program id is added only when non-null, unlike createPodcastMediaMetadata, which
            // passes it through directly.
            podcast.programId?.let { putString("KEY_PROGRAM_ID", it) }
            putString("KEY_SPONSOR_IMAGE_URL", podcast.sponsorImageUrl)
            podcast.durationInMillis?.takeIf { it > 0L }?.let { putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it) }

            when {
                // Same fallback rule as the live stream builders: a non-blank url goes in as a
                // uri, otherwise the placeholder bitmap is decoded.
                !podcast.imageUrl.isNullOrBlank() -> putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podcast.imageUrl)
                else -> putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, BitmapFactory.decodeResource(resources, R.drawable.img_placeholder_square))
            }

            putString("KEY_COMPONENT_ID", podcast.componentId)
        }.build()
    }

    /**
     * Create mediaID for a podcast
     */
    private fun createPodcastMediaId(id: String?): String {
        return "bfmapp://podcast/${if (id.isNullOrBlank()) "" else id}"
    }

    /**
     * Extract podcast Id from mediaId
     */
    fun getPodcastId(mediaId: String?): String? {
        return if (mediaId.isNullOrEmpty() || !mediaId.contains("bfmapp://podcast/")) null
        else mediaId.removePrefix("bfmapp://podcast/")
    }

    /**
     * Create mediaID for the live stream
     */
    private fun createLivestreamMediaId(id: String?): String {
        return "bfmapp://live_stream/${if (id.isNullOrBlank()) "" else id}"
    }

    /**
     * Extract live stream content Id from mediaId
     */
    fun getLivestreamContentId(mediaId: String?): String? {
        return if (mediaId.isNullOrEmpty() || !mediaId.contains("bfmapp://live_stream/")) null
        else mediaId.removePrefix("bfmapp://live_stream/")
    }

    fun createRootMediaItems(resources: Resources): List<MediaBrowserCompat.MediaItem> {
        val onAirTitle: String = resources.getString(R.string.on_air)
        val latestShowTitle: String = resources.getString(R.string.latest_shows)
        val continueListeningTitle: String = resources.getString(R.string.continue_listening)
        val yourPlaylistTitle: String = resources.getString(R.string.your_playlist)
        return listOf(
            createBrowsableMediaItem("ON_AIR", onAirTitle,
                iconUri = getDrawableUri(resources, R.drawable.ic_auto_play)),
            createBrowsableMediaItem("LATEST_SHOW", latestShowTitle,
                iconUri = getDrawableUri(resources, R.drawable.ic_auto_show)),
            createBrowsableMediaItem("CONTINUE_LISTENING", continueListeningTitle,
                iconUri = getDrawableUri(resources, R.drawable.ic_auto_continue)),
            createBrowsableMediaItem("YOUR_PLAYLIST", yourPlaylistTitle,
                iconUri = getDrawableUri(resources, R.drawable.ic_auto_playlist)),

            )
    }

    /**
     * Subtitle is set only when given; no caller in this object passes one.
     */
    private fun createBrowsableMediaItem(mediaId: String,
                                         mediaTitle: String,
                                         mediaSubTitle: String? = null,
                                         iconUri: Uri): MediaBrowserCompat.MediaItem {
        val description: MediaDescriptionCompat = MediaDescriptionCompat.Builder().apply {
            setMediaId(mediaId)
            setTitle(mediaTitle)
            setIconUri(iconUri)
            if (mediaSubTitle != null) {
                setSubtitle(mediaSubTitle)
            }
        }.build()

        // FLAG_BROWSABLE marks the item as a folder the client can open, not something it can
        // play.
        return MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
    }

    /**
     * Generate the default menu list in Android Auto.
     * The only item in this menu is the playable live stream.
     */
    fun createDefaultLiveStreamMenu(resources: Resources): List<MediaBrowserCompat.MediaItem> {
        // Uses the same bare live stream id as createDefaultMediaMetadata, so both point to the
        // live stream with no show id.
        val mediaDescription: MediaDescriptionCompat = MediaDescriptionCompat.Builder().apply {
            setMediaId("bfmapp://live_stream/")
            setTitle(resources.getString(R.string.listen_live))
            setIconUri(getDrawableUri(resources, R.drawable.ic_radio))
        }.build()

        return listOf(
            MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        )
    }

    fun createRequireLoginMenu(resources: Resources): List<MediaBrowserCompat.MediaItem> {
        val mediaDescription: MediaDescriptionCompat = MediaDescriptionCompat.Builder().apply {
            setMediaId("MEDIA_ID_REQUIRE_LOGIN")
            setTitle(resources.getString(R.string.error_not_logged_in))
            setIconUri(getDrawableUri(resources, R.drawable.ic_logged_out))
        }.build()
        return listOf(
            MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        )
    }

    /**
     * Keeps list order and size: each metadata becomes one playable item built from its
     * description. An empty list gives an empty menu.
     */
    fun createPlayableMediaItemsMenu(mediaMetadataList: List<MediaMetadataCompat>): List<MediaBrowserCompat.MediaItem> {
        return mediaMetadataList.map {
            MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }
    }

    /**
     * Builds a uri from the resource's package, type and entry names, so a drawable can be passed
     * where only a uri is accepted. For ic_radio the path ends in "/drawable/ic_radio".
     */
    private fun getDrawableUri(resources: Resources, resourceId: Int): Uri {
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + resources.getResourcePackageName(resourceId)
                    + '/' + resources.getResourceTypeName(resourceId)
                    + '/' + resources.getResourceEntryName(resourceId)
        )
    }

    /**
     * A null contentId becomes an empty media id rather than null.
     */
    fun createVideoMediaItem(videoUrl: String, contentId: String?): MediaItem {
        return MediaItem.Builder()
            .setMediaId(contentId ?: "")
            .setUri(videoUrl)
            .build()
    }

    /**
     * Extension function: the same player must be set on both the view and the external control
     * view so the controls act on what is shown.
     */
    fun StyledPlayerView.setupWithPlayerAndCustomController(
        player: ExoPlayer,
        controlView: StyledPlayerControlView,
        parentView: View,
        isFullScreenPlayer: Boolean = false
    ) {
        this.player = player
        this.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
        // Auto-show is off so the view's own controller stays hidden; visibility is driven by the
        // parent click listener below.
        this.controllerAutoShow = false
        controlView.player = player
        controlView.showTimeoutMs = Constants.VideoPlayer.CONTROL_VIEW_SHOW_TIMEOUT_MILLIS
        controlView.setShowPreviousButton(false)
        controlView.setShowNextButton(false)

        // The icon shows the action a tap will take: exit when already full screen, enter
        // otherwise.
        controlView.getFullScreenButton().setImageResource(
            if (isFullScreenPlayer) R.drawable.ic_fullscreen_exit
            else R.drawable.ic_fullscreen_enter
        )

        // Taps toggle the controls: when they are not fully visible they are shown, otherwise
        // hidden.
        parentView.setOnClickListener {
            if (!controlView.isFullyVisible) {
                controlView.show()
            } else {
                controlView.hide()
            }
        }
    }
}
