/*
 * Wraps ExoPlayer's PlayerNotificationManager so a caller shows or removes the media notification
 * just by attaching or detaching a Player. Title, text, tap action and artwork come from a
 * MediaControllerCompat on the same session token, not from the player passed to each callback, so
 * the notification mirrors whatever metadata the session publishes. Artwork is loaded with Coil
 * and cached for the current icon uri only.
 */
package my.bfm.app.player

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import my.bfm.app.R
import my.bfm.app.utils.Constants

/**
 * The player's media notification: one notification with a fixed id on the player channel, showing
 * the media session's current metadata.
 */
class BFMNotificationManager(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {

    private val notificationManager: PlayerNotificationManager

    /**
     * The controller is built once and shared by every adapter callback for the life of this
     * object.
     */
    init {
        val mediaController = MediaControllerCompat(context, sessionToken)
        notificationManager = PlayerNotificationManager.Builder(
            context,
            Constants.Notification.BFM_PLAYER_NOTIFICATION_ID,
            Constants.Notification.BFM_PLAYER_CHANNEL_ID
        )
            .setChannelNameResourceId(R.string.app_name)
            .setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
            .setNotificationListener(notificationListener)
            .build()
            .apply {
                // Giving the session token ties the notification's media style to the session
                // passed in.
                setMediaSessionToken(sessionToken)
                setSmallIcon(R.drawable.ic_notification)
            }
    }

    /**
     * Once a player is set, PlayerNotificationManager posts the notification and refreshes it as
     * that player's state changes.
     */
    fun showNotificationForPlayer(player: Player) {
        notificationManager.setPlayer(player)
    }

    /**
     * A null player makes PlayerNotificationManager cancel the notification;
     * showNotificationForPlayer can bring it back later.
     */
    fun hideNotification() {
        notificationManager.setPlayer(null)
    }

    private inner class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        private var currentIconUri: Uri? = null
        private var currentBitmap: Bitmap? = null

        /**
         * The title may not be null, so an empty string stands in while the session has no
         * metadata.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            controller.metadata?.description?.title ?: ""

        /**
         * The session activity may be null, in which case tapping the notification opens nothing.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            controller.sessionActivity

        override fun getCurrentContentText(player: Player): CharSequence? =
            controller.metadata?.description?.subtitle

        /**
         * The artwork is loaded once per uri; until it arrives the notification shows none and is
         * updated through the callback.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            // Example: the first call with uri A records A, clears the bitmap, starts a load and
            // returns null; later calls with A return the cached bitmap, which stays null until
            // the load lands; a switch to uri B clears it and starts again.
            val iconUri = controller.metadata?.description?.iconUri
            if (iconUri == currentIconUri) return currentBitmap
            currentIconUri = iconUri
            currentBitmap = null
            // A null uri is recorded as current too, so repeated calls without artwork return null
            // at once and start no load.
            iconUri ?: return null
            val request = ImageRequest.Builder(context)
                .data(iconUri)
                .target { drawable ->
                    drawable.toBitmap().also {
                        // A late bitmap for a uri that is no longer current is kept out of the
                        // cache, though the callback still receives it.
                        if (iconUri == currentIconUri) currentBitmap = it
                        callback.onBitmap(it)
                    }
                }
                .build()
            // enqueue returns at once; the notification shows no artwork until the target hands
            // the bitmap to the callback.
            Coil.imageLoader(context).enqueue(request)
            return null
        }
    }
}
