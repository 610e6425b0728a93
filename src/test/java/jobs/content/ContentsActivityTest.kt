package jobs.content

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lornera.wadiz.R
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.web.WebPageFragment
import com.lornera.wadiz.view.search.SearchActivity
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

private const val URL = "https://www.fundhub.example/web/wcampaign/notice"

/** ContentsActivity: the container other screens open a page in, through its Launcher.start. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ContentsActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    /** Opens the notice page from another activity, as the program's screens do. */
    private fun AppHost.openTheNotice(): Activity? {
        grantRequestedPermissions()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContentsActivity.start(caller, URL, "Notice")
        return settle()
    }

    @Test
    fun startOpensThePageUnderItsTitle() {
        val host = AppHost()
        val screen = host.openTheNotice()
        assertEquals(ContentsActivity::class.java, screen?.javaClass)
        assertTrue("Notice" in host.visibleTexts(screen!!))
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page is WebPageFragment && page.isResumed)
        // The page's view model holds the url its web view loads (Robolectric's WebView keeps only the last call).
        assertEquals(URL, (page as WebPageFragment).webViewModel.observeCurrentUrl().value)
    }

    @Test
    fun theToolbarsBackArrowLeavesThePage() {
        val host = AppHost()
        val screen = host.openTheNotice()!!
        screen.findViewById<View>(R.id.toolbar_back).performClick()
        host.await("the page to close") { screen.isDestroyed }
    }

    @Test
    fun theSearchButtonOfABannerWithoutItsListOpensTheSearch() {
        val host = AppHost()
        host.grantRequestedPermissions()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As CommonActivity.showBannerDetail opens a banner: not a reward one, so no page is placed below the toolbar.
        ContentsActivity.startWithSydaTra(caller, SydaTraBanner(title = "Spring picks", url = URL), isComingSoon = false, isReward = false)
        val screen = host.settle()!!
        assertTrue((screen as FragmentActivity).supportFragmentManager.fragments.isEmpty())
        screen.findViewById<View>(R.id.toolbar_side_menu).performClick()
        assertEquals(SearchActivity::class.java, host.settle()?.javaClass)
    }

    @Test
    fun anAppLinkOpensItsPageFillingTheScreenBelowTheToolbar() {
        val host = AppHost()
        host.grantRequestedPermissions()
        val screen = host.start(Intent(Intent.ACTION_VIEW, Uri.parse(URL)).setPackage(host.app.packageName))
        assertEquals(ContentsActivity::class.java, screen?.javaClass)
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single() as WebPageFragment
        // Robolectric's WebView keeps no frame (its stand-in provider ignores setFrame), so its measured size is read.
        val web = page.getWebHost()
        assertTrue(web.isShown && web.measuredHeight > 0)
        assertEquals(page.requireView().height, web.measuredHeight)
    }
}
