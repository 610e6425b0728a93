package jobs.benefit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.R
import com.lornera.wadiz.server_driven_ui.component.ServerButtonComponent
import com.lornera.wadiz.view.benefit.BenefitHomeFragment
import com.lornera.wadiz.view.benefit.event.BenefitListFragment
import com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIFragment
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.update.UpdateInduceFragment
import jobs.account.signIn
import jobs.main.resumedFragments
import jobs.main.startAtHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * The benefits, signed in, from the home quick menu's Benefits: the benefit home lists the stand-in's benefits and the
 * user's coupon count; the welcome page (server-driven) downloads its coupon, which the count then includes, and a
 * second try gets the app's already-taken answer; the event list shows its promotions; a benefit that needs a newer
 * benefit API opens the update page.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class BenefitsTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /** Taps the text once it is shown (the pages are the stand-in's) and checks the page it opens. */
    private fun MainActivity.open(text: String, page: Class<*>) {
        host.await(text) { host.tap(this, text) }
        host.settle()
        assertTrue(text, resumedFragments().any { page.isInstance(it) })
    }

    /** The texts of the app's message dialog on screen, and a tap on its button. */
    private fun dialogTexts(): List<TextView> {
        fun walk(view: View): List<TextView> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        host.settle()
    }

    @Test
    fun benefitHomeCouponDownloadEventListAndUpdatePage() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val main = host.startAtHome()

        main.open("Benefits", BenefitHomeFragment::class.java)
        host.await("the benefits") { host.visibleTexts(main).containsAll(listOf("Welcome coupon", "Store week", "Try before it opens", "Welcome gift")) }
        host.await("the coupon count") { host.app.getString(R.string.benefit_home_count_text, "2") in host.visibleTexts(main) }

        main.open("Welcome gift", BenefitServerDrivenUIFragment::class.java)
        host.await("the welcome page") { "Welcome 3,000 off: minimum order 20,000 won" in host.visibleTexts(main) }
        main.open("Get the coupon", BenefitServerDrivenUIFragment::class.java)
        host.await("the coupon's download") { "Welcome 3,000 off is in your coupons." in host.visibleTexts(main) }

        // Back on the benefit home: the coupon is counted, and the welcome page (no longer downloadable) is not offered.
        main.back()
        assertTrue(main.resumedFragments().any { it is BenefitHomeFragment })
        host.await("the new count") { host.app.getString(R.string.benefit_home_count_text, "3") in host.visibleTexts(main) }
        host.await("the benefits without the welcome page") { host.visibleTexts(main).let { "Store week" in it && "Welcome gift" !in it } }

        // The welcome page by its link again: the coupon is already taken.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/benefit/coupons/welcome?isNative=true"))
        host.settle()
        main.open("Get the coupon", BenefitServerDrivenUIFragment::class.java)
        host.await("the already-taken answer") { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTexts().any { it.text.startsWith("서포터님, 이미 동일한 쿠폰을 발급 받은 적이 있으시네요.") } }
        val dialog = dialogTexts()
        // Its close button also leaves the page.
        assertTrue(dialog.first { it.text.toString() == "닫기" }.performClick())
        host.settle()
        assertTrue(main.resumedFragments().any { it is BenefitHomeFragment })

        main.open("Store week", BenefitListFragment::class.java)
        host.await("the promotions") { host.visibleTexts(main).containsAll(listOf("Store week 5,000 off", "Minimum order 40,000 won")) }
        main.back()

        // Its benefit needs benefit API 4.0; the app's is 3.
        main.open("Store lucky week", UpdateInduceFragment::class.java)
    }

    /** A benefit page's button may come without a stroke colour (the field is optional): it is drawn all the same. */
    @Test
    fun aPageButtonWithoutAStrokeColourIsDrawn() {
        val main = host.startAtHome()
        val button = ServerButtonComponent(type = "BUTTON", backgroundColor = "#00B2B2").view(main, null)
        assertEquals(0xFF00B2B2.toInt(), button.backgroundTintList!!.defaultColor)
    }
}
