/*
 * Lists post-sign-in check results, each serialized by Gson under the same string as its value.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName

enum class PostSignInCheck(val value: String) {
    @SerializedName("home")
    Home("home"),
    @SerializedName("onboarding_interests")
    OnboardingInterests("onboarding_interests")
}
