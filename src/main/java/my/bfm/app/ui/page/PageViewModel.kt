/*
 * Drives one content page: it fetches a page through PageStore, keeps its components in one
 * mutable list, and re-derives each component's UI state whenever the page is emitted.
 * PageViewModel loads the first page in load() and appends further pages in nextPage(). The init
 * block starts collectors on player, playlist, history, reminder, follow, login and download
 * flows. These collectors change component fields in place or push the current page back through
 * modifyLoadedData. The pageState flow then passes Loaded pages through mapLoadedPage, which reads
 * fresh store values, adds a trailing loading row while the next page loads and emits any one-time
 * scroll target.
 */
package my.bfm.app.ui.page

import android.net.Uri
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.bfm.app.models.AppError
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.ContentType
import my.bfm.app.models.DownloadState
import my.bfm.app.models.Page
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.PlaybackStateInfo
import my.bfm.app.models.PlaylistUpdateAction
import my.bfm.app.models.Podcast
import my.bfm.app.models.ReminderUpdateAction
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.models.components.ActionComponent
import my.bfm.app.models.components.AdComponent
import my.bfm.app.models.components.CarouselComponent
import my.bfm.app.models.components.CollectionSectionHeaderComponent
import my.bfm.app.models.components.Component
import my.bfm.app.models.components.ContentComponent
import my.bfm.app.models.components.DateSectionHeaderComponent
import my.bfm.app.models.components.EventPostComponent
import my.bfm.app.models.components.LoadingComponent
import my.bfm.app.models.components.OnAirComponent
import my.bfm.app.models.components.PublishedDateComponent
import my.bfm.app.models.components.SearchResultsComponent
import my.bfm.app.models.components.SectionHeaderComponent
import my.bfm.app.models.components.TabsComponent
import my.bfm.app.player.PlayerServiceConnection
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.DownloadStore
import my.bfm.app.services.FollowStore
import my.bfm.app.services.HistoryStore
import my.bfm.app.services.PageStore
import my.bfm.app.services.PlaylistStore
import my.bfm.app.services.ReminderStore
import my.bfm.app.services.UserStore
import my.bfm.app.ui.shared.StatefulViewModel
import my.bfm.app.utils.PlayerUtils
import my.bfm.app.utils.copy
import my.bfm.app.utils.isNotNull
import my.bfm.app.utils.transferStateFrom
import my.bfm.app.utils.updatePlaybackProgressForPodcast
import my.bfm.app.utils.updatePlaybackStateForPodcast

/**
 * Hilt builds this view model with nine injected collaborators. Every store is read at the moment
 * a page is mapped, so stale flags on components are overwritten on the next emission rather than
 * tracked incrementally.
 */
