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
import my.bfm.app.api.ReminderApi
import my.bfm.app.models.Reminder
import my.bfm.app.models.ReminderUpdateAction
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.utils.toRequestBody
import org.json.JSONObject

/**
 * Store for managing Reminders
 */
@Singleton
class ReminderStore @Inject
/**
 * Singleton with one long-lived collector started in init; that collector is never cancelled.
 */
constructor(
        private val api: ReminderApi,
        private val networkRequestManager: NetworkRequestManager,
        private val userStore: UserStore,
        private val analyticsStore: AnalyticsStore
) {
    private val _reminderIdsFlow = MutableStateFlow(emptyList<String>())
    val reminderIdsFlow = _reminderIdsFlow.asStateFlow()

    val reminderIds: List<String> get() = _reminderIdsFlow.value

    // No replay and no buffer, so emit suspends until every current collector takes the value, and
    // states emitted while nobody collects are dropped.
    private val _updateReminderStateFlow = MutableSharedFlow<State<ReminderUpdateAction>>()
    val updateReminderStateFlow = _updateReminderStateFlow.asSharedFlow()

    private val _updatingReminderIds = MutableStateFlow(emptySet<String>())
    val updatingReminderIds = _updatingReminderIds.asStateFlow()

    init {
        // Each login emission refetches the list, and logout empties it, so reminders never
        // outlive the session.
        CoroutineScope(Dispatchers.IO).launch {
            userStore.isUserLoggedInFlow().collect { isLoggedIn ->
                if (isLoggedIn) {
                    fetchAndUpdateReminderIds()
                } else {
                    _reminderIdsFlow.emit(listOf())
                }
            }
        }
    }

    private suspend fun fetchAndUpdateReminderIds() {
        val result = networkRequestManager.getModel<List<Reminder>> { api.fetchReminders() }

        (result as? Result.Success)?.apply {
            // Only a success replaces the list; a failed fetch keeps the previous IDs.
            _reminderIdsFlow.emit(value.map { it.id })
        }
    }

    /**
     * Adds or removes a reminder depending on the provided ID and whether it already exists in [reminderIds]
     * @param id ID of the reminder to add or remove
     */
    fun toggleReminder(id: String) {
        // The decision uses the list as it is now; a toggle made while a request for the same ID
        // is still running reads the old list and sends the same request again.
        if (reminderIds.contains(id)) {
            cancelReminder(id)
        } else {
            addReminder(id)
        }
    }

    /**
     * Adds a reminder for the given ID through the API and refreshes [reminderIds]
     * @param id ID of the reminder to be added
     */
    private fun addReminder(id: String) = CoroutineScope(Dispatchers.IO).launch {
        addUpdatingReminderItem(id)
        _updateReminderStateFlow.emit(State.Loading)

        val requestJson = JSONObject().apply {
            put("id", id)
        }
        val result = networkRequestManager.getModel<Reminder> { api.addReminder(requestJson.toRequestBody()) }

        // Cleared before the result is checked, so a failed request also stops showing as in
        // progress.
        removeUpdatingReminderItem(id)

        when (result) {
            is Result.Success -> {
                // The ID is appended locally first so observers see the change at once; the
                // refetch below then overwrites the list with the backend's copy, and if that
                // fetch fails this local list stays.
                _reminderIdsFlow.emit(reminderIds.toMutableList().apply { add(id) })
                _updateReminderStateFlow.emit(State.Loaded(ReminderUpdateAction.Add))
                // Update local IDs list from the backend
                fetchAndUpdateReminderIds()
                analyticsStore.logReminderAddEvent(id)
            }
            is Result.Failure -> _updateReminderStateFlow.emit(State.LoadingFailed(result.error))
        }
    }

    /**
     * Cancels a reminder for the given ID through the API and refreshes [reminderIds]
     * @param id ID of the reminder to be cancelled
     */
    private fun cancelReminder(id: String) = CoroutineScope(Dispatchers.IO).launch {
        addUpdatingReminderItem(id)
        _updateReminderStateFlow.emit(State.Loading)

        val result = networkRequestManager.getModel<Reminder> { api.cancelReminder(id) }

        removeUpdatingReminderItem(id)

        when (result) {
            is Result.Success -> {
                // remove drops only the first match; IDs from the backend are taken as distinct.
                _reminderIdsFlow.emit(reminderIds.toMutableList().apply { remove(id) })
                _updateReminderStateFlow.emit(State.Loaded(ReminderUpdateAction.Cancel))
                // Update local IDs list from the backend
                fetchAndUpdateReminderIds()
                analyticsStore.logReminderRemoveEvent(id)
            }
            is Result.Failure -> _updateReminderStateFlow.emit(State.LoadingFailed(result.error))
        }
    }

    /**
     * Emits the ID of the reminder being updated into [updatingReminderIds]
     * @param id ID of the reminder being updated
     */
    private suspend fun addUpdatingReminderItem(id: String) {
        // Copy-then-emit is not atomic: two concurrent launches on Dispatchers.IO can both read
        // the same value, and one addition or removal is lost.
        _updatingReminderIds.emit(_updatingReminderIds.value.toMutableSet().apply {
            add(id)
        })
    }

    /**
     * Removes the ID of the reminder from [updatingReminderIds] once its request has completed
     * @param id ID of the reminder whose request is complete
     */
    private suspend fun removeUpdatingReminderItem(id: String) {
        _updatingReminderIds.emit(_updatingReminderIds.value.toMutableSet().apply {
            remove(id)
        })
    }
}
