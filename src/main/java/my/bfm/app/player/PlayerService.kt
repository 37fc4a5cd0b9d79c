/*
 * Runs a media browser service that owns one media session and switches it between a live-stream
 * player and an ExoPlayer used for podcast playlists. Clients browse menus through onLoadChildren
 * and start playback through the PlaybackPreparer, which dispatches on media-id prefixes.
 * Catalogue requests fetch podcast lists from PlayerStore on an IO coroutine and then build the
 * playlist on the main thread. Cue points, show changes and media item transitions all funnel into
 * updateMediaMetadata, which pushes metadata into the session. currentPlayer, currentMediaId,
 * currentPlaylistItems and currentMediaItemIndex are shared state read by these paths, and the
 * notification listener moves the service in and out of the foreground.
 */
package my.bfm.app.player

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_URI
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.bfm.app.R
import my.bfm.app.models.AndroidAutoMenuIdentifier
import my.bfm.app.models.Podcast
import my.bfm.app.models.Show
import my.bfm.app.models.TrackInfo
import my.bfm.app.services.DownloadStore
import my.bfm.app.services.PlayerStore
import my.bfm.app.services.UserStore
import my.bfm.app.utils.Constants
import my.bfm.app.utils.PlayerUtils.createAndroidAutoPodcastMediaMetadata
import my.bfm.app.utils.PlayerUtils.createDefaultLiveStreamMenu
import my.bfm.app.utils.PlayerUtils.createDefaultMediaMetadata
import my.bfm.app.utils.PlayerUtils.createLiveStreamMediaMetadata
import my.bfm.app.utils.PlayerUtils.createPlayableMediaItemsMenu
import my.bfm.app.utils.PlayerUtils.createPodcastMediaMetadata
import my.bfm.app.utils.PlayerUtils.createRequireLoginMenu
import my.bfm.app.utils.PlayerUtils.createRootMediaItems
import my.bfm.app.utils.TAG
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.toMediaItem
import my.bfm.app.utils.toUri
import timber.log.Timber

@AndroidEntryPoint
class PlayerService : Hilt_PlayerService(), LiveStreamAudioPlayer.Listener {

  /**
   * playerStore supplies the current show, the podcast catalogues and album art search,
   * downloadStore maps downloaded files to content URIs, and userStore gates the login-only menus.
   */
  @Inject lateinit var playerStore: PlayerStore
  @Inject lateinit var downloadStore: DownloadStore
  @Inject lateinit var userStore: UserStore

  /**
   * A SupervisorJob keeps one failed child coroutine from cancelling the others, and cancelling it
   * in onDestroy ends all work launched here.
   */
  private val serviceJob = SupervisorJob()
  /**
   * Work runs on IO by default, so anything touching the players or the session switches to
   * Dispatchers.Main first, as preparePodcastsFrom and updateMediaMetadata do.
   */
  private val coroutineScope = CoroutineScope(serviceJob + Dispatchers.IO)

  private lateinit var mediaSession: MediaSessionCompat
  private lateinit var notificationManager: BFMNotificationManager
  private lateinit var mediaSessionConnector: MediaSessionConnector
  /**
   * Set to the live-stream player in onCreate and afterwards changed only by switchToPlayer, which
   * keeps it equal to the player attached to the connector.
   */
  private lateinit var currentPlayer: Player

  /**
   * Guards against calling startForeground again while the service is already in the foreground.
   */
  private var isForegroundService: Boolean = false
  private val playerListener = PlayerEventListener()

  /**
   * Metadata for the podcast playlist, in the same order as the basic player's media items;
   * QueueNavigator and updateMediaMetadata index into it.
   */
  private var currentPlaylistItems: List<MediaMetadataCompat> = emptyList()
  /**
   * Because this starts with the live-stream prefix, isPlayingLiveStream is true from the start,
   * which matches the live player attached in onCreate.
   */
  private var currentMediaId = "bfmapp://live_stream/"
  /**
   * onEvents keeps this value inside the playlist bounds; for example, with 3 items and a player
   * index of 5 it stores 2.
   */
  private var currentMediaItemIndex = 0
  /**
   * Holds the last metadata the session exposed; updateMediaMetadata compares against it to skip
   * duplicate updates.
   */
  private var currentMediaMetadata = Constants.Player.MediaMetadata.EMPTY_MEDIA_METADATA

