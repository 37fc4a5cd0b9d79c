package my.bfm.app.services

import com.google.gson.JsonParseException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.api.PlaylistApi
import my.bfm.app.models.AppError
import my.bfm.app.models.ContentType
import my.bfm.app.models.PaginatedModel
import my.bfm.app.models.PlaylistItem
import my.bfm.app.models.PlaylistUpdateAction
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.models.event.NoInternetConnection
import my.bfm.app.utils.toRequestBody
import org.json.JSONObject

/**
 * This class can be used to manage user's playlist items.
 *
 * [playlistIdsFlow] used to get list of playlist id's.
 * [updatingPlaylistItemsIds] collect ids of playlist items which request for add/remove playlist still now run.
 * [updatePlaylistFlow] will be triggered after user want to add/remove a content to/from playlist.
 *
 * [togglePlaylistItem] can be used to add/remove an item to/from playlist.
 *
 */

@Singleton
class PlaylistStore @Inject constructor(
    private val api: PlaylistApi,
    private val networkRequestManager: NetworkRequestManager,
    private val userStore: UserStore,
    private val analyticsStore: AnalyticsStore
) {

    // ---------- Playlist Ids ----------

    /**
     * Latest value of playlist ids list.
     */
    private val _playlistIdsFlow: MutableStateFlow<List<String>> = MutableStateFlow(listOf())

    /**
     * Emit up-to-date playlist ids list.
     */
    val playlistIdsFlow: StateFlow<List<String>> = _playlistIdsFlow.asStateFlow()

    /**
     * Get playlist ids list.
     */
    val playlistIds: List<String> get() = playlistIdsFlow.value


    // ---------- Updating Playlist Ids ----------

    /**
     * Stores playlist ids which request for add/remove playlist still now run.
     */
    private val _updatingPlaylistItemsIds: MutableStateFlow<Set<String>> =
        MutableStateFlow(setOf())

    /**
     * Holds the ids with an add or remove request in flight. Each one is added before its request
     * and removed once that request finishes.
     */
    val updatingPlaylistItemsIds: StateFlow<Set<String>> =
        _updatingPlaylistItemsIds.asStateFlow()


    // ---------- Update Playlist ----------

    /**
     * Will be triggered after user want to add/remove a content to/from playlist.
     */
    private val _updatePlaylistStateFlow: MutableSharedFlow<State<PlaylistUpdateAction>> =
        MutableSharedFlow()

    /**
     * Emits Loading, then either Loaded with the action or LoadingFailed, once for each toggle.
     * Concurrent toggles interleave on this single flow.
     */
    val updatePlaylistFlow: SharedFlow<State<PlaylistUpdateAction>> =
        _updatePlaylistStateFlow.asSharedFlow()


    /**
     * This scope is never cancelled, so the collection runs for the lifetime of the singleton.
     * Each login refetches the ids, and each logout empties them.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            userStore.isUserLoggedInFlow().collect { isUserLoggedIn ->
                if (isUserLoggedIn) {
                    fetchAndUpdatePlaylistIds()
                } else {
                    // On logout the list is reset to empty, so toggles made before the next login
                    // are treated as adds.
                    _playlistIdsFlow.emit(listOf())
                }
            }
        }
    }


    /**
     * Fetch and update ids of user's playlist.
     */
    private suspend fun fetchAndUpdatePlaylistIds() {
        val result: Result<List<PlaylistItem>> =
            try {
                val response = api.fetchPlaylist()
                if (response.isSuccessful) {

                    val data = response.body()

                    // A successful status with an empty body still counts as a failure.
                    if (data == null) {
                        Result.Failure(AppError(AppError.Code.InvalidData))
                    } else if (data is PaginatedModel) {
                        // The paging cursors come from the "next" and "anchor" response headers,
                        // not from the body. Either may be null.
                        val nextPage = response.headers().get("next")
                        val anchorPage = response.headers().get("anchor")
                        @Suppress("UNCHECKED_CAST")
                        Result.Success(data.updatePaginatedModel(nextPage, anchorPage) as List<PlaylistItem>)
                    } else {
                        Result.Success(data)
                    }
                } else {
                    Result.Failure(networkRequestManager.getAppError(response))
                }
            } catch (e: Exception) {
                // Exceptions are mapped to error codes: JSON parse errors become
                // DataSerialization, NoInternetConnection becomes Network, and everything else
                // becomes BadRequest. Nothing is rethrown.
                Result.Failure(
                    when (e) {
                        is JsonParseException ->
                            AppError(AppError.Code.DataSerialization, e)

                        is NoInternetConnection ->
                            AppError(AppError.Code.Network, e)

                        else ->
                            AppError(AppError.Code.BadRequest, e)
                    }
                )
            }

        // Ids are replaced only on success. On any failure the previous list is kept, so a failed
        // refresh never clears the playlist.
        if (result is Result.Success) {
            val ids = result.value.map { playlistItem ->
                playlistItem.id
            }
            _playlistIdsFlow.emit(ids)
        }
    }


    /**
     * Toggle an item between playlist based on id and content type of item.
     *
     * @param id id of item which you want to add/remove to/from playlist.
     * @param contentType content type of item which you want to add/remove to/from playlist.
     */
    fun togglePlaylistItem(id: String, contentType: ContentType?) {
        // The choice between add and remove depends only on the locally cached ids, not on the
        // server. An item still listed in updatingPlaylistItemsIds is toggled against the list as
        // it is now.
        if (playlistIds.contains(id)) {
            removeFromPlaylist(id, contentType)
        } else {
            addToPlaylist(id, contentType)
        }
    }


    /**
     * By calling this function you can add content using [id] to the playlist.
     *
     * @param id id of item which you want to add to playlist.
     * @param contentType content type of item which you want to add to playlist.
     */
    private fun addToPlaylist(id: String, contentType: ContentType?) =
        CoroutineScope(Dispatchers.IO).launch {
            addUpdatingPlaylistItem(id)
            // MutableSharedFlow() has no replay or buffer. Collectors that subscribe later miss
            // this value, and emit suspends until current subscribers have received it.
            _updatePlaylistStateFlow.emit(State.Loading)

            val addToPlaylistJson = JSONObject()

            // The request body is a single-field JSON object, for example {"id":"42"}.
            addToPlaylistJson.put("id", id)

            val result: Result<Unit> =
                try {

                    val requestBody = addToPlaylistJson.toRequestBody()

                    val response = api.addToPlaylist(requestBody)

                    if (response.isSuccessful) {

                        val data = response.body()

                        // A 2xx response with no body is reported as InvalidData, even though the
                        // body itself is not used afterwards.
                        if (data == null) {
                            Result.Failure(AppError(AppError.Code.InvalidData))
                        } else if (data is PaginatedModel) {

                            val nextPage = response.headers().get("next")
                            val anchorPage = response.headers().get("anchor")

                            Result.Success(data.updatePaginatedModel(nextPage, anchorPage) as Unit)
                        } else {
                            Result.Success(data)
                        }
                    } else {

                        Result.Failure(networkRequestManager.getAppError(response))
                    }
                } catch (e: Exception) {

                    Result.Failure(
                        when (e) {
                            is JsonParseException ->
                                AppError(AppError.Code.DataSerialization, e)

                            is NoInternetConnection ->
                                AppError(AppError.Code.Network, e)

                            else ->
                                AppError(AppError.Code.BadRequest, e)
                        }
                    )
                }

            // Cleared before the outcome is emitted, on both success and failure, so observers
            // never see an item stuck as updating once a result is known.
            removeUpdatingPlaylistItem(id)

            when (result) {
                is Result.Success -> {
                    // Analytics are logged only after the server has accepted the change.
                    trackAddToPlaylist(id, contentType)
                    val ids = playlistIds.toMutableList()
                    ids.add(id)
                    _playlistIdsFlow.emit(ids)
                    _updatePlaylistStateFlow.emit(State.Loaded(PlaylistUpdateAction.Add))
                    // The id list was already updated locally above so the UI reflects the change
                    // at once. This refetch then replaces it with the server's list. If the
                    // refetch fails, the local edit stands.
                    fetchAndUpdatePlaylistIds()
                }

                is Result.Failure ->
                    _updatePlaylistStateFlow
                        .emit(State.LoadingFailed(result.error))
            }
        }

    /**
     * Only Video and Podcast are logged. A null content type falls into the else branch and logs
     * nothing.
     */
    private fun trackAddToPlaylist(id: String, contentType: ContentType?) {
        when (contentType) {
            ContentType.Video -> {
                analyticsStore.logVideoAddToPlaylistEvent(id)
            }
            ContentType.Podcast -> {
                analyticsStore.logPodcastAddToPlaylistEvent(id)
            }
            else -> {
                // other content types are not tracked
            }
        }
    }


    /**
     * By calling this function you can remove content using [id] from the playlist.
     *
     * @param id id of item which you want to remove from playlist.
     * @param contentType content type of item which you want to remove from playlist.
     */
    private fun removeFromPlaylist(id: String, contentType: ContentType?) =
        CoroutineScope(Dispatchers.IO).launch {
            addUpdatingPlaylistItem(id)
            _updatePlaylistStateFlow.emit(State.Loading)
            val result: Result<Unit> =
                try {
                    // Removal sends only the id. The content type is used only for analytics.
                    val response = api.removeFromPlaylist(id)
                    if (response.isSuccessful) {

                        val data = response.body()

                        if (data == null) {
                            Result.Failure(AppError(AppError.Code.InvalidData))
                        } else if (data is PaginatedModel) {
                            val nextPage = response.headers().get("next")
                            val anchorPage = response.headers().get("anchor")
                            Result.Success(data.updatePaginatedModel(nextPage, anchorPage) as Unit)
                        } else {
                            Result.Success(data)
                        }
                    } else {
                        Result.Failure(networkRequestManager.getAppError(response))
                    }
                } catch (e: Exception) {
                    Result.Failure(
                        when (e) {
                            is JsonParseException ->
                                AppError(AppError.Code.DataSerialization, e)

                            is NoInternetConnection ->
                                AppError(AppError.Code.Network, e)

                            else ->
                                AppError(AppError.Code.BadRequest, e)
                        }
                    )
                }

            removeUpdatingPlaylistItem(id)

            when (result) {
                is Result.Success -> {
                    // Analytics are logged only after the server has confirmed the removal.
                    trackRemoveFromPlaylist(id, contentType)
                    val ids = playlistIds.toMutableList()
                    // Only the first occurrence of the id is removed from the list.
                    ids.remove(id)
                    _playlistIdsFlow.emit(ids)
                    _updatePlaylistStateFlow.emit(State.Loaded(PlaylistUpdateAction.Remove))
                    // As with adding, the local removal is shown first and then overwritten by the
                    // server list when the refetch succeeds.
                    fetchAndUpdatePlaylistIds()
                }

                is Result.Failure ->
                    _updatePlaylistStateFlow.emit(
                        State.LoadingFailed(result.error)
                    )
            }
        }

    /**
     * This mirrors trackAddToPlaylist and applies the same rule: only Video and Podcast are
     * logged.
     */
    private fun trackRemoveFromPlaylist(id: String, contentType: ContentType?) {
        when (contentType) {
            ContentType.Video -> {
                analyticsStore.logVideoRemovePlaylistEvent(id)
            }
            ContentType.Podcast -> {
                analyticsStore.logPodcastRemovePlaylistEvent(id)
            }
            else -> {
                // other content types are not tracked
            }
        }
    }

    private suspend fun addUpdatingPlaylistItem(id: String) {
        // A copy is emitted because StateFlow only publishes a value that is not equal to the
        // current one. Adding an id that is already present therefore emits nothing.
        val set = _updatingPlaylistItemsIds.value.toMutableSet()
        set.add(id)
        _updatingPlaylistItemsIds.emit(set)
    }

    private suspend fun removeUpdatingPlaylistItem(id: String) {
        val set = _updatingPlaylistItemsIds.value.toMutableSet()
        // Removing an id that is absent leaves an equal set, so no new value is published.
        set.remove(id)
        _updatingPlaylistItemsIds.emit(set)
    }
}
