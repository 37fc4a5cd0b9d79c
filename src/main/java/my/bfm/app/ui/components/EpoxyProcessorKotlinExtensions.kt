/*
 * Adds one builder-style extension to Epoxy's ModelCollector for each component model, so
 * model-building code can write a call like textComponentEpoxyModel { ... } instead of creating
 * and adding the model by hand. Every function takes the same path: create a fresh instance of the
 * generated underscore-suffixed model class, run the caller's lambda on it through its builder
 * interface, then pass it to the collector's add. Nothing is kept between calls, so each call
 * yields exactly one new model, and the caller's call order is the order in which models reach
 * add.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.ModelCollector

//region Kotlin Extensions
//region Model Overloads
fun ModelCollector.actionComponentEpoxyModel(
  modelInitializer: ActionComponentEpoxyModelBuilder.() -> Unit
) {
  // apply runs the lambda with the new model as receiver and then returns that same instance, so
  // add receives it fully configured; because the lambda's receiver is typed as the builder
  // interface, this compiles only while the underscore class is a subtype of
  // ActionComponentEpoxyModelBuilder.
  add(ActionComponentEpoxyModel_().apply(modelInitializer))
}
/**
 * The function returns Unit and keeps no reference to the model, so everything the model needs,
 * including any id the collector expects, has to be set inside the lambda before add runs.
 */
fun ModelCollector.adComponentEpoxyModel(
  modelInitializer: AdComponentEpoxyModelBuilder.() -> Unit
) {
  // If the lambda throws, apply never returns and add is skipped, so no half-configured model
  // reaches the collector.
  add(AdComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.articleHeaderComponentEpoxyModel(
  modelInitializer: ArticleHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(ArticleHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.authorComponentEpoxyModel(
  modelInitializer: AuthorComponentEpoxyModelBuilder.() -> Unit
) {
  add(AuthorComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.backstageInfoComponentEpoxyModel(
  modelInitializer: BackstageInfoComponentEpoxyModelBuilder.() -> Unit
) {
  add(BackstageInfoComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.categorySectionHeaderComponentEpoxyModel(
  modelInitializer: CategorySectionHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(CategorySectionHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.collectionComponentEpoxyModel(
  modelInitializer: CollectionComponentEpoxyModelBuilder.() -> Unit
) {
  add(CollectionComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.collectionSectionHeaderComponentEpoxyModel(
  modelInitializer: CollectionSectionHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(CollectionSectionHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.dateSectionHeaderComponentEpoxyModel(
  modelInitializer: DateSectionHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(DateSectionHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.eventDateComponentEpoxyModel(
  modelInitializer: EventDateComponentEpoxyModelBuilder.() -> Unit
) {
  add(EventDateComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.eventHeaderComponentEpoxyModel(
  modelInitializer: EventHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(EventHeaderComponentEpoxyModel_().apply(modelInitializer))
}
/**
 * Named without the EpoxyModel suffix the neighbouring functions carry, as are microPostComponent
 * and rankingPostComponent; call sites must use these names exactly.
 */
fun ModelCollector.eventPostComponent(
  modelInitializer: EventPostComponentEpoxyModelBuilder.() -> Unit
) {
  add(EventPostComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.heroComponentEpoxyModel(
  modelInitializer: HeroComponentEpoxyModelBuilder.() -> Unit
) {
  add(HeroComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.listHeaderComponentEpoxyModel(
  modelInitializer: ListHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(ListHeaderComponentEpoxyModel_().apply(modelInitializer))
}
/**
 * An empty lambda is allowed: the model is still added, with whatever defaults its generated class
 * holds.
 */
fun ModelCollector.loadingComponentEpoxyModel(
  modelInitializer: LoadingComponentEpoxyModelBuilder.() -> Unit
) {
  add(LoadingComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.microPostComponent(
  modelInitializer: MicroPostComponentEpoxyModelBuilder.() -> Unit
) {
  add(MicroPostComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.minimisedCollectionComponentEpoxyModel(
  modelInitializer: MinimisedCollectionComponentEpoxyModelBuilder.() -> Unit
) {
  add(MinimisedCollectionComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.minimisedPostComponentEpoxyModel(
  modelInitializer: MinimisedPostComponentEpoxyModelBuilder.() -> Unit
) {
  add(MinimisedPostComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.onAirComponentEpoxyModel(
  modelInitializer: OnAirComponentEpoxyModelBuilder.() -> Unit
) {
  add(OnAirComponentEpoxyModel_().apply(modelInitializer))
}
/**
 * Calling this twice in one build adds two separate instances; nothing here merges or deduplicates
 * models.
 */
fun ModelCollector.placeholderComponentEpoxyModel(
  modelInitializer: PlaceholderComponentEpoxyModelBuilder.() -> Unit
) {
  add(PlaceholderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.podcastHeaderComponentEpoxyModel(
  modelInitializer: PodcastHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(PodcastHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.postComponentEpoxyModel(
  modelInitializer: PostComponentEpoxyModelBuilder.() -> Unit
) {
  add(PostComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.publishedDateComponentEpoxyModel(
  modelInitializer: PublishedDateComponentEpoxyModelBuilder.() -> Unit
) {
  add(PublishedDateComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.rankingPostComponent(
  modelInitializer: RankingPostComponentEpoxyModelBuilder.() -> Unit
) {
  add(RankingPostComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.redirectButtonComponentEpoxyModel(
  modelInitializer: RedirectButtonComponentEpoxyModelBuilder.() -> Unit
) {
  add(RedirectButtonComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.scheduledShowComponentEpoxyModel(
  modelInitializer: ScheduledShowComponentEpoxyModelBuilder.() -> Unit
) {
  add(ScheduledShowComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.searchComponentEpoxyModel(
  modelInitializer: SearchComponentEpoxyModelBuilder.() -> Unit
) {
  // The model goes straight to add with no checks here, so any validation of its attributes
  // happens in the model class or the collector.
  add(SearchComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.searchResultComponentEpoxyModel(
  modelInitializer: SearchResultComponentEpoxyModelBuilder.() -> Unit
) {
  add(SearchResultComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.sectionHeaderComponentEpoxyModel(
  modelInitializer: SectionHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(SectionHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.tabsComponentEpoxyModel(
  modelInitializer: TabsComponentEpoxyModelBuilder.() -> Unit
) {
  add(TabsComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.textComponentEpoxyModel(
  modelInitializer: TextComponentEpoxyModelBuilder.() -> Unit
) {
  add(TextComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.titleComponentEpoxyModel(
  modelInitializer: TitleComponentEpoxyModelBuilder.() -> Unit
) {
  add(TitleComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.videoHeaderComponentEpoxyModel(
  modelInitializer: VideoHeaderComponentEpoxyModelBuilder.() -> Unit
) {
  add(VideoHeaderComponentEpoxyModel_().apply(modelInitializer))
}
fun ModelCollector.webViewComponentEpoxyModel(
  modelInitializer: WebViewComponentEpoxyModelBuilder.() -> Unit
) {
  // Like every function above, the only work is construct, configure, add; adding a component
  // means adding a matching function with its builder type and underscore class.
  add(WebViewComponentEpoxyModel_().apply(modelInitializer))
}
//endregion
//endregion