@HiltViewModel
class PageViewModel @Inject constructor(
    private val pageStore: PageStore,
    private val userStore: UserStore,
    private val playlistStore: PlaylistStore,
    private val followStore: FollowStore,
    private val historyStore: HistoryStore,
    private val reminderStore: ReminderStore,
    private val playerServiceConnection: PlayerServiceConnection,
    private val analyticsStore: AnalyticsStore,
    private val downloadStore: DownloadStore
) : StatefulViewModel<Page>() {

    /**
     * Anchor passed to the first fetch in load(). It is cleared after every fetch except one that
     * failed with a cancellation, so a retried load still targets it.
     */
    internal var anchor: String? = null
    /**
     * Accumulated components across all fetched pages. The same list instance is reused by load(),
     * nextPage(), the event handlers and the playback collectors, so it must only be cleared and
     * refilled, never reassigned.
     */
    private val components: MutableList<Component?> = mutableListOf()
    /**
     * Most recently fetched page, used for its nextPageUrl and anchor. Its own components are
     * ignored in favour of the accumulated list when mapping.
     */
    private var page: Page? = null
    /**
     * Tab index chosen by the user. Setting it does not re-emit the page; it reaches TabsComponent
     * the next time a Loaded state is mapped.
     */
    private var tabSelectedIndex: Int = 0
    /**
     * Overwritten on every handleComponentEvent call, including the internal re-dispatch for
     * carousel items that have no parent.
     */
    var lastComponentEvent: ComponentEvent? = null
    /**
     * Null until setInitialData runs; while null, load() returns null without fetching.
     */
    private var pageIdentifier: PageIdentifier? = null

    val isUserLoggedInFlow: StateFlow<Boolean> = userStore.isUserLoggedInFlow()
    val updatePlaylistFlow: SharedFlow<State<PlaylistUpdateAction>> = playlistStore.updatePlaylistFlow
    val updateFollowItemsFlow: SharedFlow<State<Unit>> = followStore.updateBulkFollowFlow

    val updateReminderStateFlow: SharedFlow<State<ReminderUpdateAction>> = reminderStore.updateReminderStateFlow

    val downloadStateFlow: StateFlow<DownloadState?> = downloadStore.downloadStateFlow
    private val _scrollToIndexSharedFlow: MutableSharedFlow<Int> = MutableSharedFlow()
    val scrollToIndexSharedFlow: SharedFlow<Int> = _scrollToIndexSharedFlow.asSharedFlow()

    /**
     * Maps component index to the section header that index belongs to, or to null. It is rebuilt
     * only by recalculateSections after a successful fetch.
     */
    var sectionsMap: Map<Int, Component?> = emptyMap()
        private set

    /**
     * Empty, Loading and unknown states pass through untouched, while Loaded and LoadingNextPage
     * are rebuilt from the accumulated components by mapLoadedPage.
     */
    val pageState: Flow<State<Page>> = state.map {
        when (val state = it) {
            is State.Empty -> state
            is State.Loading -> state
            is State.Loaded -> {
                // An empty Continue Listening page is shown as the Empty state rather than as a
                // loaded page with no rows. Other page kinds with no components still go through
                // mapLoadedPage.
                if (pageIdentifier is PageIdentifier.ContinueListening && state.data.components.isNullOrEmpty()) {
                    State.Empty
                } else {
                    mapLoadedPage(state)
                }
            }
            is State.LoadingNextPage -> mapLoadedPage(state)
            else -> state
        }
    }

    /**
     * These getters query their source on every access, so each read reflects the player and
     * stores at that moment, not a cached snapshot.
     */
    private val isPlayingLiveStream
        get() = playerServiceConnection.isPlayingLiveStream

    private val currentMediaId
        get() = playerServiceConnection.getCurrentMediaId()

    private val playlistIds
        get() = playlistStore.playlistIds

    private val reminderIds
        get() = reminderStore.reminderIds

    fun isFreeSpaceAvailable() = downloadStore.isFreeSpaceAvailable()

    fun isUserLoggedIn() = userStore.isUserLoggedIn()

    /**
     * Each body runs in its own child coroutine of viewModelScope, so a collector that suspends
     * indefinitely does not hold up the other ten. All of them are cancelled with the scope.
     */
    init {
        viewModelScope.launch {
            launch { observePlaybackStateBody() }
            launch { observePlaybackProgressInfoBody() }
            launch { observePlaylistBody() }
            launch { observeHistoryBody() }
            launch { observeLoggedInFlowBody() }
            launch { observeRemindersBody() }
            launch { observeFollowItemsBody() }
            launch { observeUpdatingFollowItemsBody() }
            launch { observeUpdatingRemindersBody() }
            launch { observeUpdatingPlaylistItemsBody() }
            launch { observeDownloadStateBody() }
        }
    }

    /**
     * The returned Job lets the caller wait for or cancel the anchor handling.
     */
    fun onAnchorReceived(anchor: String?): Job = viewModelScope.launch {
        onAnchorReceivedBody(anchor)
    }

    /**
     * The screen view is logged on every call, even when the identifier is already set and nothing
     * is reloaded.
     */
    fun setInitialData(pageIdentifier: PageIdentifier, forceSet: Boolean = false) {
        trackPage(pageIdentifier)

        // A second call without forceSet keeps the existing identifier and loaded data, so
        // returning to the screen does not refetch.
        if (this.pageIdentifier.isNotNull() && !forceSet) {
            return
        }

        this.pageIdentifier = pageIdentifier
        proceedToLoad()
    }

    /**
     * Each event gets its own coroutine, so two quick events may run concurrently and finish in
     * either order.
     */
    fun submitEvent(event: PageViewEvent) {
        viewModelScope.launch { processEvent(event) }
    }

    private suspend fun processEvent(event: PageViewEvent) {
        when (event) {
            is PageViewEvent.LoadNextPage -> {
                // Only ask for more when the current page links to a next one
                if (page?.nextPageUrl != null) {
                    // loadNextPage comes from the base class; the nextPage() override below does
                    // the actual fetch and append.
                    loadNextPage()
                }
            }
            is PageViewEvent.UpdatePageIdentifier -> {
                // Switching identifiers here does not log a screen view, unlike setInitialData.
                pageIdentifier = event.identifier
                forceReload()
            }
            is PageViewEvent.RetryInitialLoad -> retryInitialLoad()
            is PageViewEvent.PerformReload -> reloadManually()
        }
    }

    fun updateFollowingWithUserSelection() = followStore.updateFollowingWithUserSelection()

    /**
     * Returns null without generating a link or logging when contentId is null.
     */
    suspend fun getShareUriForContentId(contentId: String?, contentType: ContentType?, title: String?): String? {
        val shareLink = pageStore.generateContentShareLink(contentId ?: return null, contentType, title = title)
        // The share event is logged even when link generation returned null. Content types other
        // than Podcast, Video and Article are not logged.
        when (contentType) {
            ContentType.Podcast -> analyticsStore.logPodcastShareEvent(contentId)
            ContentType.Video -> analyticsStore.logVideoShareEvent(contentId)
            ContentType.Article -> analyticsStore.logArticleShareEvent(contentId)
            else -> Unit
        }
        return shareLink
    }

    fun removePodcastDownloadFile(podcastId: String, url: String) = downloadStore.removePodcastDownloadFile(podcastId, url)

    fun onFinishedConsumingState() = downloadStore.onFinishedConsumingState()

    /**
     * Initial-load hook of the base view model. It returns null when no identifier has been set.
     */
    override suspend fun load(): Result<Page>? {
        val pageIdentifier = pageIdentifier ?: return null

        // The anchor is sent only with this first-page request; nextPage() always passes null.
        val fetchResult = pageStore.fetchPage(pageIdentifier, anchor)

        // For example, a Failure whose AppError wraps a java.util.concurrent.CancellationException
        // keeps the anchor. A Success has no error, so fetchError is null, fails the AppError
        // check and clears the anchor.
        val fetchError = (fetchResult as? Result.Failure)?.error
        if (fetchError !is AppError || fetchError.underlyingError !is CancellationException) {
            anchor = null
        }

        if (fetchResult is Result.Success) {
            if (pageIdentifier is PageIdentifier.SearchResults) {
                analyticsStore.logSearchEvent(pageIdentifier.query)
            }

            // The fetched components go through transferStateFrom with the previous list before
            // replacing it. clear() plus addAll() keeps the list instance shared with the rest of
            // the class.
            page = fetchResult.value
            // A page whose components are null leaves the previous components in place.
            fetchResult.value.components?.let {
                val updatedComponents = it.transferStateFrom(components)
                components.clear()
                components.addAll(updatedComponents)
            }

            recalculateSections()
        }

        // Runs after every fetch, successful or not, using the player's current value so the rows
        // show playback state without waiting for the next player emission. It does nothing while
        // page is still null.
        handlePlaybackState(playerServiceConnection.playbackStateInfoFlow.value)

        return fetchResult
    }

    /**
     * Returns null when the current page has no next page link, which processEvent also checks
     * before asking.
     */
    override suspend fun nextPage(): Result<Page>? {
        val nextPageUrl = page?.nextPageUrl ?: return null
        val result = pageStore.fetchPage(nextPageUrl, null)
        if (result is Result.Success) {
            page = result.value
            // New components are appended after the existing ones, so indices of earlier rows stay
            // stable across pages.
            components.addAll(result.value.components ?: emptyList())
            recalculateSections()
            // The returned page carries the whole accumulated list, not just the rows of the page
            // just fetched.
            return result.copy(value = result.value.copy(components = components))
        }
        return result
    }

    /**
     * Applies a UI interaction to the player or a store. Lookups for playback, playlist and
     * reminder buttons search top-level components plus one level of carousel items, while follow
     * lookups search only top-level components.
     */
    @Suppress("ComplexMethod")
    fun handleComponentEvent(event: ComponentEvent) {
        // Recorded before dispatch, including for events the when below ignores.
        lastComponentEvent = event

        // Page, playback, playlist, reminder and follow interactions are handled here.
        // Other events are not handled by the view model.
        when (event) {
            is ComponentEvent.OnSelectTab -> {
                tabSelectedIndex = event.index
            }
            is ComponentEvent.OnClickOnAirPlaybackButton -> {
                playerServiceConnection.toggleLiveStreamPlayback()
            }

            is ComponentEvent.OnClickCarouselItemPlaybackControlButton -> {
                // An item with no parentId is treated as a standalone item: the event is
                // re-dispatched as a plain playback click with the same id, and this call ends.
                val carouselItemId = event.parentId ?: run {
                    handleComponentEvent(ComponentEvent.OnClickPlaybackControlButton(event.id))
                    return
                }

                // Before getting the carousel component, we're going to add the ones that
                // are contained in components
                val componentsInCarousel = components.toMutableList()
                    .apply {
                        // Appends the items of every top-level carousel so the search below can
                        // match a carousel nested inside another carousel. Deeper nesting is not
                        // searched.
                        addAll(
                            this.filterIsInstance<CarouselComponent>()
                                .flatMap { it.items ?: emptyList() }
                        )
                    }

                // 1. Get from components list, the carousel using the carouselItemId.
                val carousel = componentsInCarousel.firstOrNull {
                    // A carousel that is not found, or an id that matches a non-carousel
                    // component, ends the handler silently.
                    it?.id == carouselItemId
                } as? CarouselComponent ?: return

                // 2. Find the item in the carousel.
                val carouselItems = carousel.items ?: return
                // Only ContentComponent items can start playback, so other item kinds are left out
                // of the index and the queue.
                val carouselItemsContentComponent = carouselItems.filterIsInstance<ContentComponent>()

                val clickedCarouselItemIndex = carouselItemsContentComponent.indexOfFirst {
                    it.id == event.id
                }

                // -1 means the clicked id is not in this carousel, so nothing plays.
                if (clickedCarouselItemIndex == -1) return

                // 3. Get selected content id.
                val selectedContentId = carouselItemsContentComponent[clickedCarouselItemIndex].content?.id

                // 4. Find the position from where the playback may start.
                var startPositionMs: Long = 0

                // Resume from the saved position unless it equals the full duration. For example,
                // elapsed 90 of 600 s starts at 90000 ms, while elapsed 600 of 600 s starts from 0
                // so a finished item replays.
                carouselItemsContentComponent[clickedCarouselItemIndex]
                    .componentUIState.lastKnownElapsedTimeInSeconds?.let {
                    if (carouselItemsContentComponent[clickedCarouselItemIndex].content?.durationInSeconds != it) {
                        startPositionMs = TimeUnit.SECONDS.toMillis(it.toLong())
                    }
                }

                // 5. Create a podcast from this item.
                val podcasts = carouselItemsContentComponent.mapNotNull {
                    // Items for which Podcast.fromContents returns null are dropped, so podcast
                    // positions can differ from item positions.
                    Podcast.fromContents(it.content, it.collection, it.id)
                }

                // 6. Figure out the index by using the position of the item in the list.
                val index = podcasts.indexOfFirst {
                    // The start index is found again by content id because of that filtering. For
                    // example, with items a, b (no podcast) and c, clicking c is item index 2 but
                    // queue index 1.
                    it.id == selectedContentId
                }
                // The clicked item produced no podcast, so nothing plays.
                if (index == -1) return

                // The whole carousel becomes the play queue, starting at the clicked item.
                playerServiceConnection.startPlaylist(
                    podcasts = podcasts,
                    initialWindowIndex = index,
                    playbackStartPositionMs = startPositionMs
                )
            }

            is ComponentEvent.OnClickPlaybackControlButton -> {
                // Before getting the component, we're going to add the ones that
                // are contained in components
                val componentsInCarousel = components.toMutableList()
                    .apply {
                        // Same one-level carousel flattening as in the carousel branch, so an item
                        // inside a carousel can be found by its own id.
                        addAll(
                            this.filterIsInstance<CarouselComponent>()
                                .flatMap { it.items ?: emptyList() }
                        )
                    }

                // 1. Find the component that was clicked.
                val clickedComponent = componentsInCarousel.firstOrNull {
                    // A missing id, or one that is not a ContentComponent, ends the handler.
                    it?.id == event.id
                } as? ContentComponent ?: return

                // 2. Create a podcast from this component.
                val podcast = Podcast.fromContents(
                    content = clickedComponent.content,
                    collection = clickedComponent.collection,
                    componentId = clickedComponent.id
                ) ?: return

                // 3. Calculate from where the playback may start.
                var startPositionMs: Long = 0

                // Same resume rule as for carousel items: a saved position equal to the duration
                // restarts from zero.
                clickedComponent
                    .componentUIState.lastKnownElapsedTimeInSeconds?.let {
                        if (clickedComponent.content?.durationInSeconds != it) {
                            startPositionMs = TimeUnit.SECONDS.toMillis(it.toLong())
                        }
                    }

                // A single clicked item becomes a one-item queue.
                playerServiceConnection.startPlaylist(
                    podcasts = listOf(podcast),
                    playbackStartPositionMs = startPositionMs
                )
            }

            is ComponentEvent.OnClickPlaylistButton -> {
                // Before getting the component, we're going to add the ones that
                // are contained in components
                val componentsInCarousel = components.toMutableList()
                    .apply {
                        addAll(
                            this.filterIsInstance<CarouselComponent>()
                                .flatMap { it.items ?: emptyList() }
                        )
                    }

                // Requires a ContentComponent with non-null content. Otherwise the click is
                // ignored.
                val content = (componentsInCarousel.firstOrNull {
                    it?.id == event.id
                } as? ContentComponent)?.content ?: return

                // The store toggles membership; the row's updated flag arrives later through the
                // playlist collectors.
                playlistStore.togglePlaylistItem(content.id, content.type)
            }

            is ComponentEvent.OnClickReminderButton -> {
                // Before getting the component, we're going to add the ones that
                // are contained in components
                val componentsInCarousel = components.toMutableList()
                    .apply {
                        addAll(
                            this.filterIsInstance<CarouselComponent>()
                                .flatMap { it.items ?: emptyList() }
                        )
                    }

                val content = (componentsInCarousel.firstOrNull {
                    it?.id == event.id
                } as? ContentComponent)?.content ?: return

                // Toggles by content id. The updating and added flags are refreshed on a later
                // emission, when mapLoadedPage reads the reminder store.
                reminderStore.toggleReminder(content.id)
            }

            is ComponentEvent.OnClickFollowButton -> {
                // Only top-level components are searched here, so follow buttons on carousel items
                // find nothing.
                val component = components.firstOrNull {
                    it?.id == event.id
                }

                val contentComponent = component as? ContentComponent ?: return

                // Both the collection id and its identifier type must be present to toggle.
                val collectionId = contentComponent.collection?.id ?: return
                val collectionType = contentComponent.collection?.identifier?.type ?: return

                followStore.toggleFollowItem(collectionId, collectionType)
            }

            is ComponentEvent.OnClickCollectionSectionHeaderAddToPlaylistButton -> {
                // Only Content pages have an id to add; on any other page kind the click is
                // ignored.
                val contentId = (pageIdentifier as? PageIdentifier.Content)?.id ?: return
                // The type comes from the first ContentComponent on the page and is null if there
                // is none.
                val contentType = components.filterIsInstance<ContentComponent>().firstOrNull()?.content?.type
                playlistStore.togglePlaylistItem(contentId, contentType)
            }

            is ComponentEvent.OnClickActionReminderButton -> {
                // Same rule: reminders from an action button apply only to Content pages.
                val contentId = (pageIdentifier as? PageIdentifier.Content)?.id ?: return
                reminderStore.toggleReminder(contentId)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Looks up a component by id at the top level or one carousel level down, builds a share link
     * from its content, and logs a share event by type. It returns null when nothing matches.
     */
    suspend fun getShareUriForComponent(componentId: String?): String? {
        // Before getting the component, we're going to add the ones that
        // are contained in components
        val componentsInCarousel = components.toMutableList()
            .apply {
                addAll(
                    filterIsInstance<CarouselComponent>()
                        .flatMap { it.items ?: emptyList() }
                )
            }

        // A null componentId matches a component whose id is also null.
        val contents = (
            componentsInCarousel.firstOrNull {
                it?.id == componentId
            } as? ContentComponent
            )?.content ?: return null

        // The first image URL, when present, is parsed into a Uri for the link preview.
        val shareLink = pageStore.generateContentShareLink(
            contents.id,
            contents.type,
            contents.webLinkUrl,
            contents.title,
            contents.description,
            contents.getFirstImageUrl()?.let { Uri.parse(it) }
        )
        // Logged whether or not a link was produced. Content types other than Podcast, Video and
        // Article are skipped.
        when (contents.type) {
            ContentType.Podcast -> analyticsStore.logPodcastShareEvent(contents.id)
            ContentType.Video -> analyticsStore.logVideoShareEvent(contents.id)
            ContentType.Article -> analyticsStore.logArticleShareEvent(contents.id)
            else -> Unit
        }
        return shareLink
    }

    /**
     * Suspends for as long as the player flow lasts, handling each emission in order.
     */
    internal suspend fun observePlaybackState() {
        playerServiceConnection.playbackStateInfoFlow.collect { playbackStateInfo ->
            handlePlaybackState(playbackStateInfo)
        }
    }

    /**
     * Writes the player's state onto components in place, then re-emits the page so mapLoadedPage
     * rebuilds the rows.
     */
    private fun handlePlaybackState(playbackStateInfo: PlaybackStateInfo) {
        // Nothing to update before the first successful fetch.
        val currentPage = page ?: return

        // While a live stream plays, only the on-air row shows playback state and every content
        // row is cleared.
        if (isPlayingLiveStream) {
            // A page without an OnAirComponent is left untouched during live playback.
            val liveStreamComponent = components.filterIsInstance<OnAirComponent>().firstOrNull() ?: return
            // Clear the playback state of every content item while the live stream plays
            components.forEach { component ->
                if (component is ContentComponent) {
                    component.state = component.componentUIState.copy(playbackState = null)
                } else if (component is CarouselComponent) {
                    component.items?.forEach { carouselItem ->
                        if (carouselItem is ContentComponent) {
                            carouselItem.state = carouselItem.componentUIState.copy(playbackState = null)
                        }
                    }
                }
            }

            // The on-air row takes the raw platform playback state from this emission.
            liveStreamComponent.state = liveStreamComponent.componentUIState.copy(
                playbackState = playbackStateInfo.playbackStateCompat
            )

            // The copied page carries the mutated shared list; modifyLoadedData comes from the
            // base class.
            modifyLoadedData(currentPage.copy(components = components))
        } else {
            // With no current media id, for example when nothing is loaded in the player, nothing
            // is updated. updatePlaybackStateForPodcast is applied to every content row and
            // carousel item with the id derived from the media id.
            val podcastId = PlayerUtils.getPodcastId(currentMediaId ?: return)

            components.forEach { component ->
                if (component is ContentComponent) {
                    component.updatePlaybackStateForPodcast(podcastId, playbackStateInfo.playbackStateCompat)
                } else if (component is CarouselComponent) {
                    component.items?.forEach { carouselItem ->
                        if (carouselItem is ContentComponent) {
                            carouselItem.updatePlaybackStateForPodcast(podcastId, playbackStateInfo.playbackStateCompat)
                        }
                    }
                }
            }
            // Re-emits even if no row matched the podcast id.
            modifyLoadedData(currentPage.copy(components = components))
        }
    }

    /**
     * Progress updates are ignored during live playback and before the first successful fetch.
     */
    internal suspend fun observePlaybackProgressInfo() {
        playerServiceConnection.playbackProgressInfoFlow.collect { playbackProgressInfo ->
            val currentPage = page ?: return@collect

            // The same media-id-to-podcast-id conversion as handlePlaybackState, applied to
            // progress instead of state.
            if (!isPlayingLiveStream) {
                val podcastId = PlayerUtils.getPodcastId(currentMediaId ?: return@collect)
                components.forEach { component ->
                    if (component is ContentComponent) {
                        component.updatePlaybackProgressForPodcast(podcastId, playbackProgressInfo)
                    } else if (component is CarouselComponent) {
                        component.items?.forEach { carouselItem ->
                            if (carouselItem is ContentComponent) {
                                carouselItem.updatePlaybackProgressForPodcast(podcastId, playbackProgressInfo)
                            }
                        }
                    }
                }
                modifyLoadedData(currentPage.copy(components = components))
            }
        }
    }

    /**
     * The emitted ids are not used. Pushing the page again is enough because mapLoadedPage reads
     * playlistIds from the store when it maps.
     */
    internal suspend fun observePlaylist() {
        playlistStore.playlistIdsFlow.collect {
            page?.let(::modifyLoadedData)
        }
    }

    /**
     * Only completed or removed downloads re-emit the page. Other download states leave the rows
     * as they are, since isPodcastDownloaded is recomputed during mapping.
     */
    internal suspend fun observeDownloadState() {
        downloadStateFlow
            .collect { downloadState ->
                val page = page ?: return@collect

                // The local page shadows the field only to satisfy the null check.
                if (downloadState is DownloadState.Success || downloadState is DownloadState.Removed) {
                    modifyLoadedData(page)
                }
            }
    }

    /**
     * History changes re-emit the page so elapsed times, which mapLoadedPage reads from
     * historyStore, are refreshed.
     */
    internal suspend fun observeHistory() {
        historyStore.historyItemsFlow.collect {
            page?.let(::modifyLoadedData)
        }
    }

    internal suspend fun observeReminders() {
        reminderStore.reminderIdsFlow.collect {
            page?.let(::modifyLoadedData)
        }
    }

    /**
     * Follow changes re-emit the page so isFollowing is recomputed, except on the Discover page.
     */
    internal suspend fun observeFollowItems() {
        followStore.followItemsFlow.collect {
            // Discover is compared by equality, so this branch matches only when the identifier
            // equals PageIdentifier.Discover.
            if (pageIdentifier == PageIdentifier.Discover) {
                return@collect
            }
            page?.let(::modifyLoadedData)
        }
    }

    /**
     * Same Discover exclusion as above, for the in-progress follow ids.
     */
    internal suspend fun observeUpdatingFollowItems() {
        followStore.updatingFollowItemsIdsFlow.collect {
            if (pageIdentifier == PageIdentifier.Discover) {
                return@collect
            }
            page?.let(::modifyLoadedData)
        }
    }

    /**
     * The in-progress playlist ids drive isUpdatingPlaylistStatus in mapLoadedPage.
     */
    internal suspend fun observeUpdatingPlaylistItems() {
        playlistStore.updatingPlaylistItemsIds.collect {
            page?.let(::modifyLoadedData)
        }
    }

    /**
     * The in-progress reminder ids drive isUpdatingReminderStatus in mapLoadedPage.
     */
    internal suspend fun observeUpdatingReminders() {
        reminderStore.updatingReminderIds.collect {
            page?.let(::modifyLoadedData)
        }
    }

    /**
     * Reloads the page when the user logs in, so content that depends on login is fetched again.
     */
    internal suspend fun observeLoggedInFlow() {
        // A StateFlow hands its current value to each new collector. drop(1) skips it, so only
        // later changes count, and logging out does not reload.
        userStore.isUserLoggedInFlow()
            .drop(1)
            .collect { isUserLoggedIn ->
                if (isUserLoggedIn) {
                    forceReload()
                }
            }
    }

    /**
     * Logs a screen view for the identifier. Content pages also pass their id and component id,
     * and Playlist and Continue Listening pass a listing kind.
     */
    private fun trackPage(pageIdentifier: PageIdentifier) {
        // The when has no else, so it compiles only while it covers every PageIdentifier subtype;
        // adding an identifier requires a branch here.
        val trackingPage = when (pageIdentifier) {
            is PageIdentifier.Home -> AnalyticsStore.Params.Page.Home
            is PageIdentifier.Content -> AnalyticsStore.Params.Page.Content
            is PageIdentifier.Playlist, is PageIdentifier.ContinueListening -> AnalyticsStore.Params.Page.Listing
            is PageIdentifier.ForYou -> AnalyticsStore.Params.Page.ForYou
            is PageIdentifier.SearchResults -> AnalyticsStore.Params.Page.Search
            is PageIdentifier.UpcomingShows -> AnalyticsStore.Params.Page.Schedule
            is PageIdentifier.Discover -> AnalyticsStore.Params.Page.Discover
            is PageIdentifier.OnboardingShows -> AnalyticsStore.Params.Page.OnboardingShows
            is PageIdentifier.OnboardingInterests -> AnalyticsStore.Params.Page.OnboardingInterests
            is PageIdentifier.Interests -> AnalyticsStore.Params.Page.ManageInterests
        }
        // Both stay null for every identifier other than Content.
        val contentId = (pageIdentifier as? PageIdentifier.Content)?.id
        val componentId = (pageIdentifier as? PageIdentifier.Content)?.componentId
        // Playlist and Continue Listening share the Listing page value, so this listing value
        // tells them apart.
        val trackingListing = when {
            pageIdentifier is PageIdentifier.Playlist -> AnalyticsStore.Params.Listing.Playlist
            pageIdentifier is PageIdentifier.ContinueListening -> AnalyticsStore.Params.Listing.ContinueListening
            else -> null
        }

        analyticsStore.logScreenViewEvent(
            page = trackingPage,
            id = contentId,
            listing = trackingListing,
            componentId = componentId
        )
    }

    /**
     * Logs that the For You login prompt was shown.
     */
    fun trackForYouGuard() {
        analyticsStore.logLoginPromptEvent(AnalyticsStore.Params.GuardType.ForYou)
    }

    /**
     * Rebuilds sectionsMap from the accumulated components. Only Home and Upcoming Shows have
     * sections; other pages get an empty map.
     */
    private fun recalculateSections() {
        // Matching is by exact class, so subclasses of the header class do not start a section.
        val sectionHeaderClass = when (pageIdentifier) {
            is PageIdentifier.Home -> SectionHeaderComponent::class.java
            is PageIdentifier.UpcomingShows -> DateSectionHeaderComponent::class.java
            else -> null
        }

        // An empty map means no component has a section header.
        if (sectionHeaderClass == null) {
            sectionsMap = emptyMap()
            return
        }

        val sectionPairs = mutableListOf<Pair<Int, Component?>>()
        var currentSelectedComponent: Component? = null

        // Indices count only non-null components. For example, Header H1, Content, Ad, Content,
        // Header H2, Content maps 0 and 1 to H1, 2 to null, 3 to H1, and 4 and 5 to H2.
        components.filterNotNull().forEachIndexed { index, component ->
            sectionPairs += when {
                // A header maps to itself and becomes the section for the rows after it.
                component.javaClass == sectionHeaderClass -> {
                    currentSelectedComponent = component
                    index to component
                }

                // Ads never belong to a section, though the section continues after them.
                component is AdComponent -> {
                    index to null
                }

                // Rows before the first header fall through to the else branch and map to null.
                currentSelectedComponent != null -> {
                    index to currentSelectedComponent
                }

                else -> index to null
            }
        }

        // Indices are unique, so toMap keeps every pair.
        sectionsMap = sectionPairs.toMap()
    }

    /**
     * Loaded and LoadingNextPage are both sent on as Loaded; every other state is forwarded
     * unchanged.
     */
    private suspend fun mapLoadedPage(value: State<Page>): State<Page> {
        when (value) {
            is State.Loaded<*>, is State.LoadingNextPage -> {
                // Reaching this branch with no fetched page throws, so it relies on load() having
                // stored a page before any Loaded state is emitted.
                val loadedPage = page?.copy(components = components)
                    ?: throw IllegalArgumentException("guard block must return from enclosing function")

                // A search that renders no results is turned into a failure with the
                // EmptySearchResult code instead of an empty list. This also covers a page with no
                // SearchResultsComponent or one whose content is null.
                if (pageIdentifier is PageIdentifier.SearchResults) {
                    val renderedSize = loadedPage.components?.let { components ->
                        components.filterIsInstance<SearchResultsComponent>().firstOrNull()?.content?.size ?: 0
                    } ?: 0

                    // Zero results fail; sizes of one or more are shown.
                    if (renderedSize <= 0) {
                        return State.LoadingFailed(
                            error = AppError(code = AppError.Code.EmptySearchResult),
                        )
                    }
                }

                // Each component's UI state is overwritten in place from current store values, and
                // null components are dropped. The index still counts those nulls, since it is
                // used to look ahead in the field list.
                val pageAsLoadedState = loadedPage.copy(
                    components = loadedPage.components?.mapIndexedNotNull { index, component ->
                        when (component) {
                            is ActionComponent -> {
                                // Action rows reflect whether the page's own content id is in
                                // reminders. On non-Content pages the id is null.
                                val contentId = (pageIdentifier as? PageIdentifier.Content)?.id
                                val pageIsInReminders = contentId in reminderIds
                                val pageIsUpdatingReminder = contentId in reminderStore.updatingReminderIds.value

                                component.state = component.componentUIState.copy(
                                    isAddedToReminder = pageIsInReminders,
                                    isUpdatingReminderStatus = pageIsUpdatingReminder,
                                )
                            }

                            is CarouselComponent -> {
                                component.items?.forEach { carouselItem ->
                                    when (carouselItem) {
                                        is EventPostComponent -> {
                                            val isUpdatingReminder = carouselItem.content?.id in reminderStore.updatingReminderIds.value
                                            val isInReminders = carouselItem.content?.id in reminderIds
                                            carouselItem.state = carouselItem.componentUIState.copy(
                                                isAddedToReminder = isInReminders,
                                                isUpdatingReminderStatus = isUpdatingReminder,
                                            )
                                        }

                                        is ContentComponent -> {
                                            // Carousel content items get the same playlist,
                                            // history, reminder and follow flags as top-level
                                            // rows, but not the downloaded or last-item flags.
                                            val isInPlaylists = carouselItem.content?.id in playlistIds
                                            val isUpdatingPlaylist = carouselItem.content?.id in playlistStore.updatingPlaylistItemsIds.value
                                            // The history value is a string, so toIntOrNull below
                                            // yields null for a non-numeric entry and the item
                                            // then has no resume point.
                                            val elapsedTimeInSeconds = historyStore.historyItems.firstOrNull { carouselItem.content?.id == it.id }?.elapsedTimeInSeconds
                                            val isInReminders = carouselItem.content?.id in reminderIds
                                            val isUpdatingReminder = carouselItem.content?.id in reminderStore.updatingReminderIds.value
                                            val isInFollowings = carouselItem.collection?.id in followStore.followItemsIds
                                            val isUpdatingFollowing = carouselItem.collection?.id in followStore.updatingFollowItemsIdsFlow.value
                                            carouselItem.state = carouselItem.componentUIState.copy(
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
                                val isInPlaylists = component.content?.id in playlistIds
                                val isUpdatingPlaylist = component.content?.id in playlistStore.updatingPlaylistItemsIds.value
                                val elapsedTimeInSeconds = historyStore.historyItems.firstOrNull { component.content?.id == it.id }?.elapsedTimeInSeconds
                                // True only when the content has both an id and an audio URL and
                                // the download store returns a file for that pair.
                                val isDownloaded = component.content?.id?.let { contentId ->
                                    component.content?.audioUrl?.let { audioUrl ->
                                        downloadStore.getPodcastDownloadFile(podcastId = contentId, url = audioUrl)
                                    }
                                }.isNotNull()
                                val isInReminders = component.content?.id in reminderIds
                                val isUpdatingReminder = component.content?.id in reminderStore.updatingReminderIds.value
                                val isInFollowings = component.collection?.id in followStore.followItemsIds
                                val isUpdatingFollowing = component.collection?.id in followStore.updatingFollowItemsIdsFlow.value
                                // True when the next component is of a different type (or there is none)
                                val isLastItem = components.getOrNull(index = index.inc())?.type != component.type
                                // The next row is read from the field list with the same index.
                                // For example, two Content rows of type A followed by a header
                                // give false for the first row and true for the second.
                                component.state = component.componentUIState.copy(
                                    isAddedToPlaylist = isInPlaylists,
                                    isUpdatingPlaylistStatus = isUpdatingPlaylist,
                                    lastKnownElapsedTimeInSeconds = elapsedTimeInSeconds?.toIntOrNull(),
                                    isPodcastDownloaded = isDownloaded,
                                    isAddedToReminder = isInReminders,
                                    isUpdatingReminderStatus = isUpdatingReminder,
                                    isFollowing = isInFollowings,
                                    isUpdatingFollowStatus = isUpdatingFollowing,
                                    isLastItem = isLastItem,
                                )
                            }

                            is PublishedDateComponent -> {
                                // Published-date rows describe the first ContentComponent on the
                                // page, including its duration and resume point.
                                val contentComponent = components.filterIsInstance<ContentComponent>().firstOrNull()
                                val elapsedTimeInSeconds = historyStore.historyItems.firstOrNull { contentComponent?.content?.id == it.id }?.elapsedTimeInSeconds
                                component.state = component.componentUIState.copy(
                                    durationInSeconds = contentComponent?.content?.durationInSeconds?.toLong(),
                                    lastKnownElapsedTimeInSeconds = elapsedTimeInSeconds?.toIntOrNull(),
                                    contentType = contentComponent?.content?.type,
                                )
                            }

                            is TabsComponent -> {
                                // Tabs are selectable only on the Interests page.
                                component.state = component.componentUIState.copy(
                                    selectedTabIndex = tabSelectedIndex,
                                    isContentSelectable = pageIdentifier == PageIdentifier.Interests,
                                )
                            }

                            is CollectionSectionHeaderComponent -> {
                                // The header takes its playlist flag from the page's content id,
                                // but its type, audio URL, title and download flag from the first
                                // ContentComponent on the page.
                                val contentId = (pageIdentifier as? PageIdentifier.Content)?.id
                                val isInPlaylists = contentId in playlistIds
                                val isUpdatingPlaylist = (pageIdentifier as? PageIdentifier.Content)?.id in playlistStore.updatingPlaylistItemsIds.value
                                val contentComponent = components.filterIsInstance<ContentComponent>().firstOrNull()
                                val contentTypeFromContentComponent = contentComponent?.content?.type
                                val audioUrlFromContentComponent = contentComponent?.content?.audioUrl
                                val titleFromContentComponent = contentComponent?.content?.title
                                // Same rule as for content rows: it needs an id, an audio URL and
                                // a stored file.
                                val isDownloaded = contentComponent?.content?.let { content ->
                                    content.id?.let { contentId ->
                                        content.audioUrl?.let { audioUrl ->
                                            downloadStore.getPodcastDownloadFile(podcastId = contentId, url = audioUrl)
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

                        // Every non-null component is kept, whether or not its state was changed.
                        component
                    },
                )

                // While the next page loads, a LoadingComponent is appended to the emitted copy
                // only; the shared list is not modified.
                val page =
                    if (value is State.LoadingNextPage) pageAsLoadedState.copy(components = pageAsLoadedState.components?.toMutableList()?.apply { add(element = LoadingComponent()) }) else pageAsLoadedState

                // Scroll to the anchored component once; the anchor is cleared on every emission
                val anchor = this.page?.anchor
                // Clearing the anchor on the stored page means only the first emission after a
                // fetch that carries an anchor can scroll.
                this.page = this.page?.copy(anchor = null)

                when (anchor) {
                    null -> {}

                    else -> {
                        // -1 or a null list means the anchored id is not on the page, so no scroll
                        // is emitted.
                        when (val index = page.components?.indexOfFirst { it?.id == anchor }) {
                            -1, null -> {}

                            else -> _scrollToIndexSharedFlow.emit(value = when (pageIdentifier) {
                                // Upcoming Shows scrolls one row above the match, clamped at zero.
                                // For example, a match at 5 scrolls to 4, and a match at 0 stays
                                // at 0.
                                PageIdentifier.UpcomingShows -> maxOf(a = index.dec(), b = 0)

                                else -> index
                            })
                        }
                    }
                }

                // LoadingNextPage is also returned as Loaded, and the trailing LoadingComponent is
                // what marks that the next page is still loading.
                return State.Loaded(data = page)
            }

            else -> return value
        }
    }
}
