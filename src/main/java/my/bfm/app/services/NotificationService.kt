package my.bfm.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.bfm.app.R

@Singleton
class NotificationService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager
) {

    /**
     * SupervisorJob keeps one failed post from cancelling the scope, so later notifications still
     * launch; builder calls run on the main thread.
     */
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        // Only creating notification channels for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id here must match the one passed to NotificationCompat.Builder, or
            // posts on Oreo and above are not shown.
            notificationManager.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        "BFM_NOTIFICATION_CHANNEL_ID",
                        "BFM_NOTIFICATION_CHANNEL_NAME",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            )
        }
    }

    /**
     * Returns the launched Job; posting happens asynchronously after any image load, and a null
     * imageUri skips loading and leaves no large icon.
     */
    fun createAndPostNotification(
        title: String? = null,
        message: String? = null,
        imageUri: Uri? = null,
        pendingIntent: PendingIntent? = null,
        priority: Int = NotificationCompat.PRIORITY_DEFAULT
    ) =

        serviceScope.launch {

            // the [Uri] image resolved to a [Bitmap] for the notification
            val picture = imageUri?.let { resolveUriAsBitmap(it) }

            // build the notification for showing
            val builder = NotificationCompat.Builder(context, "BFM_NOTIFICATION_CHANNEL_ID").apply {

                // setting the small image for this notification
                setSmallIcon(R.drawable.ic_notification)

                // setting the title/subtitle of the notification
                setContentTitle(title)
                setContentText(message)

                // setting the optional large icon for the notification
                setLargeIcon(picture)

                // setting the notification style with the resolved large icon image and the [message] as the body
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                // This second setStyle replaces the BigTextStyle set just above, so the expanded
                // view shows the picture, not the long message text.
                setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigLargeIcon(null as Bitmap?)
                        .bigPicture(picture)
                )

                // setting the priority of the notification, default PRIORITY_DEFAULT
                setPriority(priority)

                // setting the content [PendingIntent] for this message
                setContentIntent(pendingIntent)

                // set this to be auto cancelled on selection/tap
                setAutoCancel(true)
            }

            // show the notification
            val notification = builder.build()

            // The id is the built notification's hashCode, so each post normally gets a new id and
            // adds a notification rather than replacing an earlier one.
            notificationManager.notify(notification.hashCode(), notification)
        }


    private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap {

        // Any failure, including a result drawable that is not a BitmapDrawable, falls back to the
        // bundled placeholder, so an image Uri always yields a bitmap.
        return try {
            // use [Coil] to get the bitmap
            withContext(Dispatchers.IO) {

                // The image is requested at the icon_m dimension in both directions, converted
                // from pixels by truncation.
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .size(
                        context.resources.getDimension(R.dimen.icon_m).toInt(),
                        context.resources.getDimension(R.dimen.icon_m).toInt()
                    )
                    .build()

                val imageLoader = Coil.imageLoader(context)

                (imageLoader.execute(request)
                    .drawable as BitmapDrawable)
                    .bitmap

            }
        } catch (exception: Exception) {
            // fall back to the placeholder image when loading fails
            BitmapFactory.decodeResource(context.resources, R.drawable.img_placeholder_square)
        }
    }

    /**
     * Cancels every notification this app has posted, not only ones from this service.
     */
    fun resetNotificationBadges() =
        notificationManager.cancelAll()

}
