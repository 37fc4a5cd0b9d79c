/*
 * Bridges Firebase Cloud Messaging into the app: token refreshes go to UserStore, and each
 * incoming message becomes a launch PendingIntent handed to NotificationService. Both injected
 * fields are filled by the Hilt base class in onCreate, which runs before any token or message
 * callback here.
 */
package my.bfm.app.services

import android.app.PendingIntent
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import my.bfm.app.utils.Constants

/**
 * Receives Firebase Cloud Messaging tokens and messages: a new token is registered with the
 * backend, a message is posted as a notification that opens the app with the message's data.
 */
@AndroidEntryPoint
class BFMFirebaseMessagingService : Hilt_BFMFirebaseMessagingService() {

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var userStore: UserStore

    /**
     * A signed-out user has no device token on the backend; UserStore registers the token on the
     * next sign-in.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (userStore.isUserLoggedIn()) {
            userStore.updateDeviceToken(token)
        }
    }

    /**
     * The data keys travel as extras of the launch intent, where MainActivity reads them when the
     * notification is tapped.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // getLaunchIntentForPackage can return null, leaving the notification with no tap intent;
        // data keys absent from the message are skipped rather than put as null extras.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            listOf(
                Constants.Notification.DATA_ACTION_TYPE,
                Constants.Notification.DATA_CONTENT_ID,
                Constants.Notification.DATA_WEB_LINK
            ).forEach { key -> message.data[key]?.let { putExtra(key, it) } }
        }
        val pendingIntent = launchIntent?.let {
            // The request code is the message id's hash, so different messages keep separate
            // PendingIntents; a null id hashes to 0, and FLAG_UPDATE_CURRENT then replaces the
            // extras of an earlier intent with the same code.
            PendingIntent.getActivity(
                this,
                message.messageId.hashCode(),
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // A data-only message has no notification part, so title, body and image all arrive here
        // as null.
        notificationService.createAndPostNotification(
            title = message.notification?.title,
            message = message.notification?.body,
            imageUri = message.notification?.imageUrl,
            pendingIntent = pendingIntent
        )
    }
}
