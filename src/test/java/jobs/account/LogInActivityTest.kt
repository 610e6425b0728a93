package jobs.account

import android.app.Activity
import android.widget.EditText
import app.codes.Screen
import app.navigation.LogInActivityContract
import app.navigation.LoginActivityModel
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.login.LogInActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import start.AppHost
import start.HostTestRunner

/** LogInActivity, opened through the program's LogInActivityContract: e-mail sign-in checked by the stand-in. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LogInActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            StandInServer.stop()
        }
    }

    private val host = AppHost()

    private fun signIn(email: String, password: String): Activity {
        host.grantRequestedPermissions()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivityForResult(LogInActivityContract().createIntent(caller, LoginActivityModel(Screen.LOG_IN)), 20000)
        val screen = host.settle()!!
        assertEquals(LogInActivity::class.java, screen.javaClass)
        screen.findViewById<EditText>(R.id.edit_id).setText(email)
        screen.findViewById<EditText>(R.id.edit_password).setText(password)
        assertTrue(host.tap(screen, host.app.getString(R.string.login)))
        host.settle()
        return screen
    }

    @Test
    fun rightPasswordSignsInAndReturns() {
        val screen = signIn("supporter@fundhub.example", "supporter-pass-1")
        assertTrue(screen.isFinishing)
        assertEquals(1, shadowOf(screen).resultCode)
        assertTrue(DataManagerImpl.getInstance(host.app).loadIsLogIn())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheScreensMessage() {
        val screen = signIn("maker@fundhub.example", "not-the-password")
        assertFalse(screen.isFinishing)
        assertTrue("The e-mail or password is not correct." in host.visibleTexts(screen))
    }
}