  /**
   * Set from "track" cue points and cleared by any other cue type.
   */
  private var liveStreamTrackInfo: TrackInfo? = null

  private val basicAudioPlayer: ExoPlayer by lazy {
    val audioAttributes =
        AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

    // The lazy builder runs on first access, using the same seek increment in both directions.
    ExoPlayer.Builder(this)
        .setSeekBackIncrementMs(Constants.Player.SEEK_INCREMENT_IN_MILLIS)
        .setSeekForwardIncrementMs(Constants.Player.SEEK_INCREMENT_IN_MILLIS)
        .build()
        .apply {
          // Passing true lets ExoPlayer request and release audio focus by itself.
          setAudioAttributes(audioAttributes, true)
          // Pauses playback when audio output becomes noisy, such as when headphones are
          // unplugged.
          setHandleAudioBecomingNoisy(true)
          // Both players share one listener, so notification and metadata handling work the same
          // whichever player is current.
          addListener(playerListener)
        }
  }

  private val liveStreamAudioPlayer: LiveStreamAudioPlayer by lazy {
    LiveStreamAudioPlayer(this).apply {
      // Cue points from the live stream reach onCuePointChanged through this listener.
      setCustomListener(this@PlayerService)
      addListener(playerListener)
    }
  }

  private fun isUserLoggedIn(): Boolean = userStore.isUserLoggedIn()

  private fun isPlayingLiveStream(): Boolean = currentMediaId.startsWith("bfmapp://live_stream/")

