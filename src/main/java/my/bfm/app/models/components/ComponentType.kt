/*
 * Maps each component type string in JSON to a Kotlin constant through Gson's @SerializedName, so
 * the JSON value, not the constant's name, decides the match. Several constants are named
 * differently from their key, such as "ad" to Ads and "placeholder" to PlaceHolder.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName

/**
 * Renaming a constant leaves parsing unchanged as long as its annotation stays, but editing an
 * annotation string changes which JSON value selects that constant.
 */
enum class ComponentType {
    @SerializedName("hero") Hero,
    @SerializedName("ad") Ads,
    @SerializedName("on_air") OnAir,
    @SerializedName("post") Post,
    @SerializedName("carousel") Carousel,
    @SerializedName("micro_post") MicroPost,
    @SerializedName("event_post") EventPost,
    @SerializedName("section_header") SectionHeader,
    @SerializedName("minimised_post") MinimisedPost,
    @SerializedName("tabs") Tabs,
    @SerializedName("record") Record,
    @SerializedName("collection") Collection,
    @SerializedName("search") Search,
    @SerializedName("category") Category,
    @SerializedName("minimised_collection") MinimisedCollection,
    @SerializedName("search_results") SearchResults,
    @SerializedName("search_result_content") SearchResultContent,
    @SerializedName("text") Text,
    @SerializedName("list_header") ListHeader,
    @SerializedName("podcast_header") PodcastHeader,
    @SerializedName("video_header") VideoHeader,
    @SerializedName("event_header") EventHeader,
    @SerializedName("article_header") ArticleHeader,
    @SerializedName("placeholder") PlaceHolder,
    @SerializedName("web_view") WebView,
    @SerializedName("title") Title,
    @SerializedName("author") Author,
    @SerializedName("published_date") PublishedDate,
    @SerializedName("event_date") EventDate,
    @SerializedName("collection_section_header") CollectionSectionHeader,
    @SerializedName("backstage_info") BackstageInfo,
    @SerializedName("action") Action,
    @SerializedName("redirect_button") RedirectButton,
    @SerializedName("ranking_post") RankingPost,
    @SerializedName("scheduled_show") ScheduledShow,
    @SerializedName("date_section_header") DateSectionHeader,
    Loading;

}
