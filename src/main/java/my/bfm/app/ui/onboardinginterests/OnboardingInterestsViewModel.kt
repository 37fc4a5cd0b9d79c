/*
 * Drives the onboarding interests screen: it first fetches the user's existing interests into a
 * set of selected topic ids, then calls proceedToLoad and marks each collection component on the
 * loaded page as selected or not from that set. Clicks toggle ids in the set, re-mark the page and
 * push it back through modifyLoadedData. Proceeding logs analytics and sends the selected ids,
 * reporting the outcome on a separate nullable state. fetchExistingInterests must run first,
 * because the init collector drops every base state emission until the existing interests are
 * known.
 */
package my.bfm.app.ui.onboardinginterests

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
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
import my.bfm.app.services.OnboardingStore
import my.bfm.app.services.PageStore
import my.bfm.app.ui.shared.StatefulViewModel

@HiltViewModel
class OnboardingInterestsViewModel @Inject constructor(
    private val pageStore: PageStore,
    private val onboardingStore: OnboardingStore,
    private val analyticsStore: AnalyticsStore,
) : StatefulViewModel<Page>() {
    private var page: Page? = null
    /**
     * Source of truth for selection: seeded from the existing interests, toggled by clicks, and
     * cleared at the start of every fetch.
     */
    private var selectedTopicIds: MutableSet<String> = mutableSetOf()

    internal val _pageState = MutableStateFlow<State<Page>>(State.Loading)
    val pageState: StateFlow<State<Page>> = _pageState.asStateFlow()

    /**
     * Null means no update is pending or its outcome has already been delivered; retry treats a
     * non-null value as an update to resend.
     */
    internal val _updateInterestsState = MutableStateFlow<State<Unit>?>(null)
    val updateInterestsState: StateFlow<State<Unit>?> = _updateInterestsState.asStateFlow()

    /**
     * Gates both the forwarding of page state in init and which branch retry takes.
     */
    internal var hasFetchedExistingInterests = false

    init {
        // Page state is only forwarded once the existing interests are known
        viewModelScope.launch {
            state.collect {
                if (hasFetchedExistingInterests) {
                    _pageState.emit(it)
                }
            }
        }

        analyticsStore.logScreenViewEvent(AnalyticsStore.Params.Page.OnboardingInterests)
    }

    /**
     * Resets the flag and selection first, so a repeated fetch never merges with stale ids; on
     * failure the flag stays false, so retry fetches again instead of reloading the page.
     */
    fun fetchExistingInterests(): Job = viewModelScope.launch {
        hasFetchedExistingInterests = false
        selectedTopicIds.clear()
        _pageState.emit(State.Loading)

        onboardingStore.fetchExistingInterests().let {
            if (it is Result.Failure) {
                _pageState.emit(State.LoadingFailed(Exception("failed to fetch existing interests")))
            } else if (it is Result.Success) {
                hasFetchedExistingInterests = true
                // Seeded before proceedToLoad so load can mark these ids as selected on the page
                // it fetches.
                selectedTopicIds.addAll(it.value.map { item -> item.id })
                proceedToLoad()
            }
        }
    }

    /**
     * On success the page is kept and re-marked before being returned; a failure is returned
     * untouched and leaves any earlier page as it was.
     */
    override suspend fun load(): Result<Page> =
        pageStore.fetchPage(PageIdentifier.OnboardingInterests, null).also {
            if (it is Result.Success) {
                page = it.value
                updateComponentState()
            }
        }

    fun onProceed(): Job = viewModelScope.launch {
        _updateInterestsState.emit(State.Loading)

        analyticsStore.logOnboardingInterestsSelectionCompleteEvent(selectedTopicIds.toList())
        trackFollowItems()

        // Snapshot of the selection, so clicks made while the update is in flight do not change
        // what is sent.
        val ids = selectedTopicIds.toList()

        onboardingStore.updateInterests(ids).let {
            if (it is Result.Failure) {
                _updateInterestsState.emit(State.LoadingFailed(Exception("failed to update interests")))
            } else if (it is Result.Success) {
                _updateInterestsState.emit(State.Loaded(Unit))
            }

            // Resetting to null after the outcome lets a later change be emitted again; retry reads
            // this value to decide whether to resend. The yield lets a collector that is still
            // queued (the reply came before the call suspended) see the outcome first.
            yield()
            _updateInterestsState.emit(null)
        }
    }

    fun handleComponentEvent(event: ComponentEvent) {
        if (event is ComponentEvent.OnClickCollectionTitle) {
            handleOnClickCollection(event.contentId)
        } else if (event is ComponentEvent.OnClickContent) {
            handleOnClickCollection(event.contentId)
        }
    }

    /**
     * Toggles membership, e.g. with {a} selected, clicking a gives {} and then clicking b gives
     * {b}; the page is re-marked and re-emitted only when a page has been loaded.
     */
    private fun handleOnClickCollection(contentId: String) {
        if (selectedTopicIds.contains(contentId)) {
            selectedTopicIds.remove(contentId)
        } else {
            selectedTopicIds.add(contentId)
        }

        updateComponentState()
        page?.let { modifyLoadedData(it) }
    }

    /**
     * Rebuilds the page's component list, descending one level into category components; all other
     * component types pass through unchanged, and a null page stays null.
     */
    private fun updateComponentState() {
        page = page?.copy(
            components = page?.components?.map {
                when (it) {
                    is CategoryComponent -> it.copy(collection = it.collection?.map { c ->
                        updateCollectionComponentState(c)
                    })
                    is CollectionComponent, is MinimisedCollectionComponent -> updateCollectionComponentState(it)
                    else -> it
                }
            }
        )
    }

    /**
     * Updates the component's UI state in place and returns the same instance, so the mapped list
     * shares components with the previous page.
     */
    private fun updateCollectionComponentState(component: Component): Component {
        if (component is CollectionComponent) {
            component.componentUIState = component.componentUIState.copy(isSelected = selectedTopicIds.contains(component.id))
        } else if (component is MinimisedCollectionComponent) {
            component.state = component.componentUIState.copy(isSelected = selectedTopicIds.contains(component.id))
        }

        return component
    }

    /**
     * Checks a pending update outcome first, then a failed interests fetch, and otherwise reloads
     * only the page.
     */
    fun retry(): Job = viewModelScope.launch {
        if (updateInterestsState.value != null) {
            onProceed()
        } else if (!hasFetchedExistingInterests) {
            fetchExistingInterests()
        } else if (hasFetchedExistingInterests) {
            proceedToLoad()
        }
    }

    /**
     * Collects top-level components plus the collections nested inside categories; the pair set
     * removes duplicates, so a collection id of type Shows that appears both at top level and
     * inside a category logs one show-follow event.
     */
    private fun trackFollowItems() {
        val components = mutableListOf<Component>().apply {
            addAll(page?.components?.filterNotNull() ?: emptyList())
            addAll(
                page?.components
                    ?.filterIsInstance<CategoryComponent>()
                    ?.flatMap { it.collection ?: emptyList() } ?: emptyList()
            )
        }

        val items = mutableSetOf<Pair<String, IdentifierType>>()

        for (component in components) {
            val identifierType = when (component) {
                is MinimisedCollectionComponent -> component.identifier?.type
                is CollectionComponent -> component.identifier?.type
                else -> null
            }

            val id = component.id
            // Selected components without an id or identifier type are not logged.
            if (selectedTopicIds.contains(id) && id != null && identifierType != null) {
                items.add(Pair(id, identifierType))
            }
        }

        for ((id, identifier) in items) {
            when (identifier) {
                IdentifierType.Shows -> analyticsStore.logShowFollowEvent(id)
                IdentifierType.Guests -> analyticsStore.logGuestFollowEvent(id)
                IdentifierType.Topics -> analyticsStore.logTopicFollowEvent(id)
                else -> Unit
            }
        }
    }
}