  override fun onCreate() {
    super.onCreate()

    val packageManager = packageManager
    // The session activity opens the app's launcher activity, or stays unset when the package has
    // no launch intent.
    val launchIntentForPackage = packageManager?.getLaunchIntentForPackage(packageName)
    val pendingIntent =
        if (packageManager != null && launchIntentForPackage != null) {
          PendingIntent.getActivity(
              /* context = */ this,
              /* requestCode = */ 0,
              /* intent = */ launchIntentForPackage,
              /* flags = */ PendingIntent.FLAG_IMMUTABLE)
        } else {
          null
        }

    mediaSession =
        MediaSessionCompat(/* context = */ this, /* tag = */ TAG).apply {
          setSessionActivity(pendingIntent)
          // An active session can receive media buttons and transport controls.
          isActive = true
        }

    // MediaBrowserServiceCompat needs the session token set before it can accept browser
    // connections.
    sessionToken = mediaSession.sessionToken

    val notificationListener = PlayerNotificationListener()
    notificationManager =
        BFMNotificationManager(
            this,
            mediaSession.sessionToken,
            notificationListener,
        )

    mediaSessionConnector =
        MediaSessionConnector(mediaSession).apply {
          // The preparer handles play-by-id and search requests, and the navigator feeds queue
          // descriptions taken from currentPlaylistItems.
          setPlaybackPreparer(PlaybackPreparer())
          setQueueNavigator(QueueNavigator(mediaSession))
          // Starts from the metadata the connector derives from the player, then lays the fields
          // of currentMediaMetadata over it, so app-specific keys survive each connector refresh.
          setMediaMetadataProvider { player ->
            val metadata =
                MediaSessionConnector.DefaultMediaMetadataProvider(
                        mediaSession.controller, /* metadataExtrasPrefix = */ null)
                    .getMetadata(player)
            val builder = MediaMetadataCompat.Builder(metadata)
            currentMediaMetadata.getString(METADATA_KEY_MEDIA_ID)?.let {
              builder.putString(METADATA_KEY_MEDIA_ID, it)
            }
            currentMediaMetadata.getString(METADATA_KEY_TITLE)?.let {
              builder.putString(METADATA_KEY_TITLE, it)
            }
            currentMediaMetadata.getString(METADATA_KEY_ARTIST)?.let {
              builder.putString(METADATA_KEY_ARTIST, it)
            }
            // The URI fields pass through toUri().toString(), and a blank result is stored as null
            // rather than as empty text.
            builder.putString(
                METADATA_KEY_MEDIA_URI,
                currentMediaMetadata.getString(METADATA_KEY_MEDIA_URI).toUri().toString().ifBlank { null })
            currentMediaMetadata.getString(METADATA_KEY_DISPLAY_DESCRIPTION)?.let {
              builder.putString(METADATA_KEY_DISPLAY_DESCRIPTION, it)
            }
            currentMediaMetadata.getString("KEY_PROGRAM_ID")?.let {
              builder.putString("KEY_PROGRAM_ID", it)
            }
            currentMediaMetadata.getString("KEY_PROGRAM_COLOR_HEX")?.let {
              builder.putString("KEY_PROGRAM_COLOR_HEX", it)
            }
            currentMediaMetadata.getString("KEY_WEB_LINK_URL")?.let {
              builder.putString("KEY_WEB_LINK_URL", it)
            }
            currentMediaMetadata.getString("KEY_SPONSOR_IMAGE_URL")?.let {
              builder.putString("KEY_SPONSOR_IMAGE_URL", it)
            }
            currentMediaMetadata.getString(METADATA_KEY_ALBUM)?.let {
              builder.putString(METADATA_KEY_ALBUM, it)
            }
            builder.putString(
                METADATA_KEY_ALBUM_ART_URI,
                currentMediaMetadata.getString(METADATA_KEY_ALBUM_ART_URI).toUri().toString().ifBlank { null })
            // Copied even when absent, so the key is written with a null value.
            builder.putString("KEY_COMPONENT_ID", currentMediaMetadata.getString("KEY_COMPONENT_ID"))
            builder.putString(
                "KEY_DOWNLOAD_URI", currentMediaMetadata.getString("KEY_DOWNLOAD_URI").toUri().toString().ifBlank { null })

            // Writing the merged result back means the equality check in updateMediaMetadata
            // compares against what the session actually shows, player-derived fields included.
            currentMediaMetadata = builder.build()
            currentMediaMetadata
          }
        }

    currentPlayer = liveStreamAudioPlayer
    mediaSessionConnector.setPlayer(currentPlayer)
    // The notification is attached to the live player at once, before any playback starts.
    notificationManager.showNotificationForPlayer(currentPlayer)

    // Collection lasts as long as serviceJob does; each new show value triggers a metadata
    // refresh.
    coroutineScope.launch { playerStore.currentShowFlow.collect(ShowCollector()) }
  }

  /**
   * Ignores the emitted value, because updateMediaMetadata reads currentShowFlow.value itself.
   */
  inner class ShowCollector : FlowCollector<Show?> {
    override suspend fun emit(value: Show?) {
      updateMediaMetadata()
    }
  }

  /**
   * Runs when the app's task is swiped away. Only the live player's notification is hidden here;
   * for the basic player, stop() moves it to idle, and PlayerEventListener then hides the
   * notification.
   */
  override fun onTaskRemoved(rootIntent: Intent) {
    super.onTaskRemoved(rootIntent)
    currentPlayer.clearMediaItems()
    currentPlayer.stop()
    if (currentPlayer is LiveStreamAudioPlayer) {
      notificationManager.hideNotification()
    }
  }

  /**
   * The session is released first. Each player then loses the shared listener before release, so
   * state changes during release never reach PlayerEventListener.
   */
  override fun onDestroy() {
    mediaSession.apply {
      isActive = false
      release()
    }

    with(basicAudioPlayer) {
      removeListener(playerListener)
      release()
    }

    with(liveStreamAudioPlayer) {
      removeListener(playerListener)
      release()
    }

    serviceJob.cancel()
  }

