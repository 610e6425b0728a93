/*
 * Handles incoming FCM messages and token refreshes. A message is offered first to Braze, then to
 * Zendesk messaging, and AppsFlyer uninstall probes are dropped. Any message left that has a title
 * and body becomes a system notification. Its intent opens MainActivity or IntroActivity depending
 * on the launch flag, and carries tracking and deep link extras. If an image URL is present, Glide
 * loads it and the notification is posted from the load callback. A new token goes to AppsFlyer,
 * Zendesk and the server's versionCheck.
 */
package com.lornera.wadiz.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.view.intro.IntroActivity
import com.lornera.wadiz.view.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.inbox.InboxUnreadCountUseCase
import javax.inject.Inject
import app.deeplink.CrashReporter
import app.codes.Screen
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility
import app.platform.DeviceEnvironment
import app.fcm.inject.FcmServiceBase

@AndroidEntryPoint
class WadizFirebaseMessagingService : FcmServiceBase() {

    /**
     * Supplies the app-launched flag that picks the target activity, and the versionCheck call.
     */
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var system: DeviceEnvironment

    @Inject
    lateinit var appsflyer: AppsFlyerLib

    /**
     * Updated only when a push carries a non-empty trackingCode.
     */
    @Inject
    lateinit var inboxUnreadCountUseCase: InboxUnreadCountUseCase

    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.i("from: ${remoteMessage.from}")

