/*
 * Each backend call runs through request, which awaits the Retrofit call and turns the outcome
 * into Result.Success or Result.Failure, so exceptions thrown by the call reach callers as
 * failures. launchRequest, getModel and safeApiCall are plain aliases of request, and asSuccess
 * wraps a value already at hand. A paginated body gets its next page link and query anchor from
 * the response headers before it is returned.
 */
package my.bfm.app.services

import com.google.gson.JsonParseException
import my.bfm.app.models.AppError
import my.bfm.app.models.PaginatedModel
import my.bfm.app.models.Result
import my.bfm.app.models.event.NoInternetConnection
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs backend calls and turns each outcome into a [Result]: a 2xx response with a body is a
 * success, anything else a failure carrying an [AppError].
 */
class NetworkRequestManager {

    /**
     * The error for a response that is not 2xx; the HttpException keeps its status and message.
     */
    fun getAppError(response: Response<*>): AppError =
        AppError(AppError.Code.BadRequest, HttpException(response))

    /**
     * Example: a 200 with a body gives Success(body); a 404 gives Failure with BadRequest around
     * an HttpException; a thrown JsonParseException gives Failure with DataSerialization.
     */
    suspend fun <T> request(block: suspend () -> Response<T>): Result<T> {
        return try {
            val response = block()
            if (response.isSuccessful) {
                // Retrofit yields a null body for empty replies such as 204 even when successful,
                // so that case fails as InvalidData instead of succeeding with null.
                val body = response.body() ?: return Result.Failure(AppError(AppError.Code.InvalidData))
                // Update the reference to the next page if the response contains the necessary metadata
                @Suppress("UNCHECKED_CAST")
                Result.Success(
                    if (body is PaginatedModel) body.updatePaginatedModel(
                        nextPageUrl = response.headers()["next"],
                        nextQueryAnchor = response.headers()["anchor"],
                    ) as T else body
                )
            } else {
                Result.Failure(getAppError(response))
            }
        } catch (e: Exception) {
            // Any exception other than these two, other IOExceptions included, is classed
            // BadRequest.
            when (e) {
                is JsonParseException -> AppError(AppError.Code.DataSerialization, e)
                is NoInternetConnection -> AppError(AppError.Code.Network, e)
                else -> AppError(AppError.Code.BadRequest, e)
            }.let { Result.Failure(it) }
        }
    }

    /**
     * Same behaviour as request under another name; getModel below likewise.
     */
    suspend fun <T> launchRequest(block: suspend () -> Response<T>): Result<T> = request(block)

    suspend fun <T> getModel(block: suspend () -> Response<T>): Result<T> = request(block)
}

/**
 * Top-level form of request that takes the manager as an argument.
 */
suspend fun <T> safeApiCall(
    networkRequestManager: NetworkRequestManager,
    block: suspend () -> Response<T>
): Result<T> = networkRequestManager.request(block)

/**
 * Wraps a value already at hand as a success, for paths that need no request.
 */
fun <T> T.asSuccess(): Result<T> = Result.Success(this)