  /**
   * Every client gets the same "ROOT" root, whatever its package or hints.
   */
  override fun onGetRoot(
      clientPackageName: String,
      clientUid: Int,
      rootHints: Bundle?
  ): BrowserRoot = BrowserRoot("ROOT", null)

  override fun onLoadChildren(
      parentMediaId: String,
      result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
  ) {
    // Dispatches on the parent id. Branches that answer from a coroutine call detach() first,
    // because the result must be detached before this method returns if it is sent later.
    when (parentMediaId) {
      "ROOT" -> {
        result.sendResult(createRootMediaItems(resources = resources))
      }
      "EMPTY_ROOT" -> {
        result.sendResult(mutableListOf())
      }
      "ON_AIR" -> {
        // While live audio is playing, this menu holds the current live metadata; otherwise it
        // falls back to the default live-stream entry.
        if (isPlayingLiveStream() && currentPlayer.isPlaying) {
          result.sendResult(
              createPlayableMediaItemsMenu(mediaMetadataList = listOf(currentMediaMetadata)))
        } else {
          result.sendResult(createDefaultLiveStreamMenu(resources))
        }
      }
      "LATEST_SHOW" -> {
        result.detach()

        // The podcasts are mapped with a menu identifier, so the chosen media id can later be
        // resolved through the matching prefix branch in onPrepareFromMediaId.
        coroutineScope.launch {
          val podcasts = playerStore.getLatestShowsPodcasts()
          val metadataList = podcasts.map { podcast ->
            createAndroidAutoPodcastMediaMetadata(resources, podcast, AndroidAutoMenuIdentifier.LatestShows)
          }
          result.sendResult(createPlayableMediaItemsMenu(metadataList))
        }
      }
      "CONTINUE_LISTENING" -> {
        result.detach()

        // Users who are not logged in get a login menu instead of their listening history.
        if (!isUserLoggedIn()) {
          result.sendResult(createRequireLoginMenu(resources))
        } else {
          coroutineScope.launch {
            val podcasts = playerStore.getContinueListeningPodcasts()
            val metadataList = podcasts.map { podcast ->
              createAndroidAutoPodcastMediaMetadata(resources, podcast, AndroidAutoMenuIdentifier.ContinueListening)
            }
            result.sendResult(createPlayableMediaItemsMenu(metadataList))
          }
        }
      }
      "YOUR_PLAYLIST" -> {
        result.detach()

        // The playlist is also login-gated and otherwise loaded on IO, like the other catalogues.
        if (!isUserLoggedIn()) {
          result.sendResult(createRequireLoginMenu(resources))
        } else {
          coroutineScope.launch {
            val podcasts = playerStore.getMyPlaylistPodcasts()
            val metadataList = podcasts.map { podcast ->
              createAndroidAutoPodcastMediaMetadata(resources, podcast, AndroidAutoMenuIdentifier.MyPlaylist)
            }
            result.sendResult(createPlayableMediaItemsMenu(metadataList))
          }
        }
      }
      else -> {
        result.detach()
      }
    }
  }

  /**
   * Does nothing unless the basic player is current, which is why preparePodcasts switches players
   * first. The list and index are recorded before the media items are set, so listeners fired by
   * setMediaItems read the new playlist.
   */
  private fun preparePlaylist(
      metadataList: List<MediaMetadataCompat>,
      initialWindowIndex: Int = 0,
      playbackStartPositionMs: Long = 0L,
      playWhenReady: Boolean = true
  ) {
    if (currentPlayer != basicAudioPlayer) return

    currentPlaylistItems = metadataList
    currentMediaItemIndex = initialWindowIndex

    currentPlayer.apply {
      // Set before prepare so playback starts on its own once the player is ready.
      this.playWhenReady = playWhenReady
      stop()

      setMediaItems(
          metadataList.map { metadata -> metadata.toMediaItem() },
          initialWindowIndex,
          playbackStartPositionMs,
      )
      prepare()
    }
  }

