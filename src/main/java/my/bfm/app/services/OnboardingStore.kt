/*
 * Wraps the onboarding API calls in Result values, so exceptions thrown inside each call come back
 * as Failure instead of propagating. The four interest and show methods share one path: call the
 * API, fail with InvalidData when no body arrives, refresh pagination from the "next" and "anchor"
 * headers when the body is a PaginatedModel, and map unsuccessful responses through
 * NetworkRequestManager. Thrown exceptions are sorted by type into DataSerialization, Network or
 * BadRequest codes. The post-sign-in check differs: it parses its result from a response header,
 * and every failure branch returns a Failure holding a new, empty Exception.
 */
package my.bfm.app.services

import com.google.gson.Gson
import com.google.gson.JsonParseException
import javax.inject.Inject
import javax.inject.Singleton
import my.bfm.app.api.OnboardingApi
import my.bfm.app.models.AppError
import my.bfm.app.models.PaginatedModel
import my.bfm.app.models.PostSignInCheck
import my.bfm.app.models.Result
import my.bfm.app.models.Subscription
import my.bfm.app.models.event.NoInternetConnection
import my.bfm.app.utils.guard
import my.bfm.app.utils.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * One shared instance serves all callers, so the Gson field below is shared too.
 */
@Singleton
class OnboardingStore @Inject constructor(private val api: OnboardingApi, private val networkRequestManager: NetworkRequestManager) {

    /**
     * Used only by performPostSignInCheck, to turn the JSON header into a PostSignInCheck.
     */
    private val gson = Gson()

    suspend fun fetchExistingInterests(): Result<List<Subscription>> {
        return try {
            val response = api.fetchExistingInterests()
            if (response.isSuccessful) {
                // The guard block contains a return, so it ends the whole function with an
                // InvalidData failure and none of the later steps run.
                val body = response.body().guard {
                    return Result.Failure(AppError(AppError.Code.InvalidData))
                }
                // Widening to Any lets the PaginatedModel type check compile whatever type the API
                // declares for the body.
                val model: Any = body
                // A paginated body takes its next and anchor cursors from the response headers,
                // and either header is null when the server leaves it out.
                if (model is PaginatedModel) {
                    Result.Success(
                        model.updatePaginatedModel(
                            response.headers()["next"],
                            response.headers()["anchor"]
                        ) as List<Subscription>
                    )
                } else {
                    Result.Success(body)
                }
            } else {
                // Non-2xx responses are handed to NetworkRequestManager, which builds the AppError
                // from the response.
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: java.lang.Exception) {
            // Checked top to bottom: parse errors become DataSerialization, lost connectivity
            // becomes Network, and anything else becomes BadRequest.
            when (e) {
                is JsonParseException ->
                    Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection ->
                    Result.Failure(AppError(AppError.Code.Network, e))
                else ->
                    Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }
    }

    /**
     * Sends the given ids as {"id":[...]}. For example, ids ["a","b"] gives {"id":["a","b"]}, and
     * an empty list sends {"id":[]}.
     */
    suspend fun updateInterests(ids: List<String>): Result<Unit> {
        val jsonObject = JSONObject().also { json ->
            json.put("id", JSONArray(ids))
        }
        return try {
            // The JSON object is converted to a request body before the call, so an error in that
            // conversion is also caught below.
            val response = api.updateInterests(jsonObject.toRequestBody())
            if (response.isSuccessful) {
                val body = response.body().guard {
                    return Result.Failure(AppError(AppError.Code.InvalidData))
                }
                val model: Any = body
                if (model is PaginatedModel) {
                    Result.Success(
                        model.updatePaginatedModel(
                            response.headers()["next"],
                            response.headers()["anchor"]
                        ) as Unit
                    )
                } else {
                    Result.Success(body)
                }
            } else {
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: java.lang.Exception) {
            when (e) {
                is JsonParseException ->
                    Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection ->
                    Result.Failure(AppError(AppError.Code.Network, e))
                else ->
                    Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }
    }

    /**
     * Follows the same steps as fetchExistingInterests, but calls the shows endpoint.
     */
    suspend fun fetchExistingShows(): Result<List<Subscription>> {
        return try {
            val response = api.fetchExistingShows()
            if (response.isSuccessful) {
                val body = response.body().guard {
                    return Result.Failure(AppError(AppError.Code.InvalidData))
                }
                val model: Any = body
                if (model is PaginatedModel) {
                    Result.Success(
                        model.updatePaginatedModel(
                            response.headers()["next"],
                            response.headers()["anchor"]
                        ) as List<Subscription>
                    )
                } else {
                    Result.Success(body)
                }
            } else {
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: java.lang.Exception) {
            when (e) {
                is JsonParseException ->
                    Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection ->
                    Result.Failure(AppError(AppError.Code.Network, e))
                else ->
                    Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }
    }

    /**
     * Follows the same steps as updateInterests, but posts the ids to the shows endpoint.
     */
    suspend fun updateShows(ids: List<String>): Result<Unit> {
        val jsonObject = JSONObject().also { json ->
            json.put("id", JSONArray(ids))
        }
        return try {
            val response = api.updateShows(jsonObject.toRequestBody())
            if (response.isSuccessful) {
                val body = response.body().guard {
                    return Result.Failure(AppError(AppError.Code.InvalidData))
                }
                val model: Any = body
                if (model is PaginatedModel) {
                    Result.Success(
                        model.updatePaginatedModel(
                            response.headers()["next"],
                            response.headers()["anchor"]
                        ) as Unit
                    )
                } else {
                    Result.Success(body)
                }
            } else {
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: java.lang.Exception) {
            when (e) {
                is JsonParseException ->
                    Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection ->
                    Result.Failure(AppError(AppError.Code.Network, e))
                else ->
                    Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }
    }

    suspend fun performPostSignInCheck(destination: String?): Result<PostSignInCheck> {
        return try {
            // A null destination is passed to the API unchanged.
            val response = api.postSignInCheck(destination)
            if (response.isSuccessful) {
                // The check result is delivered as JSON in the "next" response header
                val item: PostSignInCheck? =
                    gson.fromJson(
                        response.headers()["next"],
                        PostSignInCheck::class.java
                    )
                // Gson returns null when the header is missing, so a missing header ends as a
                // Failure rather than a crash. Malformed JSON throws instead and is caught below.
                if (item != null) {
                    item.asSuccess()
                } else {
                    Result.Failure(Exception())
                }
            } else {
                // Unlike the other methods, an unsuccessful response is not passed to
                // NetworkRequestManager, so no error code is attached.
                Result.Failure(Exception())
            }
        } catch (e: Exception) {
            // Any exception, including a Gson parse error, is replaced by a new, empty Exception.
            Result.Failure(Exception())
        }
    }
}
