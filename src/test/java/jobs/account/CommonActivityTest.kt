/*
 * Opens twelve Screen values one after another in CommonActivity from a plain caller activity,
 * signing in before any of them. Each must be a CommonActivity holding exactly screen.clazz,
 * resumed, in R.id.fragment_container and showing its title string. Each is then finished and
 * settled before the next opens. Every miss or thrown error goes into one list that is checked
 * once at the end.
 */
package jobs.account

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.codes.Screen
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.CommonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** CommonActivity, opened through its launch() with each screen the program opens in it, signed in. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CommonActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    private fun open(caller: Activity, screen: Screen): FragmentActivity {
        CommonActivity.launch(caller, bundleOf("BUNDLE_TYPE_CAMPAIGN" to screen))
        return host.settle() as FragmentActivity
    }

    @Test
    fun eachScreenOpensUnderItsTitle() {
        host.grantRequestedPermissions()
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failed = mutableListOf<String>()
        for (screen in listOf(
            Screen.SETTINGS, Screen.MY_PROFILE, Screen.CHANGE_NICKNAME, Screen.CHANGE_PASSWORD, Screen.CONFIRMATION_PASSWORD,
            Screen.EMAIL_AUTH, Screen.MOBILE_PHONE_AUTH, Screen.REGISTER_PASSWORD, Screen.SETTINGS_EVENT_ALARM,
            Screen.SETTINGS_STARTUP_ALARM, Screen.SETTINGS_KEYWORD_ALARM, Screen.SETTINGS_SOCIAL,
        )) {
            try {
                val shown = open(caller, screen)
                val page = shown.supportFragmentManager.findFragmentById(R.id.fragment_container)
                // A null page fails the class check, so the short-circuit stops before isResumed
                // is read and the smart cast holds.
                if (shown !is CommonActivity || page?.javaClass != screen.clazz || !page.isResumed ||
                    host.app.getString(screen.titleRes) !in host.visibleTexts(shown)) failed += "$screen"
                // The settings list shows the signed-in account (the stand-in's user).
                if (screen == Screen.SETTINGS && "supporter@fundhub.example" !in host.visibleTexts(shown)) failed += "$screen: no account"
                shown.finish()
                host.settle()
            } catch (e: Throwable) {
                e.printStackTrace()
                failed += "$screen: $e"
            }
        }
        // Comparing to an empty list makes a failing run print every recorded entry at once.
        assertEquals(emptyList<String>(), failed)
    }
}
