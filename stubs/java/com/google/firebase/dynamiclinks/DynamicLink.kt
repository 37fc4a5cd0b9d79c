// Stand-in for com.google.firebase.dynamiclinks.DynamicLink and its builders (firebase-dynamic-links,
// whose service has shut down): builds the long link locally; shortening needs the service, so it fails.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class DynamicLink internal constructor(val uri: Uri) {

    /** Collects the query parameters that a block of link settings adds to the long link. */
    open class ParameterBuilder internal constructor() {
        internal val parameters = linkedMapOf<String, String>()
    }

    class Builder internal constructor() {
        private var domainUriPrefix: String? = null
        private var link: Uri? = null
        private var longLink: Uri? = null
        private val parameters = linkedMapOf<String, String>()

        fun setDomainUriPrefix(domainUriPrefix: String) = apply { this.domainUriPrefix = domainUriPrefix }

        fun setLink(link: Uri) = apply { this.link = link }

        fun setLongLink(longLink: Uri) = apply { this.longLink = longLink }

        internal fun addParameters(builder: ParameterBuilder) = apply { parameters += builder.parameters }

        /** domainUriPrefix + "/?link=" + the encoded link, then the other parameters. */
        fun buildDynamicLink(): DynamicLink {
            val prefix = checkNotNull(domainUriPrefix) { "No domain URI prefix set" }
            val query = (mapOf("link" to checkNotNull(link) { "No link set" }.toString()) + parameters)
                .entries.joinToString("&") { (name, value) -> "$name=${Uri.encode(value)}" }
            return DynamicLink(Uri.parse("$prefix/?$query"))
        }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> = Tasks.forException(
            FirebaseException("Cannot shorten ${longLink ?: link}: the Dynamic Links service has shut down"))
    }

    class AndroidParameters private constructor() {
        /**
         * Only this constructor, internal here, takes the package name. The library's public
         * builder also has a no-argument constructor that uses the calling app's own package. In
         * this stub, androidParameters supplies that package instead.
         */
        class Builder internal constructor(packageName: String) : ParameterBuilder() {
            init {
                parameters["apn"] = packageName
            }
        }
    }

    class IosParameters private constructor() {
        class Builder internal constructor(bundleId: String) : ParameterBuilder() {
            init {
                parameters["ibi"] = bundleId
            }

            fun setAppStoreId(appStoreId: String) = apply { parameters["isi"] = appStoreId }
        }
    }

    class SocialMetaTagParameters private constructor() {
        class Builder internal constructor() : ParameterBuilder() {
            fun setTitle(title: String) = apply { parameters["st"] = title }

            fun setDescription(description: String) = apply { parameters["sd"] = description }

            fun setImageUrl(imageUrl: Uri) = apply { parameters["si"] = imageUrl.toString() }
        }
    }
}
