/*
 * Turns a JSON object for a polymorphic Component into its concrete subclass by reading its "type"
 * field and branching on the resulting ComponentType. Gson invokes deserialize wherever this
 * adapter is registered for Component. Each call parses the type with a plain Gson, then builds a
 * second Gson that has this same adapter registered and reads the whole object as the matching
 * subclass. Because that second Gson knows this adapter, Component-typed fields inside the
 * subclasses come back through deserialize, so nested components are resolved recursively. Objects
 * whose type is missing or unlisted yield null rather than an error.
 */
package my.bfm.app.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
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
import my.bfm.app.models.components.ComponentType
import my.bfm.app.models.components.DateSectionHeaderComponent
import my.bfm.app.models.components.EventDateComponent
import my.bfm.app.models.components.EventHeaderComponent
import my.bfm.app.models.components.EventPostComponent
import my.bfm.app.models.components.HeroComponent
import my.bfm.app.models.components.ListHeaderComponent
import my.bfm.app.models.components.MicroPostComponent
import my.bfm.app.models.components.MinimisedCollectionComponent
import my.bfm.app.models.components.MinimisedPostComponent
import my.bfm.app.models.components.OnAirComponent
import my.bfm.app.models.components.PlaceholderComponent
import my.bfm.app.models.components.PodcastHeaderComponent
import my.bfm.app.models.components.PostComponent
import my.bfm.app.models.components.PublishedDateComponent
import my.bfm.app.models.components.RankingPostComponent
import my.bfm.app.models.components.RecordComponent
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
import java.lang.reflect.Type

/**
 * The type argument is Component? because deserialize returns null for unrecognised objects, so
 * lists that Gson fills through this adapter can hold null entries.
 */
class ComponentDeserializer : JsonDeserializer<Component?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Component? {
        // Return null if json is null
        if (json == null) {
            return null
        }

        // asJsonObject throws IllegalStateException when the element is a JSON array or primitive,
        // so such input fails here instead of reaching the type lookup.
        val jsonObject = json.asJsonObject

        // Return null if jsonObject is null
        if (jsonObject == null) {
            return null
        }

        // A missing "type" key gives a null element, which Gson turns into a null type. A string
        // that matches no ComponentType constant is also read as null by Gson's enum handling.
        // Both cases fall through to the else arm below. A plain Gson is enough here because only
        // the enum is read.
        val type = Gson().fromJson(jsonObject.get("type"), ComponentType::class.java)

        // Register adapters
        val gsonBuilder = GsonBuilder()
        // registerTypeAdapter binds only the exact Component type. The concrete subclasses
        // requested below are therefore read by Gson's reflective adapter instead of re-entering
        // this method, while fields declared as Component inside them are routed back here.
        gsonBuilder.registerTypeAdapter(Component::class.java, this)
        val gson = gsonBuilder.create()

        // Deserialize based on the type
        return when (type) {
            // Each arm reads the same whole object, type field included, into the class paired
            // with its constant. For example, an object whose type parses to ComponentType.Hero
            // becomes a HeroComponent. JSON fields that the chosen class does not declare are
            // ignored by Gson.
            ComponentType.Ads -> gson.fromJson(jsonObject, AdComponent::class.java)
            ComponentType.Hero -> gson.fromJson(jsonObject, HeroComponent::class.java)
            ComponentType.OnAir -> gson.fromJson(jsonObject, OnAirComponent::class.java)
            ComponentType.Post -> gson.fromJson(jsonObject, PostComponent::class.java)
            ComponentType.Carousel -> gson.fromJson(jsonObject, CarouselComponent::class.java)
            ComponentType.EventPost -> gson.fromJson(jsonObject, EventPostComponent::class.java)
            ComponentType.SectionHeader -> gson.fromJson(
                jsonObject,
                SectionHeaderComponent::class.java
            )

            ComponentType.MicroPost -> gson.fromJson(jsonObject, MicroPostComponent::class.java)
            ComponentType.MinimisedPost -> gson.fromJson(
                jsonObject,
                MinimisedPostComponent::class.java
            )

            ComponentType.Tabs -> gson.fromJson(jsonObject, TabsComponent::class.java)
            ComponentType.Record -> gson.fromJson(jsonObject, RecordComponent::class.java)
            ComponentType.Collection -> gson.fromJson(jsonObject, CollectionComponent::class.java)
            ComponentType.Category -> gson.fromJson(jsonObject, CategoryComponent::class.java)
            ComponentType.Search -> gson.fromJson(jsonObject, SearchComponent::class.java)
            ComponentType.MinimisedCollection -> gson.fromJson(
                jsonObject,
                MinimisedCollectionComponent::class.java
            )

            ComponentType.SearchResults -> gson.fromJson(
                jsonObject,
                SearchResultsComponent::class.java
            )

            ComponentType.SearchResultContent -> gson.fromJson(
                jsonObject,
                SearchResultContentComponent::class.java
            )

            ComponentType.Text -> gson.fromJson(jsonObject, TextComponent::class.java)
            ComponentType.PodcastHeader -> gson.fromJson(
                jsonObject,
                PodcastHeaderComponent::class.java
            )

            ComponentType.VideoHeader -> gson.fromJson(jsonObject, VideoHeaderComponent::class.java)
            ComponentType.EventHeader -> gson.fromJson(jsonObject, EventHeaderComponent::class.java)
            // The constant ArticleHeader pairs with ArticlesHeaderComponent; the names differ, so
            // renaming either means updating this pairing by hand.
            ComponentType.ArticleHeader -> gson.fromJson(
                jsonObject,
                ArticlesHeaderComponent::class.java
            )

            // PlaceHolder pairs with PlaceholderComponent despite the differing capitalisation.
            ComponentType.PlaceHolder -> gson.fromJson(jsonObject, PlaceholderComponent::class.java)
            ComponentType.WebView -> gson.fromJson(jsonObject, WebViewComponent::class.java)
            ComponentType.Title -> gson.fromJson(jsonObject, TitleComponent::class.java)
            ComponentType.Author -> gson.fromJson(jsonObject, AuthorComponent::class.java)
            ComponentType.PublishedDate -> gson.fromJson(
                jsonObject,
                PublishedDateComponent::class.java
            )

            ComponentType.EventDate -> gson.fromJson(jsonObject, EventDateComponent::class.java)
            ComponentType.CollectionSectionHeader -> gson.fromJson(
                jsonObject,
                CollectionSectionHeaderComponent::class.java
            )

            // BackstageInfo pairs with BackStageInfoComponent; the capitalisation differs between
            // the two names.
            ComponentType.BackstageInfo -> gson.fromJson(
                jsonObject,
                BackStageInfoComponent::class.java
            )

            ComponentType.Action -> gson.fromJson(jsonObject, ActionComponent::class.java)
            ComponentType.ListHeader -> gson.fromJson(jsonObject, ListHeaderComponent::class.java)
            ComponentType.RedirectButton -> gson.fromJson(
                jsonObject,
                RedirectButtonComponent::class.java
            )

            ComponentType.RankingPost -> gson.fromJson(jsonObject, RankingPostComponent::class.java)
            ComponentType.ScheduledShow -> gson.fromJson(
                jsonObject,
                ScheduledShowComponent::class.java
            )

            // This is the last mapped constant. Any ComponentType without a branch, like a null
            // type, reaches the else arm and yields null, so a new constant needs its own branch
            // here to be built.
            ComponentType.DateSectionHeader -> gson.fromJson(
                jsonObject,
                DateSectionHeaderComponent::class.java
            )

            else -> null
        }
    }
}
