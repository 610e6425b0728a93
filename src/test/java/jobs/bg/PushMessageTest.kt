package jobs.bg

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * A push as Play services hands it in: the RECEIVE broadcast reaches firebase-messaging's receiver,
 * which passes it to the app's messaging service, which posts the notification.
 */
@RunWith(HostTestRunner::class)
class PushMessageTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /** Play services hands the push in; returns the notification the app posts for it. */
    private fun push(vararg data: Pair<String, String>): Notification {
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(host.app.packageName)
            .putExtra("from", "1000000001").putExtra("google.message_id", "0:${System.nanoTime()}")
        data.forEach { (key, value) -> push.putExtra(key, value) }
        host.app.sendBroadcast(push)

        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val end = System.currentTimeMillis() + 30_000
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The system side of startService: create the service the intent resolves to and hand it the intent.
            shadowOf(host.app).nextStartedService?.let { started ->
                // Services of other packages (Play services' registration) are not on this device.
                val name = started.component?.className ?: host.app.packageManager.resolveService(started, 0)?.serviceInfo?.name
                if (name != null) Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), started).create().startCommand(0, 1)
            }
            Thread.sleep(50)
        }
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun aDataPushPostsItsNotificationLeadingToTheCampaign() {
        host.grantRequestedPermissions()

        val notification = push("title" to "Spring rewards", "body" to "Three new projects opened today", "deeplinktype" to "RWD", "deeplinkvalue" to "101")

        assertEquals("Spring rewards", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Three new projects opened today", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // Not launched yet: the tap goes through the intro, carrying the campaign.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.lornera.wadiz.view.intro.IntroActivity", tap.component?.className)
        assertEquals("RWD", tap.getStringExtra("BUNDLE_TYPE_CAMPAIGN"))
        assertEquals("101", tap.getStringExtra("BUNDLE_DATA_CAMPAIGN"))
        assertTrue(tap.getBooleanExtra("is_push_noti", false))
    }

    @Test
    fun aPushWhileTheAppRunsOpensTheMainScreen() {
        host.grantRequestedPermissions()
        host.start(host.launcherIntent())

        val notification = push("title" to "Your wish opens today", "body" to "Lamp of the North is open")

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.lornera.wadiz.view.main.MainActivity", tap.component?.className)
        assertTrue(tap.getBooleanExtra("is_push_noti", false))
    }

    @Test
    fun aPushWithAPicturePostsItWithThePicture() {
        host.grantRequestedPermissions()

        // A notification message (FCM marks it gcm.n.e) whose picture the server hosts.
        val notification = push(
            "title" to "Spring rewards", "body" to "Three new projects opened today",
            "gcm.n.e" to "1", "gcm.notification.image" to "https://cdn.fundhub.example/push/spring-rewards.png"
        )

        assertEquals(Notification.BigPictureStyle::class.java.name, notification.extras.getString(Notification.EXTRA_TEMPLATE))
        assertTrue(notification.extras.get(Notification.EXTRA_PICTURE) is Bitmap)
    }
}
