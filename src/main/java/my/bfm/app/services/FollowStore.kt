/*
 * Keeps the logged-in user's followed items and an editable pending selection of items in state
 * flows, and syncs both with the follow API. At construction it listens to login state: when
 * logged in it loads follows from the server, and when logged out it clears both lists. The
 * selection is edited locally by toggling and then sent whole in a bulk update, while single
 * toggles call follow or unfollow right away. Both paths mark ids as in progress in a shared set,
 * log analytics, and report outcomes on their own shared flows.
 */
package my.bfm.app.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.api.FollowApi
import my.bfm.app.models.IdentifierType
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.utils.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@Singleton
class FollowStore
@Inject
constructor(
    private val api: FollowApi,
    private val networkRequestManager: NetworkRequestManager,
    private val userStore: UserStore,
    private val analyticsStore: AnalyticsStore
) {

    // Pending follow choice as id and type pairs; it can differ from the followed items until
    // updateFollowingWithUserSelection sends it.
    private val _userSelectionFlow = MutableStateFlow<List<Pair<String, IdentifierType>>>(emptyList())
    val userSelectionFlow = _userSelectionFlow.asStateFlow()
    val userSelection get() = _userSelectionFlow.value


    private val _followItemsFlow = MutableStateFlow<List<Pair<String, IdentifierType>>>(emptyList())
    val followItemsFlow = _followItemsFlow.asStateFlow()
    private val followItems get() = followItemsFlow.value
    val followItemsIds get() = followItemsFlow.value.map { it.first }

    // Created with no replay or buffer, so a status emitted while nothing collects is dropped.
    private val _updateBulkFollowFlow = MutableSharedFlow<State<Unit>>()
    val updateBulkFollowFlow = _updateBulkFollowFlow.asSharedFlow()

    // Ids that have a follow request in flight; every change copies the set and emits a new one.
    private val _updatingFollowItemsIdsFlow = MutableStateFlow<Set<String>>(emptySet())
    val updatingFollowItemsIdsFlow = _updatingFollowItemsIdsFlow.asStateFlow()

    private val _updateSingleFollowFlow = MutableSharedFlow<State<Unit>>()
    val updateSingleFollowFlow = _updateSingleFollowFlow.asSharedFlow()

    init {
        // Runs in its own IO scope for the store's lifetime; each true value from the login flow
        // starts a new fetch.
        CoroutineScope(Dispatchers.IO).launch {
            userStore.isUserLoggedInFlow().collect {
                when (it) {
                    true -> fetchAndUpdateFollowItems()
                    false -> {
                        // clear follow items when no user is logged in
                        _followItemsFlow.emit(emptyList())
                        _userSelectionFlow.emit(emptyList())
                    }
                }
            }
        }
    }


    fun fetchAndUpdateFollowItems() = CoroutineScope(Dispatchers.IO).launch {
        val response = networkRequestManager.launchRequest { api.fetchFollowItems() }
        // A failed fetch leaves both lists unchanged.
        when (response) {
            is Result.Success -> {
                _followItemsFlow.emit(response.value.map { it.id to it.type })

                // The selection is merged, not replaced, so local picks not yet sent survive. For
                // example, a selection of [(a, Shows)] and a server list of [(b, Topics)] give
                // [(a, Shows), (b, Topics)]. Going through a set keeps only one copy of a pair
                // that is in both.
                val updatedSelection = userSelection.toMutableSet()
                updatedSelection.addAll(response.value.map { it.id to it.type })
                _userSelectionFlow.emit(updatedSelection.toList())
            }

            else -> {}
        }
    }

    fun toggleItemInUserSelection(id: String, type: IdentifierType) {
        val item = id to type
        when {
            // Matching is by id only, so an id already present with any type is removed; otherwise
            // the pair is appended.
            userSelection.any { it.first == id } ->
                userSelection.toMutableList().apply {
                    removeAll { it.first == id }
                }.let {
                    // tryEmit on a MutableStateFlow always succeeds, so this method needs no
                    // coroutine.
                    _userSelectionFlow.tryEmit(it)
                }
            else -> {
                userSelection.toMutableList().apply {
                    add(item)
                }.let {
                    _userSelectionFlow.tryEmit(it)
                }
            }
        }
    }

    fun updateFollowingWithUserSelection() = CoroutineScope(Dispatchers.IO).launch {
        // skip following call if no update
        if (userSelection.toSet() == followItems.toSet()) {
            // Both lists are compared as sets, so order and repeats are ignored; [a, b] against
            // [b, a] counts as no change.
            _updateBulkFollowFlow.emit(State.Initial)
            return@launch
        }

        // The request body is a JSON array of objects with "id" and "type" keys, where type is the
        // IdentifierType value.
        val itemsArray = userSelection.map {
            JSONObject().apply {
                put("id", it.first)
                put("type", it.second.value)
            }
        }.let { objects ->
            JSONArray().apply { objects.forEach { put(it) } }
        }

        // Every selected id is marked as updating before the request and cleared after it,
        // whatever the response.
        userSelection.forEach { addUpdatingFollowItem(it.first) }
        _updateBulkFollowFlow.emit(State.Loading)
        val response = networkRequestManager.launchRequest { api.updateFollowing(itemsArray.toRequestBody()) }
        // A follow event is logged for each selected item regardless of the response.
        userSelection.forEach {
            removeUpdatingFollowItem(it.first)
            trackFollow(it.first, it.second)
        }
        when (response) {
            is Result.Success -> {
                // On success the server's list becomes both the followed items and the selection.
                _followItemsFlow.emit(response.value.map { it.id to it.type })
                _userSelectionFlow.emit(response.value.map { it.id to it.type })
                _updateBulkFollowFlow.emit(State.Loaded(Unit))
            }

            is Result.Failure -> {
                // On failure the selection is reset to the last known followed items, which drops
                // unsent local edits.
                _userSelectionFlow.emit(_followItemsFlow.value)
                _updateBulkFollowFlow.emit(State.LoadingFailed(response.error))
            }
        }
    }

    fun toggleFollowItem(id: String, type: IdentifierType) {
        // Whether an item is followed is decided by its id in followItems, not by the selection.
        when (followItemsIds.contains(id)) {
            true -> unfollow(id, type)
            false -> follow(id, type)
        }
    }

    private fun unfollow(id: String, type: IdentifierType) = CoroutineScope(Dispatchers.IO).launch {

        _updatingFollowItemsIdsFlow.emit(_updatingFollowItemsIdsFlow.value.toMutableSet().apply { add(id) })

        val response = networkRequestManager.launchRequest { api.unfollow(id, type.value) }

        _updatingFollowItemsIdsFlow.emit(_updatingFollowItemsIdsFlow.value.toMutableSet().apply { remove(id) })

        // On failure the API error is replaced by a fixed message.
        when (response) {
            is Result.Success -> {
                trackUnFollow(id, type)
                // Removes the item by id from both lists so observers update at once, then
                // refetches to match the server.
                val updatedFollowItems = followItems.toMutableList().apply {
                    removeAll { it.first == id }
                }

                val updatedUserSelectionItems = userSelection.toMutableList().apply {
                    removeAll { it.first == id }
                }

                _followItemsFlow.emit(updatedFollowItems)
                _userSelectionFlow.emit(updatedUserSelectionItems)
                _updateSingleFollowFlow.emit(State.Loaded(Unit))
                // This launches a separate coroutine that is not awaited, so the Loaded status is
                // emitted before the refetch ends.
                fetchAndUpdateFollowItems()
            }

            is Result.Failure -> _updateSingleFollowFlow.emit(State.LoadingFailed(Exception("failed to unfollow item")))
        }
    }

    private fun follow(id: String, type: IdentifierType) = CoroutineScope(Dispatchers.IO).launch {
        _updatingFollowItemsIdsFlow.emit(_updatingFollowItemsIdsFlow.value.toMutableSet().apply { add(id) })

        val response = networkRequestManager.launchRequest { api.follow(id, type.value) }

        _updatingFollowItemsIdsFlow.emit(_updatingFollowItemsIdsFlow.value.toMutableSet().apply { remove(id) })

        when (response) {
            is Result.Success -> {
                trackFollow(id, type)
                // Goes through a set, so following an already-present pair leaves a single copy.
                val updatedFollowItems = followItems.toMutableSet().apply {
                    add(id to type)
                }.toList()

                val updatedUserSelectionItems = userSelection.toMutableSet().apply {
                    add(id to type)
                }.toList()

                _followItemsFlow.emit(updatedFollowItems)
                _userSelectionFlow.emit(updatedUserSelectionItems)
                _updateSingleFollowFlow.emit(State.Loaded(Unit))
                fetchAndUpdateFollowItems()
            }

            is Result.Failure -> _updateSingleFollowFlow.emit(State.LoadingFailed(Exception("failed to follow item")))
        }
    }

    // Used only by the bulk update path; single follow and unfollow edit the set inline.
    private suspend fun addUpdatingFollowItem(id: String) {
        _updatingFollowItemsIdsFlow.emit(_updatingFollowItemsIdsFlow.value.toMutableSet().apply { add(id) })
    }

    private suspend fun removeUpdatingFollowItem(id: String) {
        _updatingFollowItemsIdsFlow.emit(_updatingFollowItemsIdsFlow.value.toMutableSet().apply { remove(id) })
    }

    // Types other than Shows, Guests and Topics log nothing.
    private fun trackFollow(id: String, type: IdentifierType) {
        when (type) {
            IdentifierType.Shows -> analyticsStore.logShowFollowEvent(id)
            IdentifierType.Guests -> analyticsStore.logGuestFollowEvent(id)
            IdentifierType.Topics -> analyticsStore.logTopicFollowEvent(id)
            else -> {}
        }
    }

    // Same type mapping as trackFollow, but logs unfollow events.
    private fun trackUnFollow(id: String, type: IdentifierType) {
        when (type) {
            IdentifierType.Shows -> analyticsStore.logShowUnfollowEvent(id)
            IdentifierType.Guests -> analyticsStore.logGuestUnfollowEvent(id)
            IdentifierType.Topics -> analyticsStore.logTopicUnfollowEvent(id)
            else -> {}
        }
    }

}
