/*
 * Turns page requests into Result values: each fetchPage overload calls a Retrofit API and runs
 * the same response handling. A successful response body is returned as a Page. When that body is
 * a PaginatedModel, it first gets the "next" and "anchor" header values. Errors and thrown
 * exceptions become an AppError. generateContentShareLink builds a long Firebase Dynamic Link
 * locally, tries to shorten it, then wraps the result in a share message chosen by content type.
 */
package my.bfm.app.services

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParseException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import my.bfm.app.R
import my.bfm.app.api.PageApi
import my.bfm.app.api.SearchApi
import my.bfm.app.models.AppError
import my.bfm.app.models.ContentType
import my.bfm.app.models.Page
import my.bfm.app.models.PageIdentifier
import my.bfm.app.models.PaginatedModel
import my.bfm.app.models.Result
import my.bfm.app.models.event.NoInternetConnection
import my.bfm.app.utils.isAnyOf
import my.bfm.app.utils.toUri
import retrofit2.Response

/**
 * One instance is shared app-wide through Hilt, and it keeps no mutable state of its own, so calls
 * can overlap.
 */
@Singleton
class PageStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pageApi: PageApi,
    private val searchApi: SearchApi,
    private val networkRequestManager: NetworkRequestManager
) {

    /**
     * Picks the endpoint from the identifier, then returns Success with a Page or Failure with an
     * AppError, never throwing for any Exception raised inside the try.
     */
    suspend fun fetchPage(pageIdentifier: PageIdentifier, anchor: String?): Result<Page> {
        return try {
            // The anchor is passed to every endpoint except search, which gets only the query, so
            // a SearchResults identifier ignores the anchor.
            val response: Response<out Any> = when (pageIdentifier) {
                is PageIdentifier.Content -> pageApi.fetchContentPage(pageIdentifier.id, anchor)
                PageIdentifier.ForYou -> pageApi.fetchForYouPage(anchor)
                PageIdentifier.Home -> pageApi.fetchHomePage(anchor)
                PageIdentifier.Discover -> pageApi.fetchDiscoverPage(anchor)
                PageIdentifier.ContinueListening -> pageApi.fetchContinueListeningPage(anchor)
                PageIdentifier.Playlist -> pageApi.fetchPlaylistPage(anchor)
                PageIdentifier.OnboardingInterests -> pageApi.fetchOnboardingInterestsPage(anchor)
                PageIdentifier.OnboardingShows -> pageApi.fetchOnboardingShowsPage(anchor)
                PageIdentifier.Interests -> pageApi.fetchInterestsPage(anchor)
                is PageIdentifier.SearchResults -> searchApi.fetchSearchResults(query = pageIdentifier.query)
                is PageIdentifier.UpcomingShows -> pageApi.fetchUpcomingShows(anchor = anchor)
            }
            when {
                // A 2xx status is not enough on its own; an empty body, where body() is null,
                // still becomes an InvalidData failure.
                response.isSuccessful -> {
                    val result = response.body()
                        ?: return Result.Failure(AppError(code = AppError.Code.InvalidData))
                    // A missing header gives null for that argument. A body that is not a Page
                    // fails the cast, and that exception lands in the catch below as BadRequest.
                    return Result.Success(
                        // Update the reference to the next page if the response
                        // contains the necessary metadata
                        if (result is PaginatedModel) result.updatePaginatedModel(
                            nextPageUrl = response.headers()["next"],
                            nextQueryAnchor = response.headers()["anchor"],
                        ) as Page else result as Page
                    )
                }
                else -> Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: Exception) {
            // Gson parse errors map to DataSerialization and NoInternetConnection to Network; any
            // other exception, including a failed cast, maps to BadRequest.
            when (e) {
                is JsonParseException -> AppError(AppError.Code.DataSerialization, e)
                is NoInternetConnection -> AppError(AppError.Code.Network, e)
                else -> AppError(AppError.Code.BadRequest, e)
            }.let { Result.Failure(it) }
        }
    }

    /**
     * Runs the same success, empty-body and exception handling as the identifier overload, but
     * requests a URL given by the caller rather than picking an endpoint.
     */
    suspend fun fetchPage(url: String, anchor: String?): Result<Page> {
        return try {
            val response: Response<out Any> = pageApi.fetchPage(url, anchor)
            when {
                response.isSuccessful -> {
                    val result = response.body()
                        ?: return Result.Failure(AppError(code = AppError.Code.InvalidData))
                    return Result.Success(
                        // Update the reference to the next page if the response
                        // contains the necessary metadata
                        if (result is PaginatedModel) result.updatePaginatedModel(
                            nextPageUrl = response.headers()["next"],
                            nextQueryAnchor = response.headers()["anchor"],
                        ) as Page else result as Page
                    )
                }
                else -> Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: Exception) {
            when (e) {
                is JsonParseException -> AppError(AppError.Code.DataSerialization, e)
                is NoInternetConnection -> AppError(AppError.Code.Network, e)
                else -> AppError(AppError.Code.BadRequest, e)
            }.let { Result.Failure(it) }
        }
    }

    /**
     * Always resumes with a string, because shortening failure falls back to the long link, so
     * callers do not need to handle a shortening error.
     */
    suspend fun generateContentShareLink(
        id: String,
        contentType: ContentType?,
        webLinkUrl: String? = null,
        title: String? = null,
        description: String? = null,
        imageUri: Uri? = null,
    ): String {
        val longDynamicLink = getPageLongDynamicLink(
            id = id,
            webLinkUrl = webLinkUrl,
            title = title,
            description = description,
            imageUri = imageUri,
        )
        // suspendCoroutine bridges the Firebase Task callbacks, so the coroutine stays suspended
        // until one of the two listeners calls resume.
        return suspendCoroutine { continuation ->
            Firebase.dynamicLinks.shortLinkAsync {
                setLongLink(longDynamicLink)
            }.addOnSuccessListener { result ->
                continuation.resume(
                    appendShareMessageToDynamicLink(
                        contentType = contentType,
                        title = title,
                        dynamicLink = result.shortLink ?: longDynamicLink,
                    )
                )
            }.addOnFailureListener {
                // Fall back to the long link when shortening fails
                continuation.resume(
                    appendShareMessageToDynamicLink(
                        contentType = contentType,
                        title = title,
                        dynamicLink = longDynamicLink,
                    )
                )
            }
        }
    }

    /**
     * Assembles the long link on the device without any network call, so its result is available
     * before shortening is attempted.
     */
    private fun getPageLongDynamicLink(
        id: String,
        webLinkUrl: String? = null,
        title: String? = null,
        description: String? = null,
        imageUri: Uri? = null,
    ): Uri {
        return Firebase.dynamicLinks.dynamicLink {
            setDomainUriPrefix("https://share.example")
            setLink(
                if (webLinkUrl.isNullOrBlank()) Uri.parse("https://www.radio.example/page/$id")
                else webLinkUrl.toUri()
            )
            // The empty block still adds Android parameters, using their default values.
            androidParameters { }
            iosParameters(
                "YOUR_IOS_BUNDLE_ID"
            ) {
                setAppStoreId("YOUR_APP_STORE_ID")
            }
            // Each tag is set only when non-null, so an empty title or description is still sent
            // as an empty tag.
            socialMetaTagParameters {
                if (title != null) {
                    setTitle(title)
                }
                if (description != null) {
                    setDescription(description)
                }
                if (imageUri != null) {
                    setImageUrl(imageUri)
                }
            }
        }.uri
    }

    private fun appendShareMessageToDynamicLink(
        contentType: ContentType?,
        title: String?,
        dynamicLink: Uri,
    ): String {
        // Events use one formatted resource with the link and ignore the title.
        return if (contentType == ContentType.Event) {
            context.getString(R.string.msg_share_event, dynamicLink)

        } else if (contentType.isAnyOf(
                ContentType.Podcast,
                ContentType.Video,
                ContentType.Article)
        ) {
            // Podcast, Video and Article content gets a two-part message built into this builder;
            // every other type, including one not listed, gets the bare link.
            val shareContent = SpannableStringBuilder()

            // Template: Title of the program/episode
            val hasTitle = !title.isNullOrBlank()
            // A null or blank title skips the prefix entirely. Otherwise the title is trimmed, so
            // " Morning " is inserted as "Morning".
            if (hasTitle) {
                // The verb resource depends on the content type: Podcast gives listening, Video
                // gives watching and Article gives reading.
                val programType: CharSequence? = when (contentType) {
                    ContentType.Podcast -> context.getText(R.string.listening)
                    ContentType.Video -> context.getText(R.string.watching)
                    ContentType.Article -> context.getText(R.string.reading)
                    else -> null
                }
                // The trailing space separates the prefix sentence from the link sentence that
                // follows.
                if (programType != null) shareContent.append(
                    context.getString(
                        R.string.msg_share_content_prefix,
                        programType,
                        title!!.trim(),
                    ), " "
                )
            }

            // Template: Link to the primary program/episode
            val contentName: CharSequence? = when (contentType) {
                // The noun resource names the kind of item in the link sentence, matched to the
                // same three content types as the verb above.
                ContentType.Podcast -> context.getText(R.string.episode)
                ContentType.Video -> context.getText(R.string.video)
                ContentType.Article -> context.getText(R.string.article)
                else -> null
            }
            // This part is added whether or not a title was present, so a titleless podcast still
            // yields the episode-and-link sentence.
            if (contentName != null) shareContent.append(
                context.getString(
                    R.string.msg_share_content,
                    contentName,
                    dynamicLink,
                )
            )

            // Only the plain text is returned; the builder is used just to join the two parts.
            shareContent.toString()
        } else dynamicLink.toString()
    }
}