  private fun preparePodcasts(
      mediaId: String,
      podcasts: List<Podcast>,
      initialWindowIndex: Int = 0,
      playbackStartPositionMs: Long = 0L,
  ) {
    // Must come before preparePlaylist, whose guard checks that the basic player is current.
    switchToPlayer(basicAudioPlayer)

    val metadataList =
        podcasts.map { podcast ->
          var uri: Uri? = null
          // A downloaded copy, when found, is played through its content URI; otherwise null is
          // passed for the URI.
          val downloadedFile = podcast.mediaUrl?.let { downloadStore.getPodcastDownloadFile(podcast.id, it) }
          if (downloadedFile.isNotNull()) uri = downloadStore.convertFilePathToContentUri(downloadedFile.toString())

          createPodcastMediaMetadata(resources, podcast, uri)
        }

    preparePlaylist(
        metadataList = metadataList,
        initialWindowIndex = initialWindowIndex,
        playbackStartPositionMs = playbackStartPositionMs,
    )

    // initialWindowIndex must be a valid index into podcasts, since an empty list or an
    // out-of-range index throws here. The item's media id becomes currentMediaId, falling back to
    // the requested id.
    val mediaMetadata = metadataList[initialWindowIndex]
    currentMediaId = mediaMetadata.getString(METADATA_KEY_MEDIA_ID) ?: mediaId
  }

