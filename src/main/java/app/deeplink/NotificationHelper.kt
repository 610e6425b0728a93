/*
 * Posts a single notification that opens a given Intent when tapped, on a channel created on first
 * use. createChannelIfNeeded exits early below Android O, where channels do not exist, or when the
 * channel is already registered. It ignores exceptions, so showNotification still posts even if
 * channel setup failed. Each call builds a fresh builder with the same small icon, auto-cancel and
 * expanded big-text style.
 */
package app.deeplink

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lornera.wadiz.R

object NotificationHelper {

    private fun getNotificationManager(context: android.content.Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Both try blocks swallow errors. A failing existence check falls through to an attempt to
     * create the channel.
     */
    private fun createChannelIfNeeded(context: android.content.Context, channelId: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getNotificationManager(context)
        try {
            if (manager.getNotificationChannel(channelId) != null) return
        } catch (exception: Exception) {
        }
        try {
            val name = context.getString(R.string.your_channel_name)
            val channel = NotificationChannel(
                channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
        } catch (exception: Exception) {
        }
    }

    fun showNotification(
        activity: Activity,
        title: String,
        body: String,
        intent: Intent,
        nPriority: Int
    ) {
        val channelId = "default_channel"
        createChannelIfNeeded(activity, channelId)

        // The id is seconds since the epoch, so two calls within the same second share an id, and
        // the second replaces the first.
        val id = (System.currentTimeMillis() / 1000).toInt()
        // With request code 0 and FLAG_UPDATE_CURRENT, an equal intent reuses one PendingIntent,
        // and its extras are overwritten by the latest call.
        val pendingIntent = PendingIntent.getActivity(
            activity,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationManager = getNotificationManager(activity)
        val builder = NotificationCompat.Builder(
            activity,
            channelId
        )


        builder.setSmallIcon(R.drawable.notification_small_icon)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setAutoCancel(true)
        // On Android O and later, the channel's high importance governs, and this priority only
        // affects older versions.
        builder.setPriority(nPriority)
        builder.setContentIntent(pendingIntent)
        builder.setDefaults(3)
        builder.setStyle(
            NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(body)
        )

        notificationManager.notify(id, builder.build())
    }
}
