package jobs.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.codes.Screen
import app.navigation.LogInActivityContract
import app.navigation.LoginActivityModel
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.login.LogInActivity
import jobs.main.startAtHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** LogInActivity, opened through the program's LogInActivityContract: e-mail sign-in checked by the stand-in. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LogInActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    private fun openLogIn(): Activity {
        host.grantRequestedPermissions()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivityForResult(LogInActivityContract().createIntent(caller, LoginActivityModel(Screen.LOG_IN)), 20000)
        val screen = host.settle()!!
        assertEquals(LogInActivity::class.java, screen.javaClass)
        return screen
    }

    private fun signIn(email: String, password: String): Activity {
        val screen = openLogIn()
        screen.findViewById<EditText>(R.id.edit_id).setText(email)
        screen.findViewById<EditText>(R.id.edit_password).setText(password)
        assertTrue(host.tap(screen, host.app.getString(R.string.login)))
        host.settle()
        return screen
    }

    /** The join page asked for from the main screen with no page to come back to (the link is optional) opens. */
    @Test
    fun joinWithoutALinkOpensTheJoinPage() {
        val main = host.startAtHome()
        main.openJoin(null)
        val screen = host.settle()
        assertEquals(LogInActivity::class.java, screen?.javaClass)
        assertEquals(Screen.JOIN_WEB, screen!!.intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN"))
    }

    @Test
    fun rightPasswordSignsInAndReturns() {
        val screen = signIn("supporter@fundhub.example", "supporter-pass-1")
        host.await("the screen to close") { screen.isFinishing }
        assertEquals(1, shadowOf(screen).resultCode)
        assertTrue(DataManagerImpl.getInstance(host.app).loadIsLogIn())
    }

    @Test
    fun wrongPasswordIsRefusedWithTheScreensMessage() {
        val screen = signIn("maker@fundhub.example", "not-the-password")
        host.await("the refusal") { "The e-mail or password is not correct." in host.visibleTexts(screen) }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun naverSignInEndsAsItsStandInAnswers() {
        val screen = openLogIn()
        assertTrue(host.tap(screen, host.app.getString(R.string.login_naver)))
        host.settle()
        // The Naver stand-in's sign-in ends with a network error: the screen stays and says the linking failed.
        host.await("the failure's toast") { ShadowToast.getTextOfLatestToast() == "네이버 계정연동이 실패하였습니다." }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun googleAndFacebookSignInsEndAsTheirSdksAnswer() {
        val screen = openLogIn()
        // Google's sign-in answers with no account here: the screen asks for the e-mail and password instead.
        screen.findViewById<View>(R.id.login_google).performClick()
        host.await("Google's answer") { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.e_alert_login_input_null) }
        // Facebook's log-in answers with no sign-in: the screen stays and shows its failure dialog.
        screen.findViewById<View>(R.id.login_facebook).performClick()
        host.await("Facebook's answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(screen.isFinishing)
    }
}