  private inner class PlaybackPreparer : MediaSessionConnector.PlaybackPreparer {
    /**
     * Only media-id and search requests are advertised; onPrepare and onPrepareFromUri do nothing.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromMediaId(
        mediaId: String,
        playWhenReady: Boolean,
        extras: Bundle?
    ) {
      when {
        mediaId.startsWith("bfmapp://live_stream/") -> {
          switchToPlayer(liveStreamAudioPlayer)

          currentPlayer.apply {
            // Live playback always starts, whatever playWhenReady argument was passed.
            this.playWhenReady = true
            prepare()
          }

          currentMediaId = mediaId
        }
        mediaId == "bfmapp://podcast/" -> {
          // These early returns also skip the updateMediaMetadata call at the end.
          if (extras == null) return
          val podcastList = extras.getParcelableArrayList<Podcast>("EXTRA_PODCASTS")
          if (podcastList == null) {
            mediaSession.setPlaybackState(Constants.Player.PlaybackState.EMPTY_PLAYBACK_STATE)
            return
          }
          // Missing extras start at the first podcast from position 0.
          val positionMs = extras.getLong("EXTRA_PLAYBACK_START_POSITION_MS", 0L)
          val index = extras.getInt("EXTRA_INITIAL_WINDOW_INDEX", 0)
          preparePodcasts(mediaId, podcastList, index, positionMs)
        }
        mediaId.startsWith("bfmapp://latest_shows/") -> {
          coroutineScope.launch { prepareLatestShows(mediaId) }
        }
        mediaId.startsWith("bfmapp://continue_listening/") -> {
          coroutineScope.launch { prepareContinueListening(mediaId) }
        }
        mediaId.startsWith("bfmapp://your_playlist/") -> {
          coroutineScope.launch { prepareYourPlaylist(mediaId) }
        }
        mediaId == "MEDIA_ID_REQUIRE_LOGIN" -> {
          // An error state with an authentication code lets clients such as Android Auto show the
          // login message.
          val state = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_ERROR, 0L, 0f)
            .setErrorMessage(
              PlaybackStateCompat.ERROR_CODE_AUTHENTICATION_EXPIRED,
              resources.getString(R.string.error_login_to_access)
            )
            .build()
          mediaSession.setPlaybackState(state)
        }
      }

      // For the catalogue branches this runs before their coroutine has built the playlist, so
      // their metadata arrives later through the media item transition event.
      updateMediaMetadata()
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
      // A blank query falls back to the user-query extra, or to an empty string, which
      // playMediaFromSearchQuery treats as a general request.
      val query = query.ifBlank {
        extras?.getString("android.intent.extra.user_query") ?: ""
      }
      playMediaFromSearchQuery(query, extras)
    }

    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        callback: ResultReceiver?
    ): Boolean {
      // Only the playback speed command is recognised, and every path returns false.
      when (command) {
        "COMMAND_SET_PLAYBACK_SPEED" -> {
          // Returns early only when extras is null.
          val playbackSpeed = extras?.getFloat("EXTRA_PLAYBACK_SPEED") ?: return false

          // Speed changes are ignored for live audio and when the requested speed equals the
          // current one; controllers learn the new speed from onPlaybackParametersChanged.
          if (currentPlayer == liveStreamAudioPlayer) return false
          if (playbackSpeed == currentPlayer.playbackParameters.speed) return false

          basicAudioPlayer.playbackParameters = PlaybackParameters(playbackSpeed)

          return false
        }
      }
      return false
    }

    /**
     * Prepares [podcasts], starting at the podcast whose id is [mediaId] without [prefix],
     * played from the beginning
     */
    private suspend fun preparePodcastsFrom(
        mediaId: String,
        podcasts: List<Podcast>,
        prefix: String
    ) {
      // An empty catalogue leaves the current player and playlist untouched.
      if (podcasts.isEmpty()) return
      // get the podcastId from mediaId
      val podcastId = mediaId.removePrefix(prefix)
      // find the index of the podcast id.
      val startItemIndex = podcasts.indexOfFirst { it.id == podcastId }
          .takeIf { it != -1 }
          ?: 0 // default to the first item if the requested mediaId could not be found
      // preparePodcasts touches the players and the connector, which ExoPlayer requires to run on
      // the main thread.
      withContext(Dispatchers.Main) {
        preparePodcasts(
            mediaId,
            podcasts,
            startItemIndex,
            0 // play from the beginning
        )
      }
    }

    /** Prepares items from Latest Show catalogue */
    private suspend fun prepareLatestShows(mediaId: String) {
      // Each catalogue fetches a fresh list at prepare time, from the same store call that built
      // its browse menu.
      playerStore.getLatestShowsPodcasts().also { podcasts ->
        preparePodcastsFrom(mediaId, podcasts, "bfmapp://latest_shows/")
      }
    }
    /** Prepares items from Continue Listening catalogue */
    private suspend fun prepareContinueListening(mediaId: String) {
      playerStore.getContinueListeningPodcasts().also { podcasts ->
        preparePodcastsFrom(mediaId, podcasts, "bfmapp://continue_listening/")
      }
    }

    /** Prepares items from the user playlist */
    private suspend fun prepareYourPlaylist(mediaId: String) {
      playerStore.getMyPlaylistPodcasts().also { podcasts ->
        preparePodcastsFrom(mediaId, podcasts, "bfmapp://your_playlist/")
      }
    }
  }

  override fun onSearch(
      query: String,
      extras: Bundle?,
      result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
  ) = Unit

  /**
   * A missing or non-"track" cue type clears the track, so metadata falls back to the current show
   * or the default.
   */
  override fun onCuePointChanged(cuePoint: Bundle) {
    liveStreamTrackInfo =
        when (cuePoint.getString("cue_type")) {
          "track" -> {
            TrackInfo.fromCuePoint(cuePoint)
          }
          else -> {
            null
          }
        }

    updateMediaMetadata()
  }

