/*
 * Keeps each tab's record and saved scroll position, and adds selection and follow flags from
 * FollowStore to the record's collection components. setInitialData stores a record and rebuilds
 * the emitted list. When the tab is selectable, followed items are moved to the front of each
 * category first. The three observers started in init rebuild that list whenever the store's
 * selection, follow or in-progress data changes. Screens read one record through getState, send
 * clicks that toggle selection or follow through the store, and save and restore scroll state by
 * record id.
 */
package my.bfm.app.ui.tabs

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import my.bfm.app.models.State
import my.bfm.app.models.components.CategoryComponent
import my.bfm.app.models.components.CollectionComponent
import my.bfm.app.models.components.Component
import my.bfm.app.models.components.MinimisedCollectionComponent
import my.bfm.app.models.components.RecordComponent
import my.bfm.app.services.FollowStore
import my.bfm.app.services.UserStore
import my.bfm.app.utils.getOrNull

@HiltViewModel
class TabViewModel
    @Inject
    constructor(
        private val followStore: FollowStore,
        private val userStore: UserStore,
    ) : ViewModel() {
        // Maps a record id to its saved scroll state and to whether that tab showed selection. The
        // flag lets the bulk-follow collector clear only selectable tabs.
        internal val tabsScrollState: MutableMap<String, Pair<Parcelable, Boolean>> = mutableMapOf()

        // Maps a record id to the stored record and its selectable flag. The flag gates
        // onClickItem and getScrollToTopFlow, and decides whether isSelected is null or a real
        // value.
        private val recordsMap = mutableMapOf<String, Pair<RecordComponent, Boolean>>()

        private val recordStateFlow = MutableStateFlow<List<RecordComponent>>(emptyList())

        // Has no replay or buffer, so an emit with no collector is simply lost and is not
        // delivered later.
        private val scrollToTopFlow = MutableSharedFlow<Unit>()

        init {
            // Each collect suspends while its flow is active, so each one runs in its own child
            // coroutine to observe all three at once.
            viewModelScope.launch {
                launch { observeUserSelectionFlow() }
                launch { observeFollowItemsFlow() }
                launch { observeUpdatingFollowItemsFlow() }
            }

            viewModelScope.launch {
                followStore.updateBulkFollowFlow.collect { state ->
                    when (state) {
                        // Once a bulk follow update has loaded, drop the saved scroll state of selectable tabs
                        is State.Loaded -> {
                            // Only entries flagged as selectable are removed. Non-selectable tabs
                            // keep their positions across a bulk follow update.
                            val selectableContentKeysList =
                                tabsScrollState
                                    .filter { it.value.second == true }
                                    .keys
                                    .toList()

                            selectableContentKeysList.forEach {
                                tabsScrollState.remove(it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        fun setInitialData(
            record: RecordComponent,
            isContentSelectable: Boolean,
        ) {
            // Replaces any earlier entry for the same id. For example, collection [a, b, c] with c
            // followed becomes [c, a, b].
            recordsMap[record.id] =
                (
                    if (isContentSelectable) {
                        record.copy(
                            content =
                                record.content?.map {
                                    if (it is CategoryComponent) {
                                        // Move already followed items to the front of the category
                                        val reorderedCollection = it.collection?.toMutableList()
                                        val followedItems = it.collection?.filter { collection -> followStore.followItemsIds.contains(collection.id) }
                                        if (followedItems != null) {
                                            // Removing by set and then inserting at index 0 keeps
                                            // the followed items in their original relative order.
                                            reorderedCollection?.removeAll(followedItems.toSet())
                                            reorderedCollection?.addAll(0, followedItems)
                                        }
                                        it.copy(collection = reorderedCollection)
                                    } else {
                                        it
                                    }
                                },
                        )
                    } else {
                        record
                    }
                ) to isContentSelectable

            // Rebuilds the emitted list so getState collectors see the new or replaced record.
            updateRecordFlowState()
        }

        fun onClickItem(
            id: String,
            recordId: String,
        ) {
            // Clicks on non-selectable records, and on unknown record ids, are ignored.
            if (recordsMap.getOrNull(recordId)?.second != true) return

            // Appends the children of each category to the top-level components, so an id nested
            // one level inside a category is found. If an id appears more than once, the first
            // match wins.
            val allComponents = recordsMap.getOrNull(recordId)?.first?.content?.toMutableList()
            allComponents?.let { components ->
                val insideCategoryContentList =
                    components
                        .filterIsInstance<CategoryComponent>()
                        .flatMap { it.collection ?: emptyList() }
                components.addAll(insideCategoryContentList)
            }

            // Only collection and minimised collection items that have an identifier type can be
            // toggled. Anything else returns without a change.
            val identifierType =
                when (val content = allComponents?.firstOrNull { it.id == id }) {
                    is CollectionComponent -> content.identifier?.type
                    is MinimisedCollectionComponent -> content.identifier?.type
                    else -> null
                } ?: return

            followStore.toggleItemInUserSelection(id, identifierType)
        }

        fun onClickFollowButton(
            id: String,
            recordId: String,
        ) {
            // A click from a logged-out user does nothing.
            if (!userStore.isUserLoggedIn()) return

            val allComponents = recordsMap.getOrNull(recordId)?.first?.content?.toMutableList()
            allComponents?.let { components ->
                val insideCategoryContentList =
                    components
                        .filterIsInstance<CategoryComponent>()
                        .flatMap { it.collection ?: emptyList() }
                components.addAll(insideCategoryContentList)
            }

            // Unlike onClickItem, only a CollectionComponent can be followed. A minimised
            // collection returns here.
            val identifierType =
                when (val content = allComponents?.firstOrNull { it.id == id }) {
                    is CollectionComponent -> content.identifier?.type
                    else -> null
                } ?: return

            followStore.toggleFollowItem(id, identifierType)
        }

        // mapNotNull skips any list that lacks the record, so nothing is emitted until
        // setInitialData has stored that id.
        fun getState(recordId: String?): Flow<RecordComponent> =
            recordStateFlow.mapNotNull { records ->
                records.firstOrNull { it.id == recordId }?.also { comp ->
                    (comp.content?.firstOrNull() as? CategoryComponent)?.run {
                        // Changes the emitted component in place, marking a leading category as
                        // the first section header. This happens only when the first content item
                        // is a category.
                        state = componentUIState.copy(isFirstSectionHeader = true)
                    }
                }
            }

        // Selectable tabs get null, so they never scroll to top. Unknown ids, where the flag is
        // null, get the flow.
        fun getScrollToTopFlow(recordId: String?): Flow<Unit>? {
            val shouldShowSelection = recordsMap.getOrNull(recordId)?.second
            return if (shouldShowSelection == true) null else scrollToTopFlow
        }

        fun scrollContentToTop() =
            viewModelScope.launch {
                // Suspends until the current collectors have received the value.
                scrollToTopFlow.emit(Unit)
            }

        fun updateScrollState(
            recordId: String?,
            scrollState: Parcelable,
            shouldShowSelection: Boolean,
        ) {
            // A null id cannot be used as a key, so the scroll state is dropped.
            if (recordId == null) return

            tabsScrollState[recordId] = scrollState to shouldShowSelection
        }

        // Returns null when nothing has been saved for the id.
        fun getScrollState(recordId: String?): Parcelable? = tabsScrollState.getOrNull(recordId)?.first

        // Rebuilds every record from recordsMap, so the flags always show the store's current
        // values. Only components at the top level and one level inside a category are updated.
        private fun updateRecordFlowState() {
            val list =
                recordsMap.values.map { (record, isContentSelectable) ->
                    record.copy(
                        content =
                            record.content?.map {
                                if (it is CategoryComponent) {
                                    it.copy(
                                        collection =
                                            it.collection?.map { comp ->
                                                updateIndividualCollectionComponent(comp, isContentSelectable)
                                            },
                                    )
                                } else {
                                    updateIndividualCollectionComponent(it, isContentSelectable)
                                }
                            },
                    )
                }
            // On a MutableStateFlow, tryEmit always succeeds and sets the value.
            recordStateFlow.tryEmit(list)
        }

        private fun updateIndividualCollectionComponent(
            component: Component,
            isContentSelectable: Boolean,
        ): Component {
            var comp = component
            when (comp) {
                is CollectionComponent -> {
                    // Assigns a new UI state on the copy and leaves the component held in
                    // recordsMap untouched.
                    val updatedCollection = comp.copy()
                    updatedCollection.componentUIState =
                        updatedCollection.componentUIState.copy(
                            isSelected = isContentSelectable.takeIf { it }?.run {
                                followStore.userSelection.any { it.first == component.id }
                            },
                            isFollowing = followStore.followItemsIds.contains(component.id),
                            isUpdatingFollowStatus = followStore.updatingFollowItemsIdsFlow.value.contains(component.id)
                        )
                    comp = updatedCollection
                }

                is MinimisedCollectionComponent -> {
                    val updatedMinimisedCollection = comp.copy()
                    // Minimised items only get isSelected. Their follow flags are left as they
                    // were.
                    updatedMinimisedCollection.state =
                        updatedMinimisedCollection.componentUIState.copy(
                            isSelected = isContentSelectable.takeIf { it }?.run {
                                followStore.userSelection.any { it.first == component.id }
                            }
                        )
                    comp = updatedMinimisedCollection
                }

                else -> {}
            }
            return comp
        }

        // The emitted value is ignored, because updateRecordFlowState reads the store directly and
        // rebuilds the whole list.
        internal suspend fun observeUserSelectionFlow() {
            followStore.userSelectionFlow.collect {
                updateRecordFlowState()
            }
        }

        internal suspend fun observeFollowItemsFlow() {
            followStore.followItemsFlow.collect {
                updateRecordFlowState()
            }
        }

        internal suspend fun observeUpdatingFollowItemsFlow() {
            followStore.updatingFollowItemsIdsFlow.collect {
                updateRecordFlowState()
            }
        }
    }
