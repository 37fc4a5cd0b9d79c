/*
 * Handles 401 responses by forcing a Firebase ID token refresh and returning a copy of the failed
 * request with the new bearer token, which OkHttp then sends again. If no user is signed in or the
 * refresh throws, it posts SessionInvalidEvent on the default EventBus and returns null. OkHttp
 * then stops and hands the failing response to the caller.
 */
package my.bfm.app.di.interceptor

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import my.bfm.app.models.event.SessionInvalidEvent
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.greenrobot.eventbus.EventBus

class SessionAuthenticator(private val firebaseAuth: FirebaseAuth) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if(!response.isSuccessful) {
            val currentFirebaseUser = firebaseAuth.currentUser
            if (currentFirebaseUser == null) {
                EventBus.getDefault().post(SessionInvalidEvent())
                return null
            }
            val responseCode = response.code
            when(responseCode) {
                // if have valid user, refresh the token and retry the request when unauthorized error occurred
                401 -> {
                    // runBlocking is needed because authenticate must return a Request directly.
                    // The refresh Task is awaited on the IO dispatcher.
                    return runBlocking(Dispatchers.IO) {
                        try {
                            val newTokenResult = currentFirebaseUser.getIdToken(true)
                            val newToken = newTokenResult.await().token
                            response.request.newBuilder().apply {
                                // Removing the header first leaves only one Authorization header,
                                // because SessionInterceptor has already added the old token.
                                removeHeader("Authorization")
                                addHeader("Authorization", "Bearer $newToken")
                            }.build()
                        } catch (e: Exception) {
                            EventBus.getDefault().post(SessionInvalidEvent())
                            null
                        }
                    }
                }
                else -> return null
            }
        }
        return null
    }
}
