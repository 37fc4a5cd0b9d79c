/*
 * Supplies the player's data: the show now on air, Android Auto podcast lists, album art and
 * content ad unit ids, all fetched through safeApiCall with the shared NetworkRequestManager. At
 * construction, one IO coroutine starts three children: an endless poll of the home page for the
 * on-air show, and two collectors that re-fetch the continue-listening and playlist lists whenever
 * the history or playlist stores emit. The getters serve cached lists, which those collectors may
 * replace at any time, and fetch only when the cache is empty. Network failures never throw out of
 * this class; they become empty lists, nulls or Result.Failure.
 */
package my.bfm.app.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.api.AdsApi
import my.bfm.app.api.CarPlayApi
import my.bfm.app.api.PageApi
import my.bfm.app.api.SearchApi
import my.bfm.app.models.AndroidAutoMenuIdentifier
import my.bfm.app.models.Podcast
import my.bfm.app.models.Result
import my.bfm.app.models.Show
import my.bfm.app.models.TrackInfo
import my.bfm.app.models.components.OnAirComponent
import my.bfm.app.utils.Constants

@Singleton
class PlayerStore @Inject constructor(
    private val searchApi: SearchApi,
    private val pageApi: PageApi,
    private val carPlayApi: CarPlayApi,
    private val adsApi: AdsApi,
    internal val historyStore: HistoryStore,
    internal val playlistStore: PlaylistStore,
    private val networkRequestManager: NetworkRequestManager,
) {

    /**
     * Set only by getLatestShowsPodcasts and never refreshed, so once a non-empty list is stored
     * it is kept for the life of the singleton.
     */
    private var latestShowsPodcasts = emptyList<Podcast>()
    /**
     * Written both by the history collector in init and by getContinueListeningPodcasts, whichever
     * runs last.
     */
    internal var continueListeningPodcasts = emptyList<Podcast>()
    internal var myPlaylistPodcasts = emptyList<Podcast>()
    private val _currentShowFlow = MutableStateFlow<Show?>(null)
    val currentShowFlow: StateFlow<Show?> = _currentShowFlow.asStateFlow()


    init {
        // Keep the current show and the history/playlist podcast caches up to date
        CoroutineScope(Dispatchers.IO).launch {
            // Each task gets its own child coroutine because refreshCurrentShow never returns; run
            // inline, it would keep the collectors below from ever starting.
            launch { refreshCurrentShow() }
            launch {
                // The emitted history items are ignored; any emission just triggers a fresh server
                // fetch of the whole list.
                historyStore.historyItemsFlow
                    .collect { continueListeningPodcasts = fetchPodcastsOf(AndroidAutoMenuIdentifier.ContinueListening) }
            }
            launch {
                playlistStore.playlistIdsFlow
                    .collect { myPlaylistPodcasts = fetchPodcastsOf(AndroidAutoMenuIdentifier.MyPlaylist) }
            }
        }
    }

    suspend fun getLatestShowsPodcasts(): List<Podcast> {
        // An empty cache, whether from an empty response or a failed call, is never treated as
        // loaded, so each call retries the network until a non-empty list arrives.
        if (latestShowsPodcasts.isNotEmpty()) return latestShowsPodcasts
        latestShowsPodcasts = fetchPodcastsOf(AndroidAutoMenuIdentifier.LatestShows)
        return latestShowsPodcasts
    }

    suspend fun getContinueListeningPodcasts(): List<Podcast> {
        if (continueListeningPodcasts.isNotEmpty()) return continueListeningPodcasts
        continueListeningPodcasts = fetchPodcastsOf(AndroidAutoMenuIdentifier.ContinueListening)
        return continueListeningPodcasts
    }

    suspend fun getMyPlaylistPodcasts(): List<Podcast> {
        if (myPlaylistPodcasts.isNotEmpty()) return myPlaylistPodcasts
        myPlaylistPodcasts = fetchPodcastsOf(AndroidAutoMenuIdentifier.MyPlaylist)
        return myPlaylistPodcasts
    }

    // Polls the home page every minute for the on-air show; a poll without an on-air component is
    // skipped
    private suspend fun refreshCurrentShow() {
        while (true) {
            val result = safeApiCall(networkRequestManager) {
                pageApi.fetchHomePage(null)
            }
            if (result is Result.Success) {
                result.value.components?.let { components ->
                    val onAirComponent = components.filterIsInstance<OnAirComponent>().firstOrNull() ?: return@let
                    val show = Show.fromContentComponent(onAirComponent)
                    _currentShowFlow.emit(show)
                }
            }
            // Failed calls fall through to here too, so errors are retried only after the regular
            // interval, never in a tight loop.
            delay(Constants.Player.REFRESH_SHOW_INTERVAL_MILLIS)
        }
    }

    suspend fun searchAlbumArt(trackInfo: TrackInfo): Result<String> {
        val result = safeApiCall(networkRequestManager) {
            // Missing track fields are sent as empty strings rather than omitted.
            searchApi.searchAlbumArt(
                artistName = trackInfo.artistName.orEmpty(),
                songName = trackInfo.title.orEmpty(),
                albumName = trackInfo.albumName.orEmpty(),
                pixel = Constants.Player.DEFAULT_ALBUM_ART_PIXEL,
            )
        }
        return when (result) {
            is Result.Success -> {
                val albumArtUrl = result.value.imageUrl
                // A null or blank URL from a successful call becomes a failure, so a Success
                // always carries a non-blank string.
                if (albumArtUrl.isNullOrBlank()) {
                    Result.Failure(Exception("album art url is null."))
                } else {
                    Result.Success(albumArtUrl)
                }
            }
            is Result.Failure -> {
                result
            }
        }
    }

    private suspend fun fetchPodcastsOf(identifier: AndroidAutoMenuIdentifier): List<Podcast> {
        val result = safeApiCall(networkRequestManager) {
            when (identifier) {
                AndroidAutoMenuIdentifier.LatestShows -> {
                    carPlayApi.fetchLatestShows()
                }

                AndroidAutoMenuIdentifier.ContinueListening -> {
                    carPlayApi.fetchContinueListening()
                }

                AndroidAutoMenuIdentifier.MyPlaylist -> {
                    carPlayApi.fetchMyPlaylist()
                }
            }
        }
        // A failed call yields the same empty list as an empty response, so callers cannot tell
        // the two apart.
        return when (result) {
            is Result.Failure -> {
                emptyList()
            }

            is Result.Success -> {
                // Items for which Podcast.fromContents returns null are dropped, so the list may
                // be shorter than the response.
                result.value.mapNotNull { carPlayItem ->
                    Podcast.fromContents(
                        content = carPlayItem.content,
                        collection = carPlayItem.collection,
                        componentId = carPlayItem.id,
                    )
                }
            }
        }
    }

    suspend fun fetchContentAdUnitId(id: String?): String? {
        // A null id returns null without any request.
        id ?: return null
        val result = safeApiCall(networkRequestManager) {
            adsApi.fetchContentAds(id)
        }
        return when (result) {
            is Result.Failure -> {
                null
            }

            is Result.Success -> {
                // Only the first ad entry is used; an empty list, like a failure, yields null.
                if (result.value.isNotEmpty()) result.value.first().adUnitId else null
            }
        }
    }

}
