/*
 * Runs the onboarding step where the user picks shows to follow. The user's existing shows are
 * fetched first and seed the selection set, and only then is the page loaded through the base
 * class. Each click on a collection toggles its id in that set and re-applies the selection flags
 * to the stored page. Proceeding saves the set, logs follow events and refreshes follow items. Two
 * flows, one for the page and one for the save, tell the UI which step failed, and retry reads
 * them to choose what to repeat.
 */
package my.bfm.app.ui.onboardingshows

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.IdentifierType
import my.bfm.app.models.Page
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.models.components.CategoryComponent
import my.bfm.app.models.components.CollectionComponent
import my.bfm.app.models.components.Component
import my.bfm.app.models.components.MinimisedCollectionComponent
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.FollowStore
import my.bfm.app.services.OnboardingStore
import my.bfm.app.services.PageStore
import my.bfm.app.ui.shared.StatefulViewModel

@HiltViewModel
class OnboardingShowsViewModel @Inject constructor(
    private val onboardingStore: OnboardingStore,
    private val pageStore: PageStore,
    private val followStore: FollowStore,
    private val analyticsStore: AnalyticsStore,
) : StatefulViewModel<Page>() {

    /**
     * Kept after a successful load so that selection changes can rebuild it; it stays null until
     * then, so clicks made before that only change the selection set.
     */
    private var page: Page? = null

    // tracks whether existing shows are successfully fetched
    private var hasFetchedExistingShows: Boolean = false

    /**
     * Starts as Loading and is what the page UI observes; base-class states reach it only through
     * the gate in init.
     */
    private val _pageState = MutableStateFlow<State<Page>>(State.Loading)
    val pageState: StateFlow<State<Page>> = _pageState.asStateFlow()

    /**
     * Stays null until onProceed first runs, which is how retry tells a failed save from a failed
     * fetch.
     */
    private val _updateShowsState = MutableStateFlow<State<Unit>?>(null)
    val updateShowsState: StateFlow<State<Unit>?> = _updateShowsState.asStateFlow()

    /**
     * Seeded from the existing shows, toggled by clicks and sent as a list on proceed; being a
     * set, it holds each id at most once.
     */
    private val selectedShowsIds = mutableSetOf<String>()

    init {
        // Forwards base-class states only after existing shows are fetched, so a base emission
        // cannot replace this view model's own Loading or failure state.
        viewModelScope.launch {
            state.collect {
                if (hasFetchedExistingShows) {
                    _pageState.emit(it)
                }
            }
        }
        analyticsStore.logScreenViewEvent(AnalyticsStore.Params.Page.OnboardingShows)
    }

    /**
     * Clears the flag and the selection first, so a repeated call starts from the server's list
     * instead of merging with stale picks.
     */
    fun fetchExistingShows() = viewModelScope.launch {
        hasFetchedExistingShows = false
        selectedShowsIds.clear()
        _pageState.emit(State.Loading)
        when (val result = onboardingStore.fetchExistingShows()) {
            is Result.Failure -> {
                _pageState.emit(State.LoadingFailed(Exception("failed to fetch existing shows")))
            }
            is Result.Success -> {
                hasFetchedExistingShows = true
                selectedShowsIds.addAll(result.value.map { it.id })
                proceedToLoad()
            }
        }
    }

    /**
     * Applies the current selection flags to the fetched page before the base class receives the
     * result.
     */
    override suspend fun load(): Result<Page> {
        val result = pageStore.fetchPage(pageIdentifier = PageIdentifier.OnboardingShows, anchor = null)
        if (result is Result.Success) {
            page = result.value
            updateComponentState()
        }
        return result
    }

    fun handleComponentEvent(event: ComponentEvent) {
        when (event) {
            is ComponentEvent.OnClickContent -> {
                handleOnClickCollection(collectionId = event.contentId)
            }
            is ComponentEvent.OnClickCollectionTitle -> {
                handleOnClickCollection(collectionId = event.contentId)
            }
            else -> return
        }
    }

    /**
     * The selection-complete and follow events are logged before the save is attempted, so they
     * are sent even when the update fails.
     */
    fun onProceed() = viewModelScope.launch {
        _updateShowsState.emit(State.Loading)
        analyticsStore.logOnboardingShowsSelectionCompleteEvent(selectedShowsIds.toList())
        trackFollowItems()
        when (onboardingStore.updateShows(selectedShowsIds.toList())) {
            is Result.Failure -> {
                _updateShowsState.emit(State.LoadingFailed(Exception("failed up update shows")))
            }
            is Result.Success -> {
                _updateShowsState.emit(State.Loaded(Unit))
                // Refresh the follow items so they reflect the updated selection
                followStore.fetchAndUpdateFollowItems()
            }
        }
    }

    fun retry() = viewModelScope.launch {
        // A non-null update state means onProceed has already run, so retry repeats the save;
        // otherwise the existing shows fetch, or the initial page load, is retried.
        if (updateShowsState.value != null) {
            onProceed()
        } else if (!hasFetchedExistingShows) {
            fetchExistingShows()
        } else {
            retryInitialLoad()
        }
    }

    /**
     * Rebuilds the stored page with selection flags, reaching one level into category collections;
     * any other component type passes through unchanged.
     */
    private fun updateComponentState() {
        page = page?.copy(
            components = page?.components?.map { component ->
                when (component) {
                    is CategoryComponent -> {
                        component.copy(collection = component.collection?.map { currentComponent ->
                            updateCollectionComponentState(component = currentComponent)
                        })
                    }
                    is CollectionComponent, is MinimisedCollectionComponent -> {
                        updateCollectionComponentState(component = component)
                    }
                    else -> {
                        component
                    }
                }
            }
        )
    }

    /**
     * Toggles membership: with {a}, clicking a gives {} and clicking b gives {a, b}. The rebuilt
     * page is then handed to the base class as the loaded data.
     */
    private fun handleOnClickCollection(collectionId: String) {
        if (selectedShowsIds.contains(collectionId)) {
            selectedShowsIds.remove(collectionId)
        } else {
            selectedShowsIds.add(collectionId)
        }
        updateComponentState()
        page?.let {
            modifyLoadedData(it)
        }
    }

    /**
     * Sets the flag on the instance it is given and returns that same instance, so callers' copies
     * share the change.
     */
    private fun updateCollectionComponentState(component: Component): Component {
        if (component is CollectionComponent) {
            component.componentUIState = component.componentUIState.copy(
                isSelected = selectedShowsIds.contains(component.id)
            )
        }
        if (component is MinimisedCollectionComponent) {
            component.state = component.componentUIState.copy(
                selectedShowsIds.contains(component.id)
            )
        }
        return component
    }

    /**
     * Gathers top-level components plus each category's nested collections, so a show can be seen
     * twice; the pair set keeps one entry. For example, id s1 with type Shows found in both places
     * yields one show follow event. Selected ids that match no component on the page, and
     * components with no identifier type, are not logged.
     */
    private fun trackFollowItems() {
        val items = mutableSetOf<Pair<String, IdentifierType>>()
        val components = mutableListOf<Component>().apply {
            page?.components?.let { addAll(it.filterNotNull()) }
            page?.components?.filterIsInstance<CategoryComponent>()
                ?.flatMap { it.collection ?: emptyList() }
                ?.let { addAll(it) }
        }
        components.forEach {
            val type = when (it) {
                is MinimisedCollectionComponent -> it.identifier?.type
                is CollectionComponent -> it.identifier?.type
                else -> null
            }
            if (it.id in selectedShowsIds && type != null) {
                items.add(Pair(it.id, type))
            }
        }
        items.forEach {
            // Only Shows, Guests and Topics produce a follow event; any other identifier type is
            // skipped.
            when(it.second) {
                IdentifierType.Shows -> analyticsStore.logShowFollowEvent(id = it.first)
                IdentifierType.Guests -> analyticsStore.logGuestFollowEvent(id = it.first)
                IdentifierType.Topics -> analyticsStore.logTopicFollowEvent(id = it.first)
                else -> {}
            }
        }
    }
}
