/*
 * Turns a list of page components into Epoxy models for a RecyclerView page, producing one or more
 * models per component. buildModels walks the top-level list and hands each component that has an
 * id to renderComponentModel. That method picks a model builder by the component's concrete type
 * and copies fields from the component's content, collection, labels and componentUIState into the
 * model. Category and search-results components recurse into their children. A category also makes
 * its children share a row by passing down a column count that the span overrides divide the grid
 * by. The optional listener, fragment and YouTube player view given at construction are passed
 * unchanged to each model that takes them.
 */
package my.bfm.app.ui.page

import androidx.fragment.app.Fragment

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.carousel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import my.bfm.app.R
import my.bfm.app.models.ContentLinkType
import my.bfm.app.models.SourceKey
import my.bfm.app.models.components.ActionComponent
import my.bfm.app.models.components.AdComponent
import my.bfm.app.models.components.ArticlesHeaderComponent
import my.bfm.app.models.components.AuthorComponent
import my.bfm.app.models.components.BackStageInfoComponent
import my.bfm.app.models.components.CarouselComponent
import my.bfm.app.models.components.CategoryComponent
import my.bfm.app.models.components.CollectionComponent
import my.bfm.app.models.components.CollectionSectionHeaderComponent
import my.bfm.app.models.components.Component
import my.bfm.app.models.components.DateSectionHeaderComponent
import my.bfm.app.models.components.EventDateComponent
import my.bfm.app.models.components.EventHeaderComponent
import my.bfm.app.models.components.EventPostComponent
import my.bfm.app.models.components.HeroComponent
import my.bfm.app.models.components.ListHeaderComponent
import my.bfm.app.models.components.LoadingComponent
import my.bfm.app.models.components.MicroPostComponent
import my.bfm.app.models.components.MinimisedCollectionComponent
import my.bfm.app.models.components.MinimisedPostComponent
import my.bfm.app.models.components.OnAirComponent
import my.bfm.app.models.components.PlaceholderComponent
import my.bfm.app.models.components.PodcastHeaderComponent
import my.bfm.app.models.components.PostComponent
import my.bfm.app.models.components.PublishedDateComponent
import my.bfm.app.models.components.RankingPostComponent
import my.bfm.app.models.components.RedirectButtonComponent
import my.bfm.app.models.components.ScheduledShowComponent
import my.bfm.app.models.components.SearchComponent
import my.bfm.app.models.components.SearchResultContentComponent
import my.bfm.app.models.components.SearchResultsComponent
import my.bfm.app.models.components.SectionHeaderComponent
import my.bfm.app.models.components.TabsComponent
import my.bfm.app.models.components.TextComponent
import my.bfm.app.models.components.TitleComponent
import my.bfm.app.models.components.VideoHeaderComponent
import my.bfm.app.models.components.WebViewComponent
import my.bfm.app.ui.components.EventPostComponentEpoxyModel_
import my.bfm.app.ui.components.MicroPostComponentEpoxyModel_
import my.bfm.app.ui.components.RankingPostComponentEpoxyModel_
import my.bfm.app.ui.components.actionComponentEpoxyModel
import my.bfm.app.ui.components.adComponentEpoxyModel
import my.bfm.app.ui.components.articleHeaderComponentEpoxyModel
import my.bfm.app.ui.components.authorComponentEpoxyModel
import my.bfm.app.ui.components.backstageInfoComponentEpoxyModel
import my.bfm.app.ui.components.categorySectionHeaderComponentEpoxyModel
import my.bfm.app.ui.components.collectionComponentEpoxyModel
import my.bfm.app.ui.components.collectionSectionHeaderComponentEpoxyModel
import my.bfm.app.ui.components.dateSectionHeaderComponentEpoxyModel
import my.bfm.app.ui.components.eventDateComponentEpoxyModel
import my.bfm.app.ui.components.eventHeaderComponentEpoxyModel
import my.bfm.app.ui.components.heroComponentEpoxyModel
import my.bfm.app.ui.components.listHeaderComponentEpoxyModel
import my.bfm.app.ui.components.loadingComponentEpoxyModel
import my.bfm.app.ui.components.minimisedCollectionComponentEpoxyModel
import my.bfm.app.ui.components.minimisedPostComponentEpoxyModel
import my.bfm.app.ui.components.onAirComponentEpoxyModel
import my.bfm.app.ui.components.placeholderComponentEpoxyModel
import my.bfm.app.ui.components.podcastHeaderComponentEpoxyModel
import my.bfm.app.ui.components.postComponentEpoxyModel
import my.bfm.app.ui.components.publishedDateComponentEpoxyModel
import my.bfm.app.ui.components.redirectButtonComponentEpoxyModel
import my.bfm.app.ui.components.scheduledShowComponentEpoxyModel
import my.bfm.app.ui.components.searchComponentEpoxyModel
import my.bfm.app.ui.components.searchResultComponentEpoxyModel
import my.bfm.app.ui.components.sectionHeaderComponentEpoxyModel
import my.bfm.app.ui.components.tabsComponentEpoxyModel
import my.bfm.app.ui.components.textComponentEpoxyModel
import my.bfm.app.ui.components.titleComponentEpoxyModel
import my.bfm.app.ui.components.videoHeaderComponentEpoxyModel
import my.bfm.app.ui.components.webViewComponentEpoxyModel
import my.bfm.app.ui.shared.ComponentEventListener
import my.bfm.app.utils.Constants
import my.bfm.app.utils.TAG

