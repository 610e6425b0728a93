/*
 * Opens LogInActivity through LogInActivityContract with a Screen.LOG_IN model and finds the
 * Kakao, Google and Facebook buttons by their shown content descriptions. Each button must have a
 * non-empty on-screen box, and no two boxes may overlap. Tapping Kakao must then finish the screen
 * and leave the Kakao account's e-mail saved.
 */
package jobs.account

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.codes.Screen
import app.navigation.LogInActivityContract
import app.navigation.LoginActivityModel
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.login.LogInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The log-in screen's layout: its social sign-in buttons are shown apart, with a size, and tap through. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LogInLayoutTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /**
     * Depth-first search returning the first match in child order. A view matches only if it is
     * shown and its contentDescription equals the text. A hidden group is still walked, but its
     * children can't match, since isShown needs every ancestor visible.
     */
    private fun View.find(description: String): View? {
        if (isShown && contentDescription == description) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(description)?.let { return it }
        return null
    }

    @Test
    fun socialButtonsAreShownApartAndKakaoSignsInThroughItsStandIn() {
        host.grantRequestedPermissions()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivityForResult(LogInActivityContract().createIntent(caller, LoginActivityModel(Screen.LOG_IN)), 20000)
        val screen = host.settle()!!
        assertEquals(LogInActivity::class.java, screen.javaClass)

        // checkNotNull turns a missing button into a failure naming the button's text.
        val buttons = listOf(R.string.login_kakao, R.string.login_google, R.string.login_facebook).map {
            checkNotNull(screen.window.decorView.find(host.app.getString(it))) { "no shown button ${host.app.getString(it)}" }
        }
        val boxes = buttons.map { button -> Rect().also { button.getGlobalVisibleRect(it) } }
        boxes.forEach { assertTrue("$it", it.width() > 0 && it.height() > 0) }
        // All three pairs are checked. Rect.intersects is false for boxes that only touch along an
        // edge.
        assertFalse(Rect.intersects(boxes[0], boxes[1]) || Rect.intersects(boxes[1], boxes[2]) || Rect.intersects(boxes[0], boxes[2]))

        // performClick returns true only when a click listener is set, so this also checks the tap
        // is handled.
        assertTrue(buttons[0].performClick())
        host.settle()
        // The Kakao stand-in signs the device's account in: its linked user is signed in and the screen closes.
        host.await("the Kakao sign-in") { screen.isFinishing }
        assertEquals("kakao.user@fundhub.example", DataManagerImpl.getInstance(host.app).loadEmail())
    }
}
