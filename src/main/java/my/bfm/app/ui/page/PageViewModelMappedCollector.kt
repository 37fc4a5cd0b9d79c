package my.bfm.app.ui.page

import kotlinx.coroutines.flow.FlowCollector
import my.bfm.app.models.AppError
import my.bfm.app.models.Page
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.State
import my.bfm.app.models.components.ActionComponent
import my.bfm.app.models.components.CarouselComponent
import my.bfm.app.models.components.CollectionSectionHeaderComponent
import my.bfm.app.models.components.ContentComponent
import my.bfm.app.models.components.EventPostComponent
import my.bfm.app.models.components.LoadingComponent
import my.bfm.app.models.components.PublishedDateComponent
import my.bfm.app.models.components.SearchResultsComponent
import my.bfm.app.models.components.TabsComponent
import my.bfm.app.utils.copy
import my.bfm.app.utils.isNotNull

class PageViewModelMappedCollector(
    private val collector: FlowCollector<State<Page>?>,
    private val pageViewModel: PageViewModel,
) : FlowCollector<State<Page>?> {

    /**
     * Loaded and LoadingNextPage are both sent on as Loaded; every other state, null included, is
     * forwarded unchanged.
     */
    override suspend fun emit(value: State<Page>?) {
        when (value) {
            is State.Loaded<*>, is State.LoadingNextPage -> {
                // The emitted payload is ignored: the page and its components come from the view
                // model, so they must be set before the state is emitted. A null page throws
                // instead of emitting.
                val pageHasLoaded = pageViewModel.page?.copy(components = pageViewModel.components)
                    ?: throw IllegalArgumentException("guard block must return from enclosing function")

                // A search page whose first SearchResultsComponent has no content, or which has no
                // such component at all, is reported as an empty-result failure instead of a
                // loaded page.
                if (pageViewModel.pageIdentifier is PageIdentifier.SearchResults) {
                    val renderedSize = pageHasLoaded.components?.let { components ->
                        components.filterIsInstance<SearchResultsComponent>().firstOrNull()?.content?.size ?: 0
                    } ?: 0

                    if (renderedSize <= 0) {
                        collector.emit(
                            State.LoadingFailed(
                                error = AppError(code = AppError.Code.EmptySearchResult),
                            )
                        )

                        // Stops here, so no anchor is consumed and no Loaded state follows the
                        // failure.
                        return
                    }
                }

                // The flags below are set on the existing component objects, so the page held by
                // the view model changes too.
                val pageAsLoadedState = pageHasLoaded.copy(
                    components = pageHasLoaded.components?.mapIndexedNotNull { index, component ->
                        when (component) {
                            is ActionComponent -> {
                                // Not null only on a Content page; on any other page both flags
                                // come out false unless the id sets hold null.
                                val contentId = (pageViewModel.pageIdentifier as? PageIdentifier.Content)?.id
                                val pageIsInReminders = contentId in pageViewModel.getReminderIds()
                                val pageIsUpdatingReminder = contentId in pageViewModel.reminderStore.updatingReminderIds.value

                                component.state = component.componentUIState.copy(
                                    isAddedToReminder = pageIsInReminders,
                                    isUpdatingReminderStatus = pageIsUpdatingReminder,
                                )
                            }

                            is CarouselComponent -> {
                                component.items?.forEach { carouselComponent ->
                                    when (carouselComponent) {
                                        is EventPostComponent -> {
                                            val isUpdatingReminder = carouselComponent.content?.id in pageViewModel.reminderStore.updatingReminderIds.value
                                            val isInReminders = carouselComponent.content?.id in pageViewModel.getReminderIds()
                                            // Carousel items are updated in place; the carousel
                                            // itself is returned as is.
                                            carouselComponent.state = carouselComponent.componentUIState.copy(
                                                isAddedToReminder = isInReminders,
                                                isUpdatingReminderStatus = isUpdatingReminder,
                                            )
                                        }

                                        is ContentComponent -> {
                                            val isInPlaylists = carouselComponent.content?.id in pageViewModel.getPlaylistIds()
                                            val isUpdatingPlaylist = carouselComponent.content?.id in pageViewModel.playlistStore.updatingPlaylistItemsIds.value
                                            // Takes the first history entry with a matching id. A
                                            // missing entry, or a value that is not a whole
                                            // number, leaves the elapsed time null.
                                            val elapsedTimeInSeconds = pageViewModel.historyStore.historyItems.firstOrNull { carouselComponent.content?.id == it.id }?.elapsedTimeInSeconds
                                            val isInReminders = carouselComponent.content?.id in pageViewModel.getReminderIds()
                                            val isUpdatingReminder = carouselComponent.content?.id in pageViewModel.reminderStore.updatingReminderIds.value
                                            val isInFollowings = carouselComponent.collection?.id in pageViewModel.followStore.followItemsIds
                                            val isUpdatingFollowing = carouselComponent.collection?.id in pageViewModel.followStore.updatingFollowItemsIdsFlow.value
                                            carouselComponent.state = carouselComponent.componentUIState.copy(
                                                isAddedToPlaylist = isInPlaylists,
                                                isUpdatingPlaylistStatus = isUpdatingPlaylist,
                                                lastKnownElapsedTimeInSeconds = elapsedTimeInSeconds?.toIntOrNull(),
                                                isAddedToReminder = isInReminders,
                                                isUpdatingReminderStatus = isUpdatingReminder,
                                                isFollowing = isInFollowings,
                                                isUpdatingFollowStatus = isUpdatingFollowing,
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }

                            is ContentComponent -> {
                                val isInPlaylists = component.content?.id in pageViewModel.getPlaylistIds()
                                val isUpdatingPlaylist = component.content?.id in pageViewModel.playlistStore.updatingPlaylistItemsIds.value
                                val elapsedTimeInSeconds = pageViewModel.historyStore.historyItems.firstOrNull { component.content?.id == it.id }?.elapsedTimeInSeconds
                                // Counts as downloaded only when id and audio URL are both present
                                // and the download store returns a file for them.
                                val isDownloaded = component.content?.id?.let { contentId ->
                                    component.content?.audioUrl?.let { audioUrl ->
                                        pageViewModel.downloadStore.getPodcastDownloadFile(podcastId = contentId, url = audioUrl)
                                    }
                                }.isNotNull()
                                val isInReminders = component.content?.id in pageViewModel.getReminderIds()
                                val isUpdatingReminder = component.content?.id in pageViewModel.reminderStore.updatingReminderIds.value
                                val isInFollowings = component.collection?.id in pageViewModel.followStore.followItemsIds
                                val isUpdatingFollowing = component.collection?.id in pageViewModel.followStore.updatingFollowItemsIdsFlow.value
                                // True when the next component is of a different type (or there is none)
                                val isInContinueListening = pageViewModel.components.getOrNull(index = index.inc())?.type != component.type
                                component.state = component.componentUIState.copy(
                                    isAddedToPlaylist = isInPlaylists,
                                    isUpdatingPlaylistStatus = isUpdatingPlaylist,
                                    lastKnownElapsedTimeInSeconds = elapsedTimeInSeconds?.toIntOrNull(),
                                    isPodcastDownloaded = isDownloaded,
                                    isAddedToReminder = isInReminders,
                                    isUpdatingReminderStatus = isUpdatingReminder,
                                    isFollowing = isInFollowings,
                                    isUpdatingFollowStatus = isUpdatingFollowing,
                                    isLastItem = isInContinueListening,
                                )
                            }

                            is PublishedDateComponent -> {
                                // Both this header and the section header below read from the
                                // page's first ContentComponent, whatever its position.
                                val contentComponent = pageViewModel.components.filterIsInstance<ContentComponent>().firstOrNull()
                                val elapsedTimeInSeconds = pageViewModel.historyStore.historyItems.firstOrNull { contentComponent?.content?.id == it.id }?.elapsedTimeInSeconds
                                component.state = component.componentUIState.copy(
                                    durationInSeconds = contentComponent?.content?.durationInSeconds?.toLong(),
                                    lastKnownElapsedTimeInSeconds = elapsedTimeInSeconds?.toInt(),
                                    contentType = contentComponent?.content?.type,
                                )
                            }

                            is TabsComponent -> {
                                component.state = component.componentUIState.copy(
                                    selectedTabIndex = pageViewModel.tabSelectedIndex,
                                    isContentSelectable = pageViewModel.pageIdentifier == PageIdentifier.Interests,
                                )
                            }

                            is CollectionSectionHeaderComponent -> {
                                val contentId = (pageViewModel.pageIdentifier as? PageIdentifier.Content)?.id
                                val isInPlaylists = contentId in pageViewModel.getPlaylistIds()
                                val isUpdatingPlaylist = (pageViewModel.pageIdentifier as? PageIdentifier.Content)?.id in pageViewModel.playlistStore.updatingPlaylistItemsIds.value
                                val contentComponent = pageViewModel.components.filterIsInstance<ContentComponent>().firstOrNull()
                                val contentTypeFromContentComponent = contentComponent?.content?.type
                                val audioUrlFromContentComponent = contentComponent?.content?.audioUrl
                                val titleFromContentComponent = contentComponent?.content?.title
                                // Uses the same rule as the ContentComponent branch, but with the
                                // first ContentComponent on the page.
                                val isDownloaded = contentComponent?.content?.let { content ->
                                    content.id?.let { contentId ->
                                        content.audioUrl?.let { audioUrl ->
                                            pageViewModel.downloadStore.getPodcastDownloadFile(podcastId = contentId, url = audioUrl)
                                        }
                                    }
                                }.isNotNull()
                                component.componentUIState = component.componentUIState.copy(
                                    isAddedToPlaylist = isInPlaylists,
                                    isUpdatingPlaylistStatus = isUpdatingPlaylist,
                                    contentType = contentTypeFromContentComponent,
                                    contentId = contentId,
                                    audioUrl = audioUrlFromContentComponent,
                                    contentTitle = titleFromContentComponent,
                                    isPodcastDownloaded = isDownloaded,
                                )
                            }

                            else -> {}
                        }

                        // Every component is returned, so mapIndexedNotNull removes only null
                        // entries.
                        component
                    },
                )

                // A LoadingComponent is added only to this emitted copy and never stored in the
                // view model, so the next emission does not stack a second one.
                val page =
                    if (value is State.LoadingNextPage) pageAsLoadedState.copy(components = pageAsLoadedState.components?.toMutableList()?.apply { add(element = LoadingComponent()) }) else pageAsLoadedState

                // Scroll to the anchored component once; the anchor is cleared on every emission
                val anchor = pageViewModel.page?.anchor
                // Clearing the anchor before the scroll lookup means a later emission cannot
                // scroll again, even when the anchor is not found.
                pageViewModel.page = pageViewModel.page?.copy(anchor = null)

                when (anchor) {
                    null -> {}

                    else -> {
                        // Null components are skipped. A missing anchor or a null list gives no
                        // scroll.
                        when (val index = page.components?.indexOfFirst { it?.id == anchor }) {
                            -1, null -> {}

                            else -> pageViewModel._scrollToIndexSharedFlow.emit(value = when (pageViewModel.pageIdentifier) {
                                // On UpcomingShows the scroll stops one item before the anchor,
                                // never below 0. For example, index 3 scrolls to 2 and index 0
                                // stays 0.
                                PageIdentifier.UpcomingShows -> maxOf(a = index.dec(), b = 0)

                                else -> index
                            })
                        }
                    }
                }

                // The scroll index is emitted first, then the page state, and both suspend in that
                // order.
                collector.emit(value = State.Loaded(data = page))
            }

            else -> collector.emit(value = value)
        }
    }
}
