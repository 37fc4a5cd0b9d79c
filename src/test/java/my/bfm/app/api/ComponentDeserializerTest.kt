/*
 * Checks how a Page JSON body becomes model objects through the same Gson converter that the app's
 * Retrofit uses. parsePage builds a throwaway Retrofit only to obtain that converter, then
 * converts the string as an application/json body. The test checks that components are picked by
 * their type field, that nested carousel items parse, that dates are read and that unknown types
 * keep their slot as null instead of failing the whole page.
 */
package my.bfm.app.api

import my.bfm.app.di.NetworkModule
import my.bfm.app.models.Page
import my.bfm.app.models.components.CarouselComponent
import my.bfm.app.models.components.ComponentType
import my.bfm.app.models.components.HeroComponent
import my.bfm.app.models.components.MicroPostComponent
import my.bfm.app.models.components.TitleComponent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class ComponentDeserializerTest {

    // Parsed through the converter that NetworkModule gives Retrofit.
    private fun parsePage(json: String): Page {
        // The base URL is never requested; Retrofit only needs one in order to build.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(NetworkModule().provideGsonConverterFactory()).build()
        // No annotations are passed, so the converter is chosen by the Page type alone.
        val converter = retrofit.responseBodyConverter<Page>(Page::class.java, arrayOf())
        return converter.convert(json.toResponseBody("application/json".toMediaType()))!!
    }

    @Test
    fun pageComponentsParseByTypeAndUnknownTypesAreSkipped() {
        val page = parsePage(
            """{"id":"home","title":"Home","nextPageUrl":"pages/home?cursor=2","components":[
              {"id":"h1","type":"hero","published_at":"2024-05-06T07:00:00Z",
               "content":{"id":"ep-1","type":"podcast","title":"Episode one"},"collection":{"id":"show-1","name":"Morning"}},
              {"id":"x1","type":"not_a_component"},
              {"id":"c1","type":"carousel","style":"small","items":[
                {"id":"m1","type":"micro_post","content":{"id":"ep-2","title":"Episode two"}},
                {"id":"m2","type":"mystery"}]},
              {"id":"t1","type":"title","text":"Hello"}]}"""
        )
        assertEquals("Home", page.title)
        assertEquals("pages/home?cursor=2", page.nextPageUrl)
        val components = page.components!!
        // The count is four, not three: the unknown x1 stays in the list as null, so each index
        // still matches the JSON order.
        assertEquals(4, components.size)
        val hero = components[0] as HeroComponent
        assertEquals(ComponentType.Hero, hero.type)
        assertEquals("Episode one", hero.content?.title)
        assertEquals("Morning", hero.collection?.name)
        // published_at is compared as milliseconds since the epoch, which checks that the trailing
        // Z is read as UTC and not as the device's zone.
        assertEquals(1714978800000L, hero.publishedAt?.time)
        assertEquals(null, components[1])
        val carousel = components[2] as CarouselComponent
        assertEquals("ep-2", (carousel.items!![0] as MicroPostComponent).content?.id)
        // An unknown type nested in a carousel's items becomes null in the same way as one at page
        // level.
        assertEquals(null, carousel.items!![1])
        assertTrue(components[3] is TitleComponent)
        assertEquals("Hello", (components[3] as TitleComponent).text)
    }
}
