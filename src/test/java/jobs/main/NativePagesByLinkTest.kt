package jobs.main

import android.content.Intent
import android.net.Uri
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.benefit.BenefitHomeFragment
import com.lornera.wadiz.view.benefit.event.BenefitListFragment
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceFragment
import com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIFragment
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.home.earlybird.HomeEarlyBirdFragment
import com.lornera.wadiz.view.main.home.exhibition.HomeExhibitionFragment
import com.lornera.wadiz.view.main.store.StoreFragment
import com.lornera.wadiz.view.update.UpdateInduceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * The links UrlUtils.getGnbIconRes names a native page for (early bird, planned, the store's best, the benefit pages,
 * the update page) open that page on the home tab of the main screen, not a web page.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class NativePagesByLinkTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /**
     * isInstance also matches subclasses of page, and other fragments resumed alongside it do not
     * make the check fail.
     */
    private fun MainActivity.shows(page: Class<*>): Boolean = resumedFragments().any { page.isInstance(it) }

    @Test
    fun eachLinkOpensItsPageInTheMainScreen() {
        host.grantRequestedPermissions()
        DataManagerImpl.getInstance().isAppLaunched = false
        // An app link starts the program.
        val main = host.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fundhub.example/web/main/earlybird"))
            .setPackage(host.app.packageName)) as MainActivity
        // This is checked before any await, so the early-bird page must already be resumed when
        // start returns.
        assertTrue(main.shows(HomeEarlyBirdFragment::class.java))
        host.await("the early-bird projects") { "Jeju Tangerine Marmalade" in host.visibleTexts(main) }

        // Then the links a page follows, through the program's router: each page with the stand-in's data it shows.
        listOf(
            Triple("/web/main/planned", HomeExhibitionFragment::class.java, "Tech & Gadgets"),
            Triple("/web/store/best", StoreFragment::class.java, "Barley Tea, 30 bags"),
            Triple("/web/benefit/main", BenefitHomeFragment::class.java, "Welcome coupon"),
            Triple("/web/benefit/promotion/events", BenefitListFragment::class.java, "Store week 5,000 off"),
            Triple("/web/benefit/promotion/exgroup", BenefitFundingExperienceFragment::class.java, "Jeju Tangerine Marmalade"),
            Triple("/web/benefit/coupons/welcome?isNative=true", BenefitServerDrivenUIFragment::class.java, "Get the coupon"),
            Triple("/web/benefit/update/induce", UpdateInduceFragment::class.java, main.getString(R.string.jbenefit_update_app)),
        ).forEach { (link, page, text) ->
            assertTrue(link, DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example$link"))
            // settle returns the activity in front, so equality means the link opened a page
            // inside main rather than a new screen.
            assertEquals(main, host.settle())
            assertTrue(link, main.shows(page))
            // The link is the await's label and the assertions' message, so a failure names the
            // entry that broke.
            host.await("$link's data") { text in host.visibleTexts(main) }
        }
    }
}
