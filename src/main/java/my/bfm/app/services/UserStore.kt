/*
 * Keeps the signed-in user's session, cached profile and push device token in step with Firebase
 * Auth and the profile API. The email-link, Apple, Google and Facebook sign-ins go through
 * Firebase. On success they reset the guest flag and the pending email and start a profile fetch;
 * on failure they sign out of every provider. A Firebase auth-state listener drives the rest: on
 * sign-in it fetches the profile and registers the messaging token, and on sign-out it clears the
 * cached profile and asks the server to delete the stored token. The profile, token, guest flag
 * and pending email all live in SharedPreferences, and a preference-change listener republishes
 * the profile whenever its key changes, so writes from any path reach userProfileFlow.
 */
package my.bfm.app.services

import android.app.Activity
import android.content.SharedPreferences
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParseException
import my.bfm.app.api.ProfileApi
import my.bfm.app.models.AppError
import my.bfm.app.models.Gender
import my.bfm.app.models.PaginatedModel
import my.bfm.app.models.Profile
import my.bfm.app.models.Result
import my.bfm.app.models.State
import my.bfm.app.models.event.NoInternetConnection
import my.bfm.app.utils.Constants
import my.bfm.app.utils.removeItem
import my.bfm.app.utils.toRequestBody
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Each instance registers its own auth-state and preference listeners in init and never removes
 * them. Every extra instance would repeat the profile fetch and token calls on each auth change,
 * so it relies on being a singleton.
 */
