// Stand-in for com.google.firebase.auth.FirebaseUser and GetTokenResult (firebase-auth, which no
// registry serves). ID tokens are plain strings "stub-token:<uid>:<email>:<n>" (email empty when
// the account has none, n counts the refreshes) that a stand-in backend reads to tell users apart.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(val uid: String, val email: String?, internal val provider: String) {

    private var refreshes = 0
    private var token: String? = null

    /** Gives the cached token, or a new one when forced or none was minted yet. */
    @Synchronized
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        // A cached token here never expires; the SDK also mints a new one without forceRefresh
        // once the cached token has expired.
        val cached = token
        val current = if (cached != null && !forceRefresh) cached
            else "stub-token:$uid:${email.orEmpty()}:${refreshes++}".also { token = it }
        return Tasks.forResult(GetTokenResult(current))
    }
}

class GetTokenResult internal constructor(val token: String?)
