/*
 * Backs the settings screen with login state, sign-out, analytics and a version label. The login
 * flow and version string feed the list controller. Clicks reach trackSelectSettingsItem, which
 * logs one analytics event per row. logout logs the sign-out, then stops playback, then logs the
 * user out.
 */
package my.bfm.app.ui.settings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import my.bfm.app.BuildConfig
import my.bfm.app.models.Profile
import my.bfm.app.models.SettingsItemIdentifier
import my.bfm.app.models.State
import my.bfm.app.player.PlayerServiceConnection
import my.bfm.app.services.AnalyticsStore
import my.bfm.app.services.UserStore

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userStore: UserStore,
    private val playerServiceConnection: PlayerServiceConnection,
    private val analyticsStore: AnalyticsStore
) : ViewModel() {

    /**
     * Taken from userStore once, when the view model is constructed.
     */
    val isUserLoggedInFlow: StateFlow<Boolean> = userStore.isUserLoggedInFlow()

    /**
     * The profile is read before userStore.logOut is called, so the analytics event reflects the
     * account that is signing out.
     */
    fun logout() {
        // If the profile state is not Loaded, the cast yields null, and the event is logged with a
        // null id and email.
        val userProfile = (userStore.userProfileFlow.value as? State.Loaded<Profile>)?.data
        analyticsStore.logAccountSignOutEvent(
            userId = userProfile?.id,
            email = userProfile?.email
        )

        // Playback stops before the user is logged out.
        playerServiceConnection.stop()
        userStore.logOut()
    }

    fun trackPage() {
        analyticsStore.logScreenViewEvent(AnalyticsStore.Params.Page.Settings)
    }

    /**
     * Each identifier maps to exactly one analytics call, and only Profile depends on state.
     */
    fun trackSelectSettingsItem(identifier: SettingsItemIdentifier) {
        when (identifier) {
            SettingsItemIdentifier.Profile -> {
                // Login state is read again at click time, so the event matches whether the row
                // was a profile edit or a login.
                if (userStore.isUserLoggedIn()) {
                    analyticsStore.logSettingsProfileSelectEvent()
                } else {
                    analyticsStore.logSettingsLoginEvent()
                }
            }
            SettingsItemIdentifier.Instagram -> {
                analyticsStore.logSettingsInstagramSelectEvent()
            }
            SettingsItemIdentifier.Facebook -> {
                analyticsStore.logSettingsFacebookSelectEvent()
            }
            SettingsItemIdentifier.Twitter -> {
                analyticsStore.logSettingsTwitterSelectEvent()
            }
            SettingsItemIdentifier.TermsOfService -> {
                analyticsStore.logSettingsTermsOfServiceSelectEvent()
            }
            SettingsItemIdentifier.PrivacyPolicy -> {
                analyticsStore.logSettingsPrivacyPolicySelectEvent()
            }
            SettingsItemIdentifier.ContactUs -> {
                analyticsStore.logSettingsContactUsSelectEvent()
            }
            SettingsItemIdentifier.Feedback -> {
                analyticsStore.logSettingsFeedbackSelectEvent()
            }
            SettingsItemIdentifier.SignOut -> {
                analyticsStore.logSettingsSignOutEvent()
            }
            SettingsItemIdentifier.DeleteAccount -> {
                analyticsStore.logSettingsDeleteAccountSelectEvent()
            }
            else -> {
            }
        }
    }

    /**
     * Recomputed on each read. For example, a VERSION_NAME of 1.2.0 and a VERSION_CODE of 42 give
     * "1.2.0 (42)".
     */
    val versionCode: String
        get() = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
}
