package jobs.account

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.data.remote.interceptor.UserRefreshInterceptor
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicInteger
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.session.SessionNotFoundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * SessionNotFoundActivity, opened as the program opens it: a request of a signed-in app whose session the
 * server no longer knows (SESSION_NOT_FOUND) makes UserRefreshInterceptor start it.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SessionNotFoundActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun anEndedSessionSignsOutAndOffersTheLogIn() {
        val host = AppHost()
        host.grantRequestedPermissions()
        val dataManager = DataManagerImpl.getInstance(host.app)
        dataManager.saveAuthKey("a-session-the-server-has-ended")
        dataManager.saveIsLogIn(true, dataManager.loadIsLastVersion())
        // The refresh is expected to fail; runCatching keeps the test going, because the activity
        // the failure starts is what gets checked next.
        assertTrue(runCatching { dataManager.userRefresh().blockingGet() }.isFailure)

        val screen = host.settle()
        assertEquals(SessionNotFoundActivity::class.java, screen?.javaClass)
        assertFalse(dataManager.loadIsLogIn())
        // The session is recovered in the background (a version check); its answer shows the dialog.
        host.await("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.app.getString(R.string.common_network_error), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the click posted, so the started activity is
        // recorded before it is peeked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(host.app).peekNextStartedActivity()?.component?.className)
    }

    @Test
    fun marketingTermsRefusedWith415AreAskedAgainAfterTheUserRefresh() {
        val host = AppHost()
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        // The terms' server refuses the first request (415) and answers the next one.
        val asked = AtomicInteger()
        // Port 0 lets the system pick a free port, which is read back from terms.address when the
        // URL is built.
        val terms = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/v2/marketing/terms") { exchange ->
                val first = asked.incrementAndGet() == 1
                val body = (if (first) """{"returnCode":"SUSBA00","returnType":"ERROR"}""" else """{"returnCode":"0000","returnType":"SUCCESS"}""").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (first) 415 else 200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // NO_PROXY keeps the loopback call away from any system proxy, and
            // UserRefreshInterceptor is the only interceptor, so any retry comes from it.
            val client = OkHttpClient.Builder().proxy(Proxy.NO_PROXY).addInterceptor(UserRefreshInterceptor()).build()
            val request = Request.Builder().url("http://127.0.0.1:${terms.address.port}/api/v2/marketing/terms").build()
            client.newCall(request).execute().use {
                assertEquals(200, it.code)
                assertEquals(2, asked.get())
            }
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server's port and
            // thread running.
            terms.stop(0)
        }
    }
}