import timber.log.Timber

/**
 * Typed controller whose data is a list of nullable components, so each setData call triggers
 * buildModels. All three constructor arguments default to null, so a page without video or tabs
 * can leave them out. The controller then passes null on to the video header and tabs models. A
 * null listener is handed as-is to every model that takes one.
 */
class PageController(
    private val listener: ComponentEventListener? = null,
    private val fragment: Fragment? = null,
    private val youTubePlayerView: YouTubePlayerView? = null
) :
    TypedEpoxyController<List<Component?>>() {

    init {
        // With duplicate filtering on, Epoxy removes any model whose id was already added earlier
        // in the same build. Category children are added to the same model list as top-level
        // components. So if the same id appears both at the top level and inside a category, or in
        // two categories, only the first model added survives.
        setFilterDuplicates(true)
    }

    /**
     * Runs on every setData. A null list builds no models at all, so the page has no rows. Null
     * entries and entries with a null id are skipped without logging, since every model below is
     * keyed by the component's id.
     */
    override fun buildModels(data: List<Component?>?) {
        // The null-id check applies only to these top-level entries. Children of categories and
        // search results, and carousel items, are rendered without it.
        data?.forEach { component ->
            if (component != null && component.id != null) {
                // Top-level components use the default arguments, so no span override is installed
                // here. The only exception is the category header, which sets one unconditionally.
                renderComponentModel(component = component)
            }
        }
    }

    /**
     * Adds the model or models for one component to the build in progress. shouldOverrideSpanSize
     * is true only when a category renders its children. In that case each builder installs a
     * spanSizeOverride that gives the item totalSpanCount / columnCount spans, using integer
     * division. Example: on a 6-span grid, columnCount 3 gives each child 2 spans, so three fit
     * per row. columnCount 4 gives 1 span each (6/4 truncates to 1), so six fit per row. Component
     * types with no branch produce no model and are logged at error level with their type.
     */
    private fun renderComponentModel(
        component: Component,
        shouldOverrideSpanSize: Boolean = false,
        columnCount: Int = 1
    ) {
        // The model builders are DSL scoped (@EpoxyBuildScope, as is the controller through
        // ModelCollector), so inside their blocks the controller's properties are read via locals.
        val listener = this.listener
        val fragment = this.fragment
        val youTubePlayerView = this.youTubePlayerView
        // when takes the first branch whose type check passes. If one of these component classes
        // extends another, the branch listed earlier handles it and the later branch never sees
        // it.
        when (component) {
            is HeroComponent -> {
                // Besides content fields, the hero model carries playback state, last elapsed time
                // and playlist status from componentUIState. A setData with changed UI state
                // therefore yields a model with different attributes under the same id, and
                // Epoxy's diff rebinds that row rather than inserting a new one.
                heroComponentEpoxyModel {
                    id(component.id)
                    title(component.content?.title)
                    // Thumbnail is the content's first image URL for SourceKey.Square. Branches
                    // differ in which source key they ask for.
                    thumbnailUrl(component.content?.getFirstImageUrl(SourceKey.Square))
                    publishedAt(component.content?.publishedAt)
                    // ?.toLong() widens the duration while keeping a missing duration null, rather
                    // than turning it into 0.
                    durationInSeconds(component.content?.durationInSeconds?.toLong())
                    playbackState(component.componentUIState.playbackState?.state)
                    contentId(component.content?.id)
                    audioUrl(component.content?.audioUrl)
                    contentType(component.content?.type)
                    lastKnownElapsedTimeInSeconds(component.componentUIState.lastKnownElapsedTimeInSeconds)
                    isAddedToPlaylist(component.componentUIState.isAddedToPlaylist)
                    isUpdatingPlaylistStatus(component.componentUIState.isUpdatingPlaylistStatus)
                    componentId(component.id)
                    excerpt(component.content?.excerpt)
                    collectionName(component.collection?.name)
                    listener(listener)
                    // Only category children reach this with shouldOverrideSpanSize true. The
                    // lambda ignores the position and item-count arguments and returns the column
                    // share alone, so every child in a category gets the same width.
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is OnAirComponent -> {
                onAirComponentEpoxyModel {
                    id(component.id)
                    title(component.content?.title)
                    // caption falls back from excerpt to description. When excerpt is null, the
                    // same description text is passed both as caption and as description.
                    caption(component.content?.excerpt ?: component.content?.description)
                    description(component.content?.description)
                    imageUrl(component.content?.getFirstImageUrl(SourceKey.Square))
                    // Only the first label's text is used. A null or empty labels list gives null.
                    label(component.labels?.firstOrNull()?.text)
                    playText(component.action?.playText)
                    stopText(component.action?.stopText)
                    playbackState(component.componentUIState.playbackState?.state)
                    // The redirect button's text, link type, URL, icon id and anchor are flattened
                    // into five separate attributes. A missing redirectButton makes all five null.
                    redirectButtonText(component.redirectButton?.text)
                    redirectButtonContentLinkType(component.redirectButton?.contentLink?.type)
                    redirectButtonContentLinkUrl(component.redirectButton?.contentLink?.url)
                    redirectButtonIconId(component.redirectButton?.contentLink?.icon?.id)
                    redirectButtonAnchor(component.redirectButton?.anchor)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is PostComponent -> {
                // The post model carries the included-reason context (id, type, name, tint)
                // alongside the collection data. Each is read through a null-safe chain, so a post
                // without an includedReason gets nulls for those four.
                postComponentEpoxyModel {
                    id(component.id)
                    title(component.content?.title)
                    excerpt(component.content?.excerpt)
                    collectionId(component.collection?.id)
                    collectionName(component.collection?.name)
                    contentId(component.content?.id)
                    collectionPreferredTint(component.collection?.preferredTint)
                    publishedAt(component.content?.publishedAt)
                    imageUrl(component.content?.getFirstImageUrl(SourceKey.Default))
                    labelText(component.labels?.firstOrNull()?.text)
                    // Label text and label type both come from the first label, so they always
                    // describe the same label.
                    labelType(component.labels?.firstOrNull()?.type)
                    includedReasonContextId(component.includedReason?.context?.id)
                    includedReasonType(component.includedReason?.type)
                    includedReasonName(component.includedReason?.context?.name)
                    includedReasonPreferredTint(component.includedReason?.context?.preferredTint)
                    postStyle(component.style)
                    playbackState(component.componentUIState.playbackState?.state)
                    // progressInMillis is in milliseconds, while durationInSeconds and
                    // lastKnownElapsedTimeInSeconds are in seconds. The model receives all three
                    // as given, with no unit conversion here.
                    progressInMillis(component.componentUIState.playbackProgressInfo?.progressInMillis)
                    durationInSeconds(component.content?.durationInSeconds?.toLong())
                    contentType(component.content?.type)
                    audioUrl(component.content?.audioUrl)
                    lastKnownElapsedTimeInSeconds(component.componentUIState.lastKnownElapsedTimeInSeconds)
                    isAddedToPlaylist(component.componentUIState.isAddedToPlaylist)
                    isUpdatingPlaylistStatus(component.componentUIState.isUpdatingPlaylistStatus)
                    componentId(component.id)
                    isPodcastDownloaded(component.componentUIState.isPodcastDownloaded)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is AdComponent -> {
                // The ad model gets only its id and ad unit id: no listener and no span override.
                // Even inside a category it ignores the category's column count.
                adComponentEpoxyModel {
                    id(component.id)
                    adUnitId(component.adUnitId)
                }
            }
            is CarouselComponent -> {
                // Builds an Epoxy Carousel that occupies a single row of the page. Its child
                // models are created directly from the generated model classes and handed over as
                // a list. They are not added to the controller's own model list, so the
                // controller's duplicate filtering does not see them.
                carousel {
                    id(component.id)

                    // Items that are null, or of any type other than the three handled below, map
                    // to null and are dropped by mapNotNull. A null items list gives an empty
                    // carousel.
                    models(
                        component.items?.mapNotNull {
                            // Each branch casts its built model to EpoxyModel<*> so that all three
                            // branches yield one element type for the list. The suppression
                            // silences the warning that calls this cast useless.
                            @Suppress("USELESS_CAST")
                            when (it) {
                                is MicroPostComponent -> {
                                    // Micro post models receive the carousel's own id as parentId,
                                    // as ranking posts do below; event posts are not given one.
                                    MicroPostComponentEpoxyModel_()
                                        .id(it.id)
                                        .contentType(it.content?.type)
                                        .durationInSeconds(it.content?.durationInSeconds?.toLong())
                                        .thumbnailUrl(it.content?.getFirstImageUrl(SourceKey.Square))
                                        .title(it.content?.title)
                                        .lastKnownElapsedTimeInSeconds(it.componentUIState.lastKnownElapsedTimeInSeconds)
                                        .playbackState(it.componentUIState.playbackState?.state)
                                        .progressInMillis(it.componentUIState.playbackProgressInfo?.progressInMillis)
                                        .componentId(it.id)
                                        .contentId(it.content?.id)
                                        .parentId(component.id)
                                        .listener(listener) as EpoxyModel<*>
                                }
                                is EventPostComponent -> {
                                    // Reminder state (added, updating) comes from
                                    // componentUIState. The button's text, URL and action type
                                    // come from action.contentLink, so a missing action leaves all
                                    // three null.
                                    EventPostComponentEpoxyModel_()
                                        .id(it.id)
                                        .thumbnailUrl(it.content?.getFirstImageUrl(SourceKey.Default))
                                        .title(it.content?.title)
                                        .subtitle(it.content?.excerpt)
                                        .buttonText(it.action?.contentLink?.text)
                                        .buttonActionUrl(it.action?.contentLink?.url)
                                        .contentId(it.content?.id)
                                        .buttonActionType(it.action?.contentLink?.type)
                                        .isAddedToReminder(it.componentUIState.isAddedToReminder)
                                        .isUpdatingReminderStatus(
                                            it.componentUIState.isUpdatingReminderStatus
                                        )
                                        .componentId(it.id)
                                        .listener(listener) as EpoxyModel<*>
                                }
                                is RankingPostComponent -> {
                                    // Carries most of the page-level post model's fields plus the
                                    // carousel id as parentId. It omits included reason, post
                                    // style and download state, and adds excerpt.
                                    RankingPostComponentEpoxyModel_()
                                        .id(it.id)
                                        .title(it.content?.title)
                                        .collectionId(it.collection?.id)
                                        .collectionName(it.collection?.name)
                                        .contentId(it.content?.id)
                                        .collectionPreferredTint(it.collection?.preferredTint)
                                        .publishedAt(it.content?.publishedAt)
                                        .imageUrl(it.content?.getFirstImageUrl(SourceKey.Default))
                                        .labelText(it.labels?.firstOrNull()?.text)
                                        .labelType(it.labels?.firstOrNull()?.type)
                                        .playbackState(it.componentUIState.playbackState?.state)
                                        .progressInMillis(it.componentUIState.playbackProgressInfo?.progressInMillis)
                                        .durationInSeconds(it.content?.durationInSeconds?.toLong())
                                        .contentType(it.content?.type)
                                        .parentId(component.id)
                                        .audioUrl(it.content?.audioUrl)
                                        .lastKnownElapsedTimeInSeconds(it.componentUIState.lastKnownElapsedTimeInSeconds)
                                        .isAddedToPlaylist(it.componentUIState.isAddedToPlaylist)
                                        .isUpdatingPlaylistStatus(it.componentUIState.isUpdatingPlaylistStatus)
                                        .componentId(it.id)
                                        .excerpt(it.content?.excerpt)
                                        .listener(listener) as EpoxyModel<*>
                                }
                                else -> {
                                    // Unsupported carousel items are dropped silently here, unlike
                                    // unsupported page components, which are logged.
                                    null
                                }
                            }
                        } ?: emptyList()
                    )
                    // Carousel.Padding.resource takes left, top, right and bottom padding and then
                    // item spacing, in that order. The carousel therefore has zero top padding,
                    // default margins on the other three sides, and its own spacing between items.
                    padding(
                        Carousel.Padding.resource(
                            R.dimen.defaultMargin,
                            R.dimen.zeroMargin,
                            R.dimen.defaultMargin,
                            R.dimen.defaultMargin,
                            R.dimen.defaultCarouselItemSpacing
                        )
                    )
                    // The number of views visible at once is chosen from the first raw item only.
                    // Example: items [RankingPost, MicroPost] use the ranking-post count for the
                    // whole carousel. An empty list, or a first item of any other type (including
                    // one dropped above), leaves the carousel's own default.
                    when (component.items?.firstOrNull()) {
                        is MicroPostComponent -> {
                            numViewsToShowOnScreen(Constants.Carousel.NUM_VIEWS_TO_SHOW_MICRO_POST)
                        }
                        is EventPostComponent -> {
                            numViewsToShowOnScreen(Constants.Carousel.NUM_VIEWS_TO_SHOW_EVENT_POST)
                        }
                        is RankingPostComponent -> {
                            numViewsToShowOnScreen(Constants.Carousel.NUM_VIEWS_TO_SHOW_RANKING_POST)
                        }
                        else -> {
                        }
                    }

                    // The override applies to the carousel row as a whole, so inside a category
                    // the entire carousel takes one column share.
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is SectionHeaderComponent -> {
                // Both the header icon and the action link's icon are passed as an id and a URL.
                // contentLinkPreferredTint comes from the action's preferredTint, not from the
                // link itself.
                sectionHeaderComponentEpoxyModel {
                    id(component.id)
                    title(component.title)
                    iconId(component.icon?.id)
                    iconUrl(component.icon?.url)
                    preferredTint(component.preferredTint)
                    contentLinkType(component.action?.contentLink?.type)
                    contentLinkUrl(component.action?.contentLink?.url)
                    contentLinkPreferredTint(component.action?.preferredTint)
                    contentLinkIconId(component.action?.contentLink?.icon?.id)
                    contentLinkIconUrl(component.action?.contentLink?.icon?.url)
                    contentLinkText(component.action?.contentLink?.text)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is MinimisedPostComponent -> {
                // Besides post, playback and playlist fields, the minimised post model carries
                // whether it is the last item.
                minimisedPostComponentEpoxyModel {
                    id(component.id)
                    title(component.content?.title)
                    excerpt(component.content?.excerpt)
                    collectionName(component.collection?.name)
                    imageUrl(component.content?.getFirstImageUrl(SourceKey.Square))
                    contentType(component.content?.type)
                    audioUrl(component.content?.audioUrl)
                    contentId(component.content?.id)
                    publishedAt(component.content?.publishedAt)
                    progressInMillis(component.componentUIState.playbackProgressInfo?.progressInMillis)
                    playbackState(component.componentUIState.playbackState?.state)
                    durationInSeconds(component.content?.durationInSeconds?.toLong())
                    lastKnownElapsedTimeInSeconds(component.componentUIState.lastKnownElapsedTimeInSeconds)
                    isAddedToPlaylist(component.componentUIState.isAddedToPlaylist)
                    isUpdatingPlaylistStatus(component.componentUIState.isUpdatingPlaylistStatus)
                    // The last-item flag is copied from componentUIState.isLastComponent. It is
                    // not derived from the component's position in data.
                    isLastItem(component.componentUIState.isLastComponent)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is TabsComponent -> {
                // The whole TabsComponent is passed to the model, together with the selected tab
                // index and the fragment from the constructor. A controller built without a
                // fragment passes null.
                tabsComponentEpoxyModel {
                    id(component.id)
                    tabsComponent(component)
                    selectedTabIndex(component.componentUIState.selectedTabIndex)
                    isContentSelectable(component.componentUIState.isContentSelectable)
                    fragment(fragment)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is CategoryComponent -> {
                // The category header is built only when title is non-null, but the children below
                // are rendered either way. Its span override is set unconditionally. As a
                // top-level component it divides by the default 1 and spans the whole row; a
                // category nested inside another category divides by its parent's column count
                // instead.
                component.title?.let {
                    categorySectionHeaderComponentEpoxyModel {
                        id(component.id)
                        title(it)
                        preferredTint(component.preferredTint)
                        iconId(component.icon?.id)
                        iconUrl(component.icon?.url)
                        this.isFirstSectionHeader(component.componentUIState.isFirstSectionHeader)
                        // Both header flags look only at the first child. A category with mixed
                        // child types is marked by whichever type comes first, and a null or empty
                        // collection sets both flags to false.
                        this.isCollectionSectionHeader(component.collection?.firstOrNull() is CollectionComponent)
                        this.isMinimisedCollectionSectionHeader(component.collection?.firstOrNull() is MinimisedCollectionComponent)
                        listener(listener)
                        componentId(component.id)
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
                // Children share the row by the category's column count; minimised collections take the full row.
                component.collection?.forEach { child ->
                    renderComponentModel(
                        component = child,
                        shouldOverrideSpanSize = true,
                        columnCount = if (child is MinimisedCollectionComponent) {
                            1
                        } else {
                            // Example: a category with columnCount 2 on a 4-span grid gives each
                            // child that is not a minimised collection 2 spans. A child that is
                            // itself a category receives this count for its header, while its own
                            // children use that child's own columnCount.
                            component.columnCount
                        }
                    )
                }
            }
            is PodcastHeaderComponent -> {
                // Playback fields here match those on the event header model below: state,
                // progress, duration and last elapsed time. No content id or playlist state is
                // passed.
                podcastHeaderComponentEpoxyModel {
                    id(component.id)
                    thumbnailUrl(component.content?.getFirstImageUrl(SourceKey.Default))
                    contentType(component.content?.type)
                    playbackState(component.componentUIState.playbackState?.state)
                    progressInMillis(component.componentUIState.playbackProgressInfo?.progressInMillis)
                    durationInSeconds(component.content?.durationInSeconds?.toLong())
                    lastKnownElapsedTimeInSeconds(component.componentUIState.lastKnownElapsedTimeInSeconds)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is VideoHeaderComponent -> {
                // The YouTube player view from the constructor is handed to the model as-is.
                // youTubeId comes from the content's Video-type content link, and is null when
                // there is no such link or the link has no YouTube id.
                videoHeaderComponentEpoxyModel {
                    id(component.id)
                    thumbnailUrl(component.content?.getFirstImageUrl(SourceKey.Default))
                    contentId(component.content?.id)
                    youTubePlayerView(youTubePlayerView)
                    youTubeId(
                        component.content?.getContentLinkOf(ContentLinkType.Video)?.youtubeId
                    )
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is ArticlesHeaderComponent -> {
                articleHeaderComponentEpoxyModel {
                    id(component.id)
                    thumbnailUrl(component.content?.getFirstImageUrl(SourceKey.Default))
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is EventHeaderComponent -> {
                // Takes the same set of attributes as the podcast header model above, read from
                // the same places.
                eventHeaderComponentEpoxyModel {
                    id(component.id)
                    thumbnailUrl(component.content?.getFirstImageUrl(SourceKey.Default))
                    contentType(component.content?.type)
                    playbackState(component.componentUIState.playbackState?.state)
                    lastKnownElapsedTimeInSeconds(component.componentUIState.lastKnownElapsedTimeInSeconds)
                    progressInMillis(component.componentUIState.playbackProgressInfo?.progressInMillis)
                    durationInSeconds(component.content?.durationInSeconds?.toLong())
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is PlaceholderComponent -> {
                placeholderComponentEpoxyModel {
                    id(component.id)
                    title(component.title)
                    subtitle(component.subtitle)
                    actionButtonText(component.action?.contentLink?.text)
                    contentLinkUrl(component.action?.contentLink?.url)
                    contentLinkType(component.action?.contentLink?.type)
                    animation(component.animation)
                    // fullWidth is nullable, and null is treated as false.
                    isFullWidth(component.fullWidth ?: false)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is WebViewComponent -> {
                webViewComponentEpoxyModel {
                    id(component.id)
                    // Only the content's text is passed on, and a null content gives null.
                    content(component.content?.text)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is ListHeaderComponent -> {
                listHeaderComponentEpoxyModel {
                    id(component.id)
                    // The list header's thumbnail uses SourceKey.Classic, the only branch in this
                    // controller that asks for that key.
                    thumbnailUrl(component.content?.getFirstImageUrl(SourceKey.Classic))
                    collectionTypeText(component.collection?.identifier?.text)
                    title(component.content?.title)
                    description(component.content?.description)
                    contentId(component.content?.id)
                    // Follow state, both the in-progress flag and the current value, comes from
                    // componentUIState rather than from the content.
                    isUpdatingFollowStatus(component.componentUIState.isUpdatingFollowStatus)
                    isFollowing(component.componentUIState.isFollowing)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is TitleComponent -> {
                titleComponentEpoxyModel {
                    id(component.id)
                    // The title model is filled from the component's text field.
                    title(component.text)
                    preferredTint(component.preferredTint)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is AuthorComponent -> {
                authorComponentEpoxyModel {
                    id(component.id)
                    // The author model's authors attribute is filled from the component's text
                    // field.
                    authors(component.text)
                    preferredTint(component.preferredTint)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is PublishedDateComponent -> {
                publishedDateComponentEpoxyModel {
                    id(component.id)
                    date(component.date)
                    preferredTint(component.preferredTint)
                    // Unlike the other content-bearing models, contentType and duration here come
                    // from componentUIState rather than from a content object. Duration is passed
                    // without a toLong() conversion.
                    contentType(component.componentUIState.contentType)
                    durationInSeconds(component.componentUIState.durationInSeconds)
                    lastKnownElapsedTimeInSeconds(component.componentUIState.lastKnownElapsedTimeInSeconds)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is EventDateComponent -> {
                eventDateComponentEpoxyModel {
                    id(component.id)
                    date(component.date)
                    preferredTint(component.preferredTint)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is MinimisedCollectionComponent -> {
                // Title and caption are the text parts of the component's title and subtitle
                // objects; their tints are not passed on.
                minimisedCollectionComponentEpoxyModel {
                    id(component.id)
                    title(component.title?.text)
                    caption(component.subtitle?.text)
                    isSelected(component.componentUIState.isSelected)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is CollectionComponent -> {
                collectionComponentEpoxyModel {
                    id(component.id)
                    // Prefers the square image source and falls back to getFirstImageUrl() with no
                    // key when the square lookup returns null. With no image at all, both lookups
                    // give null.
                    imageUrl(
                        component.image?.getFirstImageUrl(SourceKey.Square)
                            ?: component.image?.getFirstImageUrl()
                    )
                    title(component.title?.text)
                    titlePreferredTint(component.title?.preferredTint)
                    subtitle(component.subtitle?.text)
                    subtitlePreferredTint(component.subtitle?.preferredTint)
                    // Only the button's link type is passed, not its text or URL.
                    buttonActionType(component.button?.contentLink?.type)
                    isUpdatingFollowStatus(component.componentUIState.isUpdatingFollowStatus)
                    isFollowing(component.componentUIState.isFollowing)
                    isSelected(component.componentUIState.isSelected)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is SearchComponent -> {
                searchComponentEpoxyModel {
                    id(component.id)
                    // The search field's hint is the placeholder's text, or null when there is no
                    // placeholder.
                    searchHint(component.placeholder?.text)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is SearchResultsComponent -> {
                // The results container produces no model of its own. Each child is rendered with
                // the default span arguments, so results get no column share even when the
                // container sits inside a category. A null content list renders nothing.
                component.content?.forEach { child ->
                    renderComponentModel(component = child)
                }
            }
            is SearchResultContentComponent -> {
                // The label text comes from the first label, but its tint comes from the
                // collection's preferredTint.
                searchResultComponentEpoxyModel {
                    id(component.id)
                    label(component.labels?.firstOrNull()?.text)
                    labelPreferredTint(component.collection?.preferredTint)
                    title(component.content?.title)
                    caption(component.content?.excerpt)
                    contentType(component.content?.type)
                    publishedAt(component.content?.publishedAt)
                    durationInSeconds(component.content?.durationInSeconds?.toLong())
                    imageUrl(component.content?.getFirstImageUrl(SourceKey.Square))
                    contentId(component.content?.id)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is ActionComponent -> {
                // Reminder state comes from componentUIState, and the button's text, URL and type
                // come from action.contentLink.
                actionComponentEpoxyModel {
                    id(component.id)
                    buttonText(component.action?.contentLink?.text)
                    contentLinkUrl(component.action?.contentLink?.url)
                    contentLinkType(component.action?.contentLink?.type)
                    isAddedToReminder(component.componentUIState.isAddedToReminder)
                    isUpdatingReminderStatus(component.componentUIState.isUpdatingReminderStatus)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is CollectionSectionHeaderComponent -> {
                collectionSectionHeaderComponentEpoxyModel {
                    id(component.id)
                    title(component.text)
                    preferredTint(component.preferredTint)
                    // component.action is read without a safe call, so it is non-null on this
                    // type, though its contentLink may be null. The audio URL, content id, type
                    // and title below come from componentUIState rather than from a content
                    // object.
                    imageUrl(component.action.contentLink?.imageUrl)
                    isAddedToPlaylist(component.componentUIState.isAddedToPlaylist)
                    isUpdatingPlaylistStatus(component.componentUIState.isUpdatingPlaylistStatus)
                    contentLinkUrl(component.action.contentLink?.url)
                    audioUrl(component.componentUIState.audioUrl)
                    contentId(component.componentUIState.contentId)
                    contentType(component.componentUIState.contentType)
                    contentTitle(component.componentUIState.contentTitle)
                    componentId(component.id)
                    isPodcastDownloaded(component.componentUIState.isPodcastDownloaded)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is BackStageInfoComponent -> {
                backstageInfoComponentEpoxyModel {
                    id(component.id)
                    // The backstage info object is passed whole to the model.
                    backstageInfo(component.backstageInfo)
                    preferredTint(component.preferredTint)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is TextComponent -> {
                // The text model is built with only its id, title, tint and optional span
                // override; it gets no componentId or listener.
                textComponentEpoxyModel {
                    id(component.id)
                    title(component.title)
                    preferredTint(component.preferredTint)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is RedirectButtonComponent -> {
                // Text and anchor are read directly from the component, while URL, type and icon
                // id come from its contentLink. A missing contentLink leaves those three null.
                redirectButtonComponentEpoxyModel {
                    id(component.id)
                    text(component.text)
                    anchor(component.anchor)
                    contentLinkUrl(component.contentLink?.url)
                    contentLinkType(component.contentLink?.type)
                    iconId(component.contentLink?.icon?.id)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is ScheduledShowComponent -> {
                // Time, title and subtitle are passed as plain values, and the link's type and URL
                // are read null-safely from contentLink.
                scheduledShowComponentEpoxyModel {
                    id(component.id)
                    timeText(component.time)
                    titleText(component.title)
                    subTitleText(component.subtitle)
                    preferredTint(component.preferredTint)
                    contentLinkType(component.contentLink?.type)
                    contentLinkUrl(component.contentLink?.url)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }

            is DateSectionHeaderComponent -> {
                // The date section header carries text and tint only, plus the usual id, listener
                // and optional span override.
                dateSectionHeaderComponentEpoxyModel {
                    id(component.id)
                    text(component.text)
                    preferredTint(component.preferredTint)
                    componentId(component.id)
                    listener(listener)
                    if (shouldOverrideSpanSize) {
                        spanSizeOverride { totalSpanCount, _, _ ->
                            totalSpanCount.div(columnCount)
                        }
                    }
                }
            }
            is LoadingComponent -> {
                // The loading model carries only its id and never gets a span override, even
                // inside a category.
                loadingComponentEpoxyModel {
                    id(component.id)
                }
            }
            else -> Timber.tag(TAG).e("Unsupported component type: ${component.type}")
        }
    }

}
