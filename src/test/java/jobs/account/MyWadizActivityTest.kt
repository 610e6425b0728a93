package jobs.account

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.home.mypage.MyPageFragment
import com.lornera.wadiz.view.main.home.mypage.MyWadizActivity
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

/** MyWadizActivity (no screen of the program starts it: opened by its explicit intent), signed in. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyWadizActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun showsTheMyPageOfTheSignedInUser() {
        val host = AppHost()
        host.grantRequestedPermissions()
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        // A throwaway caller activity, because an explicit intent needs a context to start from;
        // settle then returns whichever activity ends up in front.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivity(Intent(caller, MyWadizActivity::class.java))
        val screen = host.settle() as FragmentActivity
        assertEquals(MyWadizActivity::class.java, screen.javaClass)
        val page = screen.supportFragmentManager.findFragmentById(R.id.fl_my_wadiz)
        assertTrue(page is MyPageFragment && page.isResumed)
        host.await("the user's name") { host.visibleTexts(screen).any { it.startsWith("Early Bird") } }
        // The supporter's points, from the stand-in.
        host.await("the points") { "3,500P" in host.visibleTexts(screen) }
    }
}
