// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks, PendingDynamicLinkData and
// ShortDynamicLink (firebase-dynamic-links, whose service has shut down): reads the link that an
// opening intent carries.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object FirebaseDynamicLinks {

    /** The intent's link: the `link` query parameter of its data, else the data itself; null without data. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val link = if (data.isHierarchical) data.getQueryParameter("link") else null
        // Any intent data gives a link here; the SDK gives null for an intent that carries no
        // dynamic link.
        return Tasks.forResult(PendingDynamicLinkData(link?.let(Uri::parse) ?: data))
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)

interface ShortDynamicLink {
    val shortLink: Uri?
}
