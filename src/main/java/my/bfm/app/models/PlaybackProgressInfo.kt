/*
 * Holds playback position and length in milliseconds and derives the time left, which is never
 * negative.
 */
package my.bfm.app.models

data class PlaybackProgressInfo(
    val progressInMillis: Long,
    val durationInMillis: Long,
) {
    val remainingInMillis get() =
        if ((durationInMillis != 0L || progressInMillis != 0L) && (durationInMillis - progressInMillis > 0)) {
            durationInMillis - progressInMillis
        } else {
            0L
        }
}
