/*
 * Keeps the user's history items in memory and publishes them as a state flow that mirrors the
 * server. On creation it follows the login state: each true value fetches the list and replaces it
 * on success, and each false value clears it. Updates send an id and elapsed time, then swap the
 * returned item into the list. Failed requests leave the list unchanged.
 */
package my.bfm.app.services

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.bfm.app.api.HistoryApi
import my.bfm.app.models.HistoryItem
import my.bfm.app.models.Result
import my.bfm.app.utils.toRequestBody
import org.json.JSONObject

@Singleton
class HistoryStore @Inject constructor(private val api: HistoryApi,
                                       private val networkRequestManager: NetworkRequestManager,
                                       private val userStore: UserStore) {

    private val _historyItemsFlow = MutableStateFlow<List<HistoryItem>>(emptyList())
    val historyItemsFlow = _historyItemsFlow.asStateFlow()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            userStore.isUserLoggedInFlow().collect { isLoggedIn ->
                when (isLoggedIn) {
                    true -> fetchHistoryItems()
                    false -> _historyItemsFlow.emit(emptyList())
                }
            }
        }
    }

    val historyItems get() = historyItemsFlow.value

    private suspend fun fetchHistoryItems() {
        networkRequestManager.request {
            api.fetchHistory()
        }.also { result ->
            when (result) {
                is Result.Success -> _historyItemsFlow.emit(result.value)
                else -> return
            }
        }
    }

    /**
     * Returns the launched Job, so callers can wait for or cancel the update.
     */
    fun updateHistoryItem(id: String, elapsedTimeInSeconds: Int) =
        CoroutineScope(Dispatchers.IO).launch {
            val body = JSONObject()
            body.put("id", id)
            // The elapsed time is sent as text, so 90 seconds becomes "90".
            body.put("elapsed_time", elapsedTimeInSeconds.toString())
            networkRequestManager.request {
                api.updateHistory(body.toRequestBody())
            }.also { result ->
                when (result) {
                    is Result.Success -> {
                        // Replace the stored entry with the updated one
                        _historyItemsFlow.value.toMutableList().apply {
                            // Removing every entry with the same id and then appending moves the
                            // updated item to the end, so [a, b, c] becomes [a, c, b'] after
                            // updating b.
                            removeAll { it.id == result.value.id }
                            add(result.value)
                            _historyItemsFlow.emit(this)
                        }
                    }
                    else -> return@launch
                }
            }
        }
}
