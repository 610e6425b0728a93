package start

import androidx.fragment.app.FragmentActivity
import com.lornera.wadiz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

private const val INTRO = "com.lornera.wadiz.view.intro.IntroActivity"
private const val MAIN = "com.lornera.wadiz.view.main.MainActivity"
private const val MAIN_HOME = "com.lornera.wadiz.view.main.main.MainHomeFragment"
private const val HOME = "com.lornera.wadiz.view.main.home.HomeFragment"

/** The program starts from its launcher, as Android starts it, and reaches MainActivity with the home tab shown. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun launcherReachesTheHomeTab() {
        val host = AppHost()
        host.grantRequestedPermissions()
        var screen = host.start(host.launcherIntent())
        val end = System.currentTimeMillis() + 120_000
        while (screen?.javaClass?.name == INTRO && System.currentTimeMillis() < end) {
            // A first start shows the onboarding once the splash ends; its Home link leads on to the main screen, as a user taps it.
            host.tap(screen!!, host.app.getString(R.string.home))
            screen = host.settle()
        }
        assertEquals(MAIN, screen?.javaClass?.name)
        val homeTab = (screen as FragmentActivity).supportFragmentManager.fragments.single { it.javaClass.name == MAIN_HOME }
        assertTrue(homeTab.isResumed)
        assertTrue(homeTab.childFragmentManager.fragments.any { it.javaClass.name == HOME && it.isResumed })
    }
}
