/*
 * Signs in, then opens MyActivitiesActivity from a plain caller with the app's tracer, a null
 * third argument and InitPage.WISH. It checks the settled screen's class and that a
 * MyActivitiesMainFragment is resumed. It also checks for the recently-viewed tab text and a
 * resumed WishListFragment.
 */
package jobs.account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.di3.AppComponent
import app.recent.WishListFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import com.lornera.wadiz.view.recent.MyActivitiesMainFragment
import dagger.hilt.internal.GeneratedComponentManagerHolder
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

/** MyActivitiesActivity, opened through its launch() with the app's tracer, as the screens' recent-views button does. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyActivitiesActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    /**
     * This is a getter, not a stored value. Each read casts the application to
     * GeneratedComponentManagerHolder and takes tracerImpl from its generated AppComponent, so
     * nothing is resolved until launch() needs it.
     */
    private val tracer get() = ((host.app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent).tracerImpl

    @Test
    fun myActivitiesShowTheRecentAndWishPages() {
        host.grantRequestedPermissions()
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        MyActivitiesActivity.launch(tracer, caller, null, MyActivitiesActivity.InitPage.WISH)
        // The cast throws if settle() returns something other than a FragmentActivity, before the
        // class check is reached.
        val screen = host.settle() as FragmentActivity
        assertEquals(MyActivitiesActivity::class.java, screen.javaClass)
        assertTrue(screen.supportFragmentManager.fragments.any { it is MyActivitiesMainFragment && it.isResumed })
        // Its two pages, the wish page shown as asked.
        val texts = host.visibleTexts(screen)
        assertTrue(host.app.getString(R.string.recent_activity_01_my_view_recently) in texts)
        assertTrue(screen.supportFragmentManager.fragments.any { it is WishListFragment && it.isResumed })
    }
}
