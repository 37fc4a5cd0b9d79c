/*
 * Runs one load at a time for a screen and publishes its progress through the state flow. Each
 * trigger goes through process. It first sets an in-progress State, then cancels any running load,
 * starts load or nextPage in viewModelScope and waits for it. reduce, or restoring the earlier
 * state, then turns the outcome into the next State.
 */
package my.bfm.app.ui.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.Event
import my.bfm.app.models.Result
import my.bfm.app.models.State

/*
 * Base ViewModel that loads one piece of data and publishes the loading as State
 * */
abstract class StatefulViewModel<T> : ViewModel() {

    private val _state = MutableStateFlow<State<T>>(State.Initial)
    val state: StateFlow<State<T>> = _state.asStateFlow()

    /**
     * Only one load runs at a time: a new load cancels the one before it.
     */
    private var loadJob: Job? = null

    /**
     * Returns null when there is nothing to load yet; the state is then left as it was.
     */
    abstract suspend fun load(): Result<T>?

    /**
     * The returned data replaces the loaded data, so it must hold the earlier pages too.
     */
    open suspend fun nextPage(): Result<T>? = null

    /**
     * Unlike the suspending triggers, this returns at once with the Job that runs the whole load.
     */
    fun proceedToLoad(): Job = viewModelScope.launch { process(Event.StartInitialLoad) }

    suspend fun retryInitialLoad() = process(Event.RetryInitialLoad)

    suspend fun reloadManually() = process(Event.ManualLoad)

    suspend fun forceReload() = process(Event.ForceReload)

    suspend fun loadNextPage() = process(Event.LoadNextPage)

    /**
     * Publishes changed data without loading; ignored while nothing is loaded.
     */
    fun modifyLoadedData(data: T) {
        reduce(Event.UpdateLoadedData(data))
    }

    private suspend fun process(event: Event<T>) {
        // The state before this event is kept so that a null result or a failed next page can put
        // it back.
        val previousState = _state.value
        val loadedData = previousState.loadedData()
        _state.value = when (event) {
            Event.StartInitialLoad, Event.ForceReload -> State.Loading
            Event.RetryInitialLoad -> State.RetryingLoad
            // With nothing shown yet, a manual reload falls back to the full Loading state.
            Event.ManualLoad -> loadedData?.let { State.ManualReloading(it) } ?: State.Loading
            // A next page is asked for only once the first one is shown and no other load runs.
            Event.LoadNextPage -> {
                if (previousState !is State.Loaded) return
                State.LoadingNextPage(previousState.data)
            }
            else -> return
        }

        // The previous caller's join then returns once its cancelled job ends, and this load
        // decides the state.
        loadJob?.cancel()
        val job = viewModelScope.launch {
            val result = if (event == Event.LoadNextPage) nextPage() else load()
            // A cancelled load was replaced by a newer one, which publishes its own outcome.
            ensureActive()
            when {
                result is Result.Success -> reduce(Event.LoadSuccess(result.value))
                // A failed next page keeps the pages already shown.
                event == Event.LoadNextPage -> _state.value = previousState
                // A failed initial, retried, forced or manual load replaces any data shown with
                // LoadingFailed.
                result is Result.Failure -> reduce(Event.LoadFailure(result.error))
                else -> _state.value = previousState
            }
        }
        loadJob = job
        // join keeps the suspending triggers suspended until this load finishes or a newer one
        // cancels it.
        job.join()
    }

    /**
     * LoadSuccess and LoadFailure replace the state outright. UpdateLoadedData keeps the current
     * kind of state and swaps only its data, so a paging or manual reload in progress stays
     * visible.
     */
    private fun reduce(event: Event<T>) {
        when (event) {
            is Event.LoadSuccess -> _state.value = State.Loaded(event.data)
            is Event.LoadFailure -> _state.value = State.LoadingFailed(event.error)
            is Event.UpdateLoadedData -> _state.value = when (val state = _state.value) {
                is State.Loaded -> State.Loaded(event.data)
                is State.LoadingNextPage -> State.LoadingNextPage(event.data)
                is State.ManualReloading -> State.ManualReloading(event.data)
                else -> state
            }
            else -> Unit
        }
    }

    /**
     * For example, ManualReloading(d) gives d, and Loading gives null.
     */
    private fun State<T>.loadedData(): T? = when (this) {
        is State.Loaded -> data
        is State.LoadingNextPage -> data
        is State.ManualReloading -> data
        else -> null
    }
}