        // 首先检查是否为 Braze 推送，是则交给 Braze 处理。
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                this,
                remoteMessage
            )
        ) {
            return
        }

        // Zendesk decides next. Its own pushes are shown or suppressed by its SDK, and only
        // NOT_FROM_MESSAGING falls through.
        when (PushNotifications.shouldBeDisplayed(remoteMessage.data)) {
            PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY -> return
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                PushNotifications.displayNotification(this, remoteMessage.data)
                return
            }

            PushResponsibility.NOT_FROM_MESSAGING -> {
                // Pushes with this key are AppsFlyer uninstall-measurement pushes and are dropped
                // without a notification.
                if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
                    return
                } else {
                    // do nothing; continue with normal FCM processing
                }
            }
        }

        val isBrazeFalse = remoteMessage.data.isNotEmpty()

        val data = remoteMessage.data
        Timber.i("Message data payload: $data")

        val title = data["title"]
        val message = data["body"]
        // The image URL comes from the notification part of the message, while title and body come
        // from the data map.
        val imageUrl = remoteMessage.notification?.imageUrl?.toString()

        // A missing or empty title or body ends handling here, before the unread count is touched.
        if (title.isNullOrEmpty() || message.isNullOrEmpty()) return
        // The flag chooses the destination: MainActivity when launched, IntroActivity otherwise.
        val isAppLaunched = dataManager.isAppLaunched
        val intent = if (isAppLaunched) Intent(this, MainActivity::class.java) else Intent(
            this,
            IntroActivity::class.java
        )

        val deeplinkType = data["deeplinktype"]
        val deeplinkValue = data["deeplinkvalue"]
        val trackingCode: String? = data["trackingCode"]
        val readUrl: String? = data["readUrl"]

        // These extras are added only when the key exists, even if its value is empty.
        if (data["trackingCode"] != null) {
            intent.putExtra("trackingCode", trackingCode)
        }
        if (data["readUrl"] != null) {
            intent.putExtra("readUrl", readUrl)
        }

        // trackingCode 不为空时更新收件箱未读数。
        if (trackingCode.isNullOrEmpty()) {
            // do nothing
        } else {
            // This runs before the deep link branch, so the count is updated whether or not a deep
            // link is attached.
            inboxUnreadCountUseCase.setUnreadCount(readUrl, trackingCode)
        }

        // A deep link needs both type and value; otherwise the notification carries only the
        // tracking extras.
        if (deeplinkType.isNullOrEmpty() || deeplinkValue.isNullOrEmpty()) {
            showNotification(title, message, intent, imageUrl)
        } else {
            // Most types are passed through as BUNDLE_TYPE_CAMPAIGN unchanged, but "EVT" is mapped
            // to Screen.WEB. An unknown type adds no campaign extras and is still shown below.
            when (deeplinkType) {
                "IVT001" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", deeplinkType)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "IVT002" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", deeplinkType)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "IVT003" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", deeplinkType)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "RWD001" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", deeplinkType)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "RWD002" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", deeplinkType)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "RWD003" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", deeplinkType)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "EVT" -> {
                    // A breadcrumb is recorded for crash reports before the WEB mapping.
                    CrashReporter.logMessage("WadizFirebaseMessagingService Event Type : Screen.WEB")
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.WEB)
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "IVT" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", "IVT")
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

                "RWD" -> {
                    intent.putExtra("BUNDLE_TYPE_CAMPAIGN", "RWD")
                    intent.putExtra("BUNDLE_DATA_CAMPAIGN", deeplinkValue)
                }

            }

            showNotification(title, message, intent, imageUrl)
        }
    }

    /**
     * Creates the channel if needed, wraps the intent, then posts with or without a picture.
     */
    private fun showNotification(title: String, message: String, intent: Intent, imgUrl: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // On Android O and later, the high-importance channel is created only when it does not
            // exist yet.
            if (notificationManager != null && notificationManager.getNotificationChannel("default_channel") == null) {
                try {
                    val name = getString(R.string.notification_default_channel_name)
                    val importance = NotificationManager.IMPORTANCE_HIGH
                    val channel = NotificationChannel("default_channel", name, importance)
                    notificationManager.createNotificationChannel(channel)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        // Lets the opened activity tell that it was launched from a push.
        intent.putExtra("is_push_noti", true)

        // Seconds since the epoch serve as both PendingIntent request code and notification id.
        // Two pushes in the same second share them, so the later replaces the earlier and
        // FLAG_UPDATE_CURRENT overwrites its extras.
        val timeSeconds = System.currentTimeMillis() / 1000
        // FLAG_IMMUTABLE gives an explicit mutability flag, which Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            timeSeconds.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // The channel id must match the one created above.
        val notificationBuilder =
            NotificationCompat.Builder(this, "default_channel")
                .setSmallIcon(R.drawable.ic_wadiz_white_notification_24dp)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)

        // 有图片时使用大图样式，否则使用长文本样式，然后发出通知。
        val setBitmap: (Bitmap?) -> Unit = { bitmap ->
            if (bitmap == null) {
                val style = NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(message)
                notificationBuilder.setStyle(style)
            } else {
                // Passing null to bigLargeIcon hides the large icon when expanded. The collapsed
                // view still shows the bitmap through setLargeIcon.
                val style = NotificationCompat.BigPictureStyle()
                    .bigLargeIcon(null as Bitmap?)
                    .bigPicture(bitmap)
                notificationBuilder.setLargeIcon(bitmap)
                    .setStyle(style)
            }
            notificationManager?.notify(timeSeconds.toInt(), notificationBuilder.build())
        }

        // Glide loads asynchronously, and posting happens in the target callback. A failed load
        // falls back to the text style through setBitmap(null).
        if (imgUrl != null) {
            val target: NotificationImageTarget = NotificationImageTarget(setBitmap)
            Glide.with(applicationContext)
                .asBitmap()
                .load(imgUrl)
                .into(target)
        } else {
            setBitmap(null)
        }
    }

    /**
     * Sends the new token to AppsFlyer, then Zendesk, then the server through versionCheck. That
     * call runs on the IO scheduler, its result is ignored and errors are only logged.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.i( "[onNewToken] token: $token")

        // AppsFlyer 卸载跟踪
        val appContext: Context = applicationContext
        // Lets AppsFlyer send uninstall-tracking pushes to this token.
        appsflyer.updateServerUninstallToken(appContext, token)

        // Keeps Zendesk messaging pushes routed to this device.
        PushNotifications.updatePushNotificationToken(token)

        // token 变化后调用 versionCheck。
        dataManager.versionCheck(system.getVersionName(), token)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Adapts Glide's target callbacks to one function: success passes the bitmap, failure passes
     * null, and clearing calls nothing.
     */
    class NotificationImageTarget(private val callback: (Bitmap?) -> Unit) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // do nothing
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // Null makes setBitmap post the text-only notification, so a bad image URL still shows
            // the push.
            callback(null)
        }
    }
}
