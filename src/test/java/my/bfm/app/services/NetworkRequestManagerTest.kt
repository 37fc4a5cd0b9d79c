/*
 * Calls NetworkRequestManager directly with hand-built Retrofit responses inside runBlocking, so
 * no server is involved. The run helper wraps request, errorCode unwraps the AppError of a
 * Failure, and page builds a Page with chosen pagination fields. The tests cover success with and
 * without pagination headers, empty 2xx bodies, non-2xx statuses and thrown exceptions. A last
 * test checks that the other three entry points map results the same way.
 */
package my.bfm.app.services

import com.google.gson.JsonParseException
import java.io.EOFException
import kotlinx.coroutines.runBlocking
import my.bfm.app.models.AppError
import my.bfm.app.models.Page
import my.bfm.app.models.Result
import my.bfm.app.models.event.NoInternetConnection
import okhttp3.Headers.Companion.headersOf
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * How NetworkRequestManager turns a backend response or a thrown exception into a Result: every
 * store's success and error handling rests on this mapping.
 */
class NetworkRequestManagerTest {

    private val manager = NetworkRequestManager()

    /**
     * Only nextPageUrl and anchor vary, because they are the fields the header tests look at.
     */
    private fun page(nextPageUrl: String? = null, anchor: String? = null) =
        Page("home", null, "Home", emptyList(), nextPageUrl, anchor)

    /**
     * runBlocking makes the suspend call synchronous, so each assertion sees a finished Result.
     */
    private fun <T> run(block: suspend () -> Response<T>): Result<T> = runBlocking { manager.request(block) }

    /**
     * Throws ClassCastException, and so fails the test, if the result is a Success or its error is
     * not an AppError.
     */
    private fun Result<*>.errorCode(): AppError.Code = ((this as Result.Failure).error as AppError).code

    @Test
    fun `2xx with a body is a success, a paginated body takes the next and anchor headers`() {
        // The next and anchor headers fill the Page's pagination fields, which the body left null.
        val paged = run { Response.success(page(), headersOf("next", "pages/home?page=2", "anchor", "c7")) }
        val value = (paged as Result.Success).value
        assertEquals("pages/home?page=2", value.nextPageUrl)
        assertEquals("c7", value.anchor)

        // Without the headers the body's own values stay
        val unpaged = run { Response.success(page(nextPageUrl = "body-next", anchor = "body-anchor")) }
        assertEquals("body-next", (unpaged as Result.Success).value.nextPageUrl)
        assertEquals("body-anchor", unpaged.value.anchor)

        // A body that is not paginated is returned as it came
        val list = listOf("a", "b")
        // assertSame checks identity: a body that is not a Page must come back as the very same
        // object.
        assertSame(list, (run { Response.success(list) } as Result.Success).value)
    }

    @Test
    fun `2xx without a body is InvalidData`() {
        // Status 204 with a null body gives InvalidData even though the status is 2xx.
        assertEquals(AppError.Code.InvalidData, run { Response.success<Unit>(204, null) }.errorCode())
    }

    @Test
    fun `non-2xx is BadRequest carrying the HTTP status`() {
        // 401, 404 and 500 all give BadRequest; the status is kept inside the HttpException stored
        // as underlyingError.
        for (status in listOf(401, 404, 500)) {
            val result = run { Response.error<Page>(status, "{}".toResponseBody()) }
            val error = (result as Result.Failure).error as AppError
            assertEquals(AppError.Code.BadRequest, error.code)
            assertEquals(status, (error.underlyingError as HttpException).code())
        }
    }

    @Test
    fun `thrown exceptions map to DataSerialization, Network or BadRequest`() {
        // EOFException and IllegalStateException both go to BadRequest, covering exceptions
        // outside the JSON and no-connection kinds.
        val cases = mapOf(
            JsonParseException("bad json") to AppError.Code.DataSerialization,
            NoInternetConnection() to AppError.Code.Network,
            EOFException() to AppError.Code.BadRequest,
            IllegalStateException() to AppError.Code.BadRequest,
        )
        for ((thrown, code) in cases) {
            val result = run<Page> { throw thrown }
            assertEquals(code, result.errorCode())
            // The same exception instance is kept as underlyingError, not a wrapped copy.
            assertSame(thrown, ((result as Result.Failure).error as AppError).underlyingError)
        }
    }

    @Test
    fun `launchRequest, getModel and safeApiCall map like request`() = runBlocking {
        // The next header value n must reach nextPageUrl through each entry point.
        val ok: suspend () -> Response<Page> = { Response.success(page(), headersOf("next", "n")) }
        val offline: suspend () -> Response<Page> = { throw NoInternetConnection() }
        // Each lambda adapts one entry point, including the top-level safeApiCall, to a single
        // function type, so one loop runs them all on the same two calls.
        for (call in listOf<suspend (suspend () -> Response<Page>) -> Result<Page>>(
            { manager.launchRequest(it) }, { manager.getModel(it) }, { safeApiCall(manager, it) }
        )) {
            assertEquals("n", (call(ok) as Result.Success).value.nextPageUrl)
            assertTrue((call(offline) as Result.Failure).error.let { it is AppError && it.code == AppError.Code.Network })
        }
    }
}
