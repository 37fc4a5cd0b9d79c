/*
 * Turns string ids from content into drawable and raw resource ids through fixed when tables, and
 * returns null for any id not listed.
 */
package my.bfm.app.utils

import my.bfm.app.R

/**
 * Both functions take nullable ids; a null id falls through to the else branch, so callers get
 * null rather than an exception.
 */
object AssetUtils {
    /**
     * Maps icon id to drawable resource id.
     */
    fun mapIconIdToResourceId(id: String?): Int? = when (id) {
        "icon-playlist-id" -> R.drawable.ic_playlist
        "icon-trending-id" -> R.drawable.ic_popular
        "icon-schedule-id" -> R.drawable.ic_calendar
        "icon-calendar-id" -> R.drawable.ic_event
        "icon-star-id" -> R.drawable.ic_star
        "icon-edit-id" -> R.drawable.ic_edit
        "icon-headphone-id" -> R.drawable.ic_headphone
        "icon-shout-id" -> R.drawable.ic_loud_speaker
        "icon-rewind-id" -> R.drawable.ic_continue
        "icon-hot-id" -> R.drawable.ic_flame
        else -> null
    }

    /**
     * Maps animation id to animation resource id
     */
    fun mapAnimationIdToResourceId(id: String?): Int? = when (id) {
        "an_check_id" -> R.raw.check_lottie
        else -> null
    }

}