@Singleton
class UserStore @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val firebaseAuth: FirebaseAuth,
    private val networkRequestManager: NetworkRequestManager,
    private val profileApi: ProfileApi,
    private val googleSignInClient: GoogleSignInClient,
    private val analyticsStore: AnalyticsStore
) {
    /**
     * Seeded from the current Firebase user at construction; after that only the auth-state
     * listener emits into it.
     */
    private val _isUserLoggedInFlow = MutableStateFlow(isUserLoggedIn())
    fun isUserLoggedInFlow(): StateFlow<Boolean> = _isUserLoggedInFlow.asStateFlow()
    /**
     * Seeded from whatever profile is already cached, so a restarted app starts at Loaded before
     * any fetch, or at LoadingFailed when nothing is cached.
     */
    private val _userProfileFlow = MutableStateFlow(profileState)
    val userProfileFlow: StateFlow<State<Profile>> = _userProfileFlow.asStateFlow()

    // Kept in a field because SharedPreferences only holds its listeners weakly
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "USER_PROFILE") {
            // Runs on the main thread for each committed change to the key, re-reading the cache
            // through profileState rather than trusting the written value.
            _userProfileFlow.tryEmit(profileState)
        }
    }

    /**
     * Decodes the JSON stored under USER_PROFILE with Gson. A missing key, a null string or a
     * decoding error all yield null, and in each of those cases removeItem is called on the key so
     * a bad entry is not kept.
     */
    private var userProfile: Profile?
        get() {
            val profile = if (sharedPreferences.contains("USER_PROFILE")) {
                try {
                    sharedPreferences.getString("USER_PROFILE", null)?.let {
                        Gson().fromJson(it, Profile::class.java)
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (profile == null) {
                sharedPreferences.removeItem("USER_PROFILE")
            }
            return profile
        }
        set(value) {
            if (value == null) {
                sharedPreferences.removeItem("USER_PROFILE")
                return
            }
            // Serialization errors are rethrown as IllegalArgumentException, so a caller assigning
            // a profile gets an exception instead of a silent skip.
            val json = try {
                Gson().toJson(value)
            } catch (e: Exception) {
                throw IllegalArgumentException("Invalid Json format for type " + Profile::class.java.name)
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. The change listener then republishes profileState, which is how fetch
            // and update results reach userProfileFlow.
            sharedPreferences.edit().putString("USER_PROFILE", json).apply()
        }

    /**
     * The last token the server accepted. updateDeviceToken compares against it to skip repeat
     * registrations and deletes the previous value once a new one is stored.
     */
    private var deviceToken: String?
        get() {
            val token = sharedPreferences.getString("DEVICE_TOKEN", null)
            if (token == null) {
                sharedPreferences.removeItem("DEVICE_TOKEN")
            }
            return token
        }
        set(value) {
            if (value == null) {
                sharedPreferences.removeItem("DEVICE_TOKEN")
                return
            }
            sharedPreferences.edit().putString("DEVICE_TOKEN", value).apply()
        }

    /**
     * Defaults to false when never written. It is set true only by proceedAsGuest and false by
     * logOut and by every successful sign-in.
     */
    var isGuestUser: Boolean
        get() = sharedPreferences.getBoolean("GUEST_USER", false)
        private set(value) {
            sharedPreferences.edit().putBoolean("GUEST_USER", value).apply()
        }

    /**
     * Address the last sign-in link was sent to. It is persisted so completeLoginWithEmail can
     * read it when the link is opened in a later session, and it is cleared on any successful
     * sign-in.
     */
    var tempSignInLinkEmail: String?
        get() = sharedPreferences.getString("TEMP_SIGN_UP_EMAIL", null)
        private set(value) {
            if (value == null) {
                sharedPreferences.removeItem("TEMP_SIGN_UP_EMAIL")
                return
            }
            sharedPreferences.edit().putString("TEMP_SIGN_UP_EMAIL", value).apply()
        }

    init {
        // Firebase calls auth-state listeners on the main thread when they are registered and on
        // each sign-in or sign-out, so this block also runs once at start-up.
        firebaseAuth.addAuthStateListener { auth ->
            _isUserLoggedInFlow.tryEmit(auth.currentUser != null)

            // Work moves off the main thread into a fresh scope that nothing holds or cancels.
            CoroutineScope(Dispatchers.IO).launch {
                if (isUserLoggedIn()) {
                    // The returned Job is not joined, so token registration starts alongside the
                    // profile request.
                    fetchUserProfile()
                    try {
                        val firebaseToken = FirebaseMessaging.getInstance().token.await()
                        // updateDeviceToken skips the request when this token equals the stored
                        // one, so the start-up call does not re-register an unchanged token.
                        updateDeviceToken(firebaseToken)
                    } catch (e: Exception) {
                        Timber.e("Failed to fetch firebase token on user sign in", e)
                    }
                } else {
                    // Clearing the cache makes the preference listener publish LoadingFailed for
                    // the signed-out state.
                    userProfile = null
                    // The stored token is read before the call, so the server is told which token
                    // to remove. It is cleared right away, so the next sign-in registers the token
                    // again even if the delete does not succeed.
                    deviceToken?.let {
                        deviceToken = null
                        deleteDeviceToken(it)
                    }
                }
            }
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Reflects only Firebase state, so a guest counts as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        return firebaseAuth.currentUser != null
    }

    /**
     * Emits Loading, then always ends by emitting profileState, which is built from the cache and
     * not from the response. A failed request therefore shows the last cached profile, and its
     * error is dropped. For example, with profile P cached and a 500 response, collectors see
     * Loading and then Loaded(P); with nothing cached, they see Loading and then LoadingFailed.
     */
    fun fetchUserProfile(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            _userProfileFlow.emit(State.Loading)
            
            val result = try {
                val response = profileApi.fetchProfile()
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        // Paginated bodies are rebuilt with the next and anchor response headers
                        // before the cast back to Profile.
                        if (result is PaginatedModel) {
                            Result.Success(
                                (result.updatePaginatedModel(
                                    response.headers()["next"],
                                    response.headers()["anchor"]
                                ) as Profile)
                            )
                        } else {
                            Result.Success(result)
                        }
                    } else {
                        Result.Failure(AppError(AppError.Code.InvalidData))
                    }
                } else {
                    Result.Failure(networkRequestManager.getAppError(response))
                }
            } catch (e: Exception) {
                // Exceptions are mapped by type: Gson parse errors become DataSerialization,
                // NoInternetConnection becomes Network, and any other exception becomes
                // BadRequest.
                when (e) {
                    is JsonParseException -> Result.Failure(AppError(AppError.Code.DataSerialization, e))
                    is NoInternetConnection -> Result.Failure(AppError(AppError.Code.Network, e))
                    else -> Result.Failure(AppError(AppError.Code.BadRequest, e))
                }
            }

            // Only a success overwrites the cache. That write also fires the preference listener,
            // so the final state can reach collectors both from here and from the listener.
            when (result) {
                is Result.Success -> userProfile = result.value
                else -> {}
            }
            _userProfileFlow.emit(profileState)
        }
    }

    /**
     * Only non-null arguments become JSON fields, so a call with none sends an empty object. The
     * year goes under dateOfBirth as a string, so 1990 is sent as "1990".
     */
    suspend fun updateUserProfile(
        username: String? = null,
        yearOfBirth: Long? = null,
        gender: Gender? = null,
        position: String? = null
    ): Result<Profile> {
        val json = JSONObject().apply {
            username?.let { put("username", it) }
            yearOfBirth?.let { put("dateOfBirth", it.toString()) }
            gender?.let { put("gender", it.name) }
            position?.let { put("position", it) }
        }

        val result = try {
            val response = profileApi.updateProfile(json.toRequestBody())
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    if (result is PaginatedModel) {
                        Result.Success(
                            (result.updatePaginatedModel(
                                response.headers()["next"],
                                response.headers()["anchor"]
                            ) as Profile)
                        )
                    } else {
                        Result.Success(result)
                    }
                } else {
                    Result.Failure(AppError(AppError.Code.InvalidData))
                }
            } else {
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: Exception) {
            when (e) {
                is JsonParseException -> Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection -> Result.Failure(AppError(AppError.Code.Network, e))
                else -> Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }

        // A success is stored in the cache, and userProfileFlow hears of it only through the
        // preference listener. Unlike fetchUserProfile, this path emits no Loading state.
        return result.also {
            when (it) {
                is Result.Success -> userProfile = it.value
                else -> {}
            }
        }
    }

    /**
     * The email is stored only after Firebase accepts the request, so a failed send keeps any
     * earlier pending address. Errors are returned raw rather than mapped to AppError.
     */
    suspend fun sendSignInLinkToEmail(email: String): Result<Void?> {
        return try {
            val actionCodeSettings = ActionCodeSettings.newBuilder().apply {
                setUrl("https://signin-link.example")
                setAndroidPackageName("my.bfm.app", true,"0")
                setHandleCodeInApp(true)
                setIOSBundleId("com.bfm.bfmapp")
            }.build()

            val result = firebaseAuth.sendSignInLinkToEmail(email, actionCodeSettings).await()
            tempSignInLinkEmail = email
            Result.Success(result)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    suspend fun resendSignInLinkToEmail(): Result<Void?> {
        val tempEmail = tempSignInLinkEmail
        // A missing or blank stored email fails at once, without calling Firebase.
        if (tempEmail.isNullOrBlank()) {
            return Result.Failure(Exception("Failed to retrieve email."))
        }

        return sendSignInLinkToEmail(tempEmail)
    }

    /**
     * Checks run in order: stored email, link validity, then sign-in. Any throw, including one
     * from analytics, lands in the catch block, which calls logOut and so also ends guest mode.
     */
    suspend fun completeLoginWithEmail(emailLink: String): Result<AuthResult?> {
        val email = tempSignInLinkEmail
        return try {
            if (email.isNullOrBlank()) {
                throw Exception("Failed to retrieve email.")
            }

            // Only checks that the string is a sign-in link, not that it belongs to the stored
            // email.
            if (!firebaseAuth.isSignInWithEmailLink(emailLink)) {
                throw Exception("Error occurred during email sign in.")
            }

            val result = firebaseAuth.signInWithEmailLink(email, emailLink).await()
            handleSuccessfulAuthResult()
            // This return leaves the function from inside try, so the analytics call below runs
            // only after a sign-in that succeeded.
            return Result.Success(result).also {
                analyticsStore.logAccountLoginEvent(
                    firebaseAuth.currentUser?.uid,
                    firebaseAuth.currentUser?.email,
                    AnalyticsStore.Params.LoginType.Email
                )
            }
        } catch (e: Exception) {
            logOut()
            Result.Failure(e)
        }
    }

    suspend fun loginWithApple(activity: Activity): Result<AuthResult?> {
        val provider = OAuthProvider.newBuilder("apple.com").apply {
            scopes = Constants.Auth.APPLE_OAUTH_SCOPES
        }
        return try {
            // If an earlier provider flow is still pending, for example after the activity was
            // recreated, its result is awaited instead of starting a second flow.
            val result = if (firebaseAuth.pendingAuthResult != null) {
                firebaseAuth.pendingAuthResult!!.await()
            } else {
                firebaseAuth.startActivityForSignInWithProvider(activity, provider.build()).await()
            }
            handleSuccessfulAuthResult()
            return Result.Success(result).also {
                analyticsStore.logAccountLoginEvent(
                    firebaseAuth.currentUser?.uid,
                    firebaseAuth.currentUser?.email,
                    AnalyticsStore.Params.LoginType.Apple
                )
            }
        } catch (e: Exception) {
            logOut()
            Result.Failure(e)
        }
    }

    /**
     * The string is passed as the Google ID token, with no access token.
     */
    suspend fun loginWithGoogle(token: String): Result<AuthResult?> {
        val credential = GoogleAuthProvider.getCredential(token, null)
        // Analytics is logged only on success, reading the user that signInWithCredentials just
        // signed in.
        return signInWithCredentials(credential).also {
            when (it) {
                is Result.Success -> {
                    analyticsStore.logAccountLoginEvent(
                        firebaseAuth.currentUser?.uid,
                        firebaseAuth.currentUser?.email,
                        AnalyticsStore.Params.LoginType.Google
                    )
                }
                else -> {}
            }
        }
    }

    suspend fun loginWithFacebook(loginResult: LoginResult): Result<AuthResult?> {
        val token = loginResult.accessToken.token
        val credential = FacebookAuthProvider.getCredential(token)
        return signInWithCredentials(credential).also {
            when (it) {
                is Result.Success -> {
                    analyticsStore.logAccountLoginEvent(
                        firebaseAuth.currentUser?.uid,
                        firebaseAuth.currentUser?.email,
                        AnalyticsStore.Params.LoginType.Facebook
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Shared by the Google and Facebook sign-ins, whose callers log analytics only when the result
     * is a success.
     */
    private suspend fun signInWithCredentials(credential: AuthCredential): Result<AuthResult?> {
        return try {
            val result = firebaseAuth.signInWithCredential(credential).await()
            handleSuccessfulAuthResult()
            Result.Success(result)
        } catch (e: Exception) {
            logOut()
            Result.Failure(e)
        }
    }

    /**
     * Firebase sign-out triggers the auth listener, which clears the profile and deletes the
     * device token. The Google client's sign-out Task is not awaited.
     */
    fun logOut() {
        isGuestUser = false
        firebaseAuth.signOut()
        googleSignInClient.signOut()
        LoginManager.getInstance().logOut()
    }

    fun proceedAsGuest() {
        logOut()
        // This must follow logOut, which resets the guest flag to false.
        isGuestUser = true
    }

    private fun handleSuccessfulAuthResult() {
        isGuestUser = false
        tempSignInLinkEmail = null
        // The auth listener also calls fetchUserProfile on sign-in, so one sign-in can start two
        // profile requests.
        fetchUserProfile()
    }

    /**
     * Registers the token, then retires the old one. With A stored and B passed, a success stores
     * B and then deletes A. deleteDeviceToken sees that B differs from A, so B stays stored.
     * Passing A again does nothing, and a failure keeps A stored so the next call retries B.
     */
    fun updateDeviceToken(token: String): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (deviceToken == token) {
                return@launch
            }
            
            val result = try {
                val json = JSONObject().apply {
                    put("token", token)
                }
                val response = profileApi.updateDeviceToken(json.toRequestBody())
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        if (result is PaginatedModel) {
                            Result.Success(
                                (result.updatePaginatedModel(
                                    response.headers()["next"],
                                    response.headers()["anchor"]
                                ) as Unit)
                            )
                        } else {
                            Result.Success(result)
                        }
                    } else {
                        Result.Failure(AppError(AppError.Code.InvalidData))
                    }
                } else {
                    Result.Failure(networkRequestManager.getAppError(response))
                }
            } catch (e: Exception) {
                when (e) {
                    is JsonParseException -> Result.Failure(AppError(AppError.Code.DataSerialization, e))
                    is NoInternetConnection -> Result.Failure(AppError(AppError.Code.Network, e))
                    else -> Result.Failure(AppError(AppError.Code.BadRequest, e))
                }
            }

            when (result) {
                is Result.Success -> {
                    // The old value must be read before it is overwritten so the server is told
                    // which token to remove.
                    val oldToken = deviceToken
                    deviceToken = token

                    Timber.d("Successfully updated device token")

                    oldToken?.let {
                        deleteDeviceToken(it)
                    }
                }
                is Result.Failure -> {
                    Timber.e("Failed to update device token", result.error)
                }
            }
        }
    }

    /**
     * On success the stored token is cleared only if it still equals the deleted one, so removing
     * an old token never erases a newer one stored in the meantime. Failures are only logged and
     * not retried.
     */
    private suspend fun deleteDeviceToken(token: String) {
        val result = try {
            val response = profileApi.deleteDeviceToken(token)
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    if (result is PaginatedModel) {
                        Result.Success(
                            (result.updatePaginatedModel(
                                response.headers()["next"],
                                response.headers()["anchor"]
                            ) as Unit)
                        )
                    } else {
                        Result.Success(result)
                    }
                } else {
                    Result.Failure(AppError(AppError.Code.InvalidData))
                }
            } else {
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: Exception) {
            when (e) {
                is JsonParseException -> Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection -> Result.Failure(AppError(AppError.Code.Network, e))
                else -> Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }

        when (result) {
            is Result.Success -> {
                if (token == deviceToken) {
                    deviceToken = null
                }
                
                Timber.d("Successfully deleted device token")
            }
            is Result.Failure -> {
                Timber.e("Failed to delete device token", result.error)
            }
        }
    }

    /**
     * Uses the same response-to-Result mapping as the other calls, with a null body counted as
     * InvalidData.
     */
    suspend fun deleteAccount(): Result<Unit> {
        val result = try {
            val response = profileApi.deleteProfile()
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    if (result is PaginatedModel) {
                        Result.Success(
                            (result.updatePaginatedModel(
                                response.headers()["next"],
                                response.headers()["anchor"]
                            ) as Unit)
                        )
                    } else {
                        Result.Success(result)
                    }
                } else {
                    Result.Failure(AppError(AppError.Code.InvalidData))
                }
            } else {
                Result.Failure(networkRequestManager.getAppError(response))
            }
        } catch (e: Exception) {
            when (e) {
                is JsonParseException -> Result.Failure(AppError(AppError.Code.DataSerialization, e))
                is NoInternetConnection -> Result.Failure(AppError(AppError.Code.Network, e))
                else -> Result.Failure(AppError(AppError.Code.BadRequest, e))
            }
        }

        when (result) {
            is Result.Success -> {
                // The cached id and email are read before logOut, because signing out makes the
                // auth listener clear the profile.
                analyticsStore.logAccountDeleteEvent(
                    userProfile?.id,
                    userProfile?.email
                )
                
                logOut()
            }
            else -> {}
        }

        return result
    }

    /**
     * Rebuilt from the cache on every read. There is no separate "not fetched yet" state, so a
     * missing profile and a failed fetch both show as LoadingFailed.
     */
    private val profileState: State<Profile>
        get() {
            val profile = userProfile
            return if (profile != null) {
                State.Loaded(profile)
            } else {
                State.LoadingFailed(Exception("User profile is null"))
            }
        }
}
