// Stand-in for com.google.firebase.auth.ActionCodeSettings (firebase-auth, which no registry
// serves): what FirebaseAuth.sendSignInLinkToEmail puts into the link it sends.
package com.google.firebase.auth

import android.net.Uri

class ActionCodeSettings private constructor(private val parameters: Map<String, String>) {

    internal fun appendTo(link: Uri.Builder) {
        parameters.forEach { (name, value) -> link.appendQueryParameter(name, value) }
    }

    class Builder internal constructor() {
        private val parameters = linkedMapOf<String, String>()

        /** The page the link continues to once the sign-in is done. */
        fun setUrl(url: String) = apply { parameters["continueUrl"] = url }

        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) = apply {
            parameters["androidPackageName"] = packageName
            parameters["androidInstallApp"] = installIfNotAvailable.toString()
            minimumVersion?.let { parameters["androidMinimumVersion"] = it }
        }

        fun setHandleCodeInApp(status: Boolean) = apply { parameters["handleCodeInApp"] = status.toString() }

        fun setIOSBundleId(iOSBundleId: String) = apply { parameters["iOSBundleId"] = iOSBundleId }

        fun build(): ActionCodeSettings = ActionCodeSettings(parameters)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