  /**
   * Queue entries come from currentPlaylistItems; a window index beyond that list, as with the
   * live player, gets an empty description.
   */
  private inner class QueueNavigator(mediaSession: MediaSessionCompat) :
      TimelineQueueNavigator(mediaSession) {
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
      if (windowIndex < currentPlaylistItems.size)
          return currentPlaylistItems[windowIndex].description
      return MediaDescriptionCompat.Builder().build()
    }
  }

  private inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener {
    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
      // On the first ongoing notification, the service starts itself and then calls
      // startForeground. Android requires startForeground soon after startForegroundService, and
      // being started keeps the service alive once clients unbind.
      if (ongoing && !isForegroundService) {
        ContextCompat.startForegroundService(
            applicationContext, Intent(applicationContext, this@PlayerService::class.java))
        startForeground(notificationId, notification)
        isForegroundService = true
      }
    }

    /**
     * Cancelling the notification takes the service out of the foreground, removes the
     * notification and stops the service.
     */
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
      stopForeground(true)
      isForegroundService = false
      stopSelf()
    }
  }

  private inner class PlayerEventListener : Player.Listener {
    /**
     * Buffering and ready states keep the notification shown for the current player; every other
     * state hides it.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      when (playbackState) {
        Player.STATE_BUFFERING,
        Player.STATE_READY -> {
          notificationManager.showNotificationForPlayer(currentPlayer)

          if (playbackState == Player.STATE_READY) {
            // When the player is ready but paused, the service leaves the foreground and keeps the
            // notification, and resetting the flag lets the next ongoing notification promote it
            // again.
            if (!playWhenReady) stopForeground(false).also { isForegroundService = false }
          }
        }
        else -> {
          notificationManager.hideNotification()
        }
      }
    }

    override fun onEvents(player: Player, events: Player.Events) {
      if (events.contains(Player.EVENT_POSITION_DISCONTINUITY) ||
          events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) ||
          events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
        // Clamping keeps later reads of currentPlaylistItems in bounds, and an empty playlist
        // always yields 0.
        currentMediaItemIndex =
            if (currentPlaylistItems.isNotEmpty()) {
              Util.constrainValue(
                  player.currentMediaItemIndex,
                  /* min= */ 0,
                  /* max= */ currentPlaylistItems.size - 1,
              )
            } else {
              0
            }
        // after the index: the metadata is read from it on another thread
        if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) updateMediaMetadata()
      }
    }

    /**
     * Errors are only logged; the player state change that follows handles the notification.
     */
    override fun onPlayerError(error: PlaybackException) = Timber.e("Player error: ${error.errorCodeName} (${error.errorCode})")

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
      super.onPlaybackParametersChanged(playbackParameters)

      // Sends the speed under the same extra key the speed command reads, so controllers can
      // mirror the change.
      val eventBundle = bundleOf("EXTRA_PLAYBACK_SPEED" to playbackParameters.speed)
      mediaSession.sendSessionEvent("EVENT_PLAYBACK_SPEED_CHANGED", eventBundle)
    }
  }

  /**
   * Does nothing for the current player. Otherwise the outgoing player is cleared and stopped so
   * only one plays, the notification is rebuilt for the new player, and the connector is
   * re-pointed before currentPlayer changes.
   */
  private fun switchToPlayer(newPlayer: Player) {
    if (currentPlayer == newPlayer) return

    if (newPlayer == liveStreamAudioPlayer) {
      basicAudioPlayer.clearMediaItems()
      basicAudioPlayer.stop()
    } else {
      liveStreamAudioPlayer.clearMediaItems()
      liveStreamAudioPlayer.stop()
    }

    notificationManager.hideNotification()
    notificationManager.showNotificationForPlayer(newPlayer)

    mediaSessionConnector.setPlayer(newPlayer)
    currentPlayer = newPlayer
  }

  /**
   * Keywords are checked in order and the first match wins; for example, "live podcast" plays the
   * stream, because "live" is tested first. Each choice goes through playFromMediaId, which
   * re-enters onPrepareFromMediaId with a bare prefix, so the catalogue starts at its first
   * podcast.
   */
  private fun playMediaFromSearchQuery(query: String, extras: Bundle?) {
    coroutineScope.launch {
      val transportControls = mediaSession.controller.transportControls
      when {
        query.contains("live", ignoreCase = true) || query.contains("stream", ignoreCase = true) -> {
          transportControls.playFromMediaId("bfmapp://live_stream/", extras)
        }
        query.contains("recent", ignoreCase = true) || query.contains("show", ignoreCase = true) || query.contains("podcast", ignoreCase = true) -> {
          val shows = playerStore.getLatestShowsPodcasts()
          if (shows.isNotEmpty()) {
            transportControls.playFromMediaId("bfmapp://latest_shows/", extras)
          } else {
            // Fall back to the general search handling
            playMediaFromSearchQuery("", null)
          }
        }
        query.contains("playlist", ignoreCase = true) -> {
          val playlist = playerStore.getMyPlaylistPodcasts()
          if (playlist.isNotEmpty()) {
            transportControls.playFromMediaId("bfmapp://your_playlist/", extras)
          } else {
            playMediaFromSearchQuery("", null)
          }
        }
        query.contains("continue", ignoreCase = true) || query.contains("listen", ignoreCase = true) -> {
          val listening = playerStore.getContinueListeningPodcasts()
          if (listening.isNotEmpty()) {
            transportControls.playFromMediaId("bfmapp://continue_listening/", extras)
          } else {
            playMediaFromSearchQuery("", null)
          }
        }
        else -> {
          // General query: your playlist, then latest shows, then continue listening, then live stream
          val playlist = playerStore.getMyPlaylistPodcasts()
          if (playlist.isNotEmpty()) {
            transportControls.playFromMediaId("bfmapp://your_playlist/", extras)
          } else {
            val shows = playerStore.getLatestShowsPodcasts()
            if (shows.isNotEmpty()) {
              transportControls.playFromMediaId("bfmapp://latest_shows/", extras)
            } else {
               val listening = playerStore.getContinueListeningPodcasts()
               if (listening.isNotEmpty()) {
                 transportControls.playFromMediaId("bfmapp://continue_listening/", extras)
               } else {
                 transportControls.playFromMediaId("bfmapp://live_stream/", extras)
               }
            }
          }
        }
      }
    }
  }

  /**
   * Runs on Main and returns the launched Job. Outside live playback it uses the playlist item or
   * the default. Live audio without a track shows the current show or the default, and with a
   * track it searches album art before building the metadata.
   */
  private fun updateMediaMetadata() =
      coroutineScope.launch(Dispatchers.Main) {
        // Copied locally, so a cue point arriving during the album art search does not change this
        // run.
        var trackInfo = liveStreamTrackInfo
        val currentShow = playerStore.currentShowFlow.value
        val newMetadata =
            when {
              !isPlayingLiveStream() -> {
                val playlistItems = currentPlaylistItems
                if (playlistItems.isNotEmpty()) {
                  // currentMediaItemIndex is kept within the playlist by onEvents and
                  // preparePlaylist.
                  playlistItems[currentMediaItemIndex]
                } else {
                  createDefaultMediaMetadata(resources)
                }
              }
              trackInfo == null -> {
                if (currentShow != null) {
                  createLiveStreamMediaMetadata(resources = resources, show = currentShow)
                } else {
                  createDefaultMediaMetadata(resources)
                }
              }
              else -> {
                when (val result = playerStore.searchAlbumArt(trackInfo)) {
                  is my.bfm.app.models.Result.Success -> {
                    Timber.d("Search album art succeed.")
                    // On success only the cover URL is replaced; on failure the track keeps its
                    // own cover URL.
                    trackInfo = trackInfo.copy(coverImageUrl = result.value)
                  }
                  is my.bfm.app.models.Result.Failure -> {
                    Timber.e("Search album art failed: ${result.error.message}")
                  }
                }

                createLiveStreamMediaMetadata(
                    resources = resources,
                    trackInfo = trackInfo,
                    showId = currentShow?.id,
                )
              }
            }

        // Unchanged metadata is not pushed again, which avoids needless session updates.
        if (newMetadata == currentMediaMetadata) return@launch

        currentMediaMetadata = newMetadata
        mediaSession.setMetadata(newMetadata)
      }
}
