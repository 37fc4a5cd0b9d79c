/*
 * Turns the reason a guest was asked to log in into an analytics guard type, then logs a login
 * prompt event through the injected AnalyticsStore.
 */
package my.bfm.app.ui.guestlogincta

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import my.bfm.app.models.AuthPromptType
import my.bfm.app.services.AnalyticsStore

@HiltViewModel
class GuestLoginCTAViewModel @Inject constructor(private val analyticsStore: AnalyticsStore) :
    ViewModel() {
  /**
   * Analytics
   */
  fun trackLoginPrompt(authPromptType: AuthPromptType) {
    // Only AddToPlaylist, FollowShow and SetReminder map to a guard type; any other prompt type
    // yields null, so the safe call skips logging and no event is sent.
    when (authPromptType) {
      AuthPromptType.AddToPlaylist -> AnalyticsStore.Params.GuardType.Playlist
      AuthPromptType.FollowShow -> AnalyticsStore.Params.GuardType.Follow
      AuthPromptType.SetReminder -> AnalyticsStore.Params.GuardType.Reminder
      else -> null
    }?.also { analyticsStore.logLoginPromptEvent(it) }
  }
}
