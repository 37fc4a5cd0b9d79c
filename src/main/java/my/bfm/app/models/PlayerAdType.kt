/*
 * Lists the two player ad kinds that PlayerAdInfo carries as its type.
 */
package my.bfm.app.models

enum class PlayerAdType {
    MediaContentAds,
    UnloadPlayerAds
}
