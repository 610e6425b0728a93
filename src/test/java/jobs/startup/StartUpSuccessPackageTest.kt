package jobs.startup

import androidx.fragment.app.FragmentActivity
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The studio's package link (/studio/startup/{corpNo}/package), followed in the app, opens the package list. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartUpSuccessPackageTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun packageLinkShowsThePackages() {
        val host = AppHost()
        val main = host.startToMain() as FragmentActivity
        // The router only asks for the activity; the settle call below creates and resumes it.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/studio/startup/501/package"))
        val screen = host.settle()
        assertEquals("com.lornera.wadiz.view.startup.success.StartUpSuccessPackageActivity", screen?.javaClass?.name)
        val texts = host.visibleTexts(screen!!)
        assertTrue(texts.toString(), host.app.getString(R.string.package_list_title) in texts)
        // Server data shows up after the screen has gone quiet, so await polls until the name
        // appears.
        host.await("the packages") { "IR +AD Package" in host.visibleTexts(screen) }
    }
}
