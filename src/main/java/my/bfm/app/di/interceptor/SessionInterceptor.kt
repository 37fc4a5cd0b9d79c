/*
 * Tags every request with platform and time-zone headers. When a Firebase user is signed in, it
 * also attaches that user's current ID token as a bearer Authorization header.
 */
package my.bfm.app.di.interceptor

import com.google.firebase.auth.FirebaseAuth
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor(private val firebaseAuth: FirebaseAuth): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().run {
            addHeader("platform", "android")
            // rawOffset is in milliseconds and ignores daylight saving, so a UTC+8 zone sends
            // 28800000.
            addHeader("tz_offset", TimeZone.getDefault().rawOffset.toString())
            build()
        }
        val currentUser = firebaseAuth.currentUser ?: return chain.proceed(request)

        val authorizedRequest = runBlocking(Dispatchers.IO) {
            try {
                // false accepts a cached token. If the fetch fails, the request goes out without
                // Authorization, and a resulting 401 reaches SessionAuthenticator, which forces a
                // refresh.
                val tokenResult = currentUser.getIdToken(false)
                val token = tokenResult.await().token
                request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            } catch (e: Exception) {
                request
            }
        }
        return chain.proceed(authorizedRequest)
    }
}
