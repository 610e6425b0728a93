/*
 * Opens LabActivity from a plain caller activity with the home title in the extras and request
 * code 3000. It then checks the settled activity's class and that the title string is visible.
 * Last, it looks for a resumed LabMainFragment under the nav host in R.id.fragment_host.
 */
package jobs.account

import android.app.Activity
import androidx.core.os.bundleOf
import com.lornera.wadiz.R
import androidx.fragment.app.FragmentActivity
import com.lornera.wadiz.view.main.home.lab.LabActivity
import com.lornera.wadiz.view.main.home.lab.LabMainFragment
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

/** LabActivity, opened as the debug button opens it (setDebugVisibility: LabActivity.start with the home title). */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LabActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun opensUnderTheGivenTitle() {
        val host = AppHost()
        host.grantRequestedPermissions()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bundle carries the string resource id, not the text; the check below looks for the
        // resolved text.
        LabActivity.start(caller, bundleOf("title" to R.string.home_title), 3000)
        // The !! fails the test at once if settle() returns no activity.
        val screen = host.settle()!!
        assertEquals(LabActivity::class.java, screen.javaClass)
        assertTrue(host.app.getString(R.string.home_title) in host.visibleTexts(screen))
        // The lab menu, the nav host's start page.
        val navHost = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_host)!!
        // The nav host's pages sit in its childFragmentManager, not the activity's
        // supportFragmentManager, so the lab menu is sought there.
        assertTrue(navHost.childFragmentManager.fragments.any { it is LabMainFragment && it.isResumed })
    }
}
