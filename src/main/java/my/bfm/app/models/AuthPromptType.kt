/*
 * Four prompt kinds, chosen by which user action triggered the authentication prompt.
 */
package my.bfm.app.models

enum class AuthPromptType {
  Default,
  AddToPlaylist,
  FollowShow,
  SetReminder,
}
