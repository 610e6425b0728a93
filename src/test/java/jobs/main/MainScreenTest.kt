package jobs.main

import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBinding4
import app.binding.MainHomeBinding
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.TabMenuItem
import com.lornera.wadiz.view.main.home.HomeFragment
import com.lornera.wadiz.view.main.rewards.funding.FundingFragment
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragment
import com.lornera.wadiz.view.main.web.FeedWebViewFragment
import com.lornera.wadiz.view.main.web.LnbWebFragment
import com.lornera.wadiz.view.main.web.WishWebFragment
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The main screen: the feed and wish tabs' pages, the floating buttons, a project card's tap, the launcher shortcuts. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MainScreenTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /** Taps the text once it is shown (the home feed's quick menu and the lists come from the stand-in). */
    private fun MainActivity.tap(text: String) {
        host.await(text) { host.tap(this, text) }
        host.settle()
    }

    private inline fun <reified T : LnbWebFragment> MainActivity.shownPage(path: String) {
        val page = resumedFragments().filterIsInstance<T>().single()
        assertTrue(page.webView != null && page.requireView().isShown)
        assertTrue(page.webViewModel.observeCurrentUrl().value.toString(), page.webViewModel.observeCurrentUrl().value!!.endsWith(path))
    }

    @Test
    fun feedAndWishTabsLoadTheirPagesAndKeepThemAcrossTabsAndBack() {
        val main = host.startAtHome()
        main.tap(TabMenuItem.FeedTab.label)
        main.shownPage<FeedWebViewFragment>("/web/feed/main")
        main.tap(TabMenuItem.LikeTab.label)
        main.shownPage<WishWebFragment>("/web/wish/main")
        main.tap(TabMenuItem.HomeTab.label)
        main.tap(TabMenuItem.FeedTab.label)
        main.shownPage<FeedWebViewFragment>("/web/feed/main")
        // A main-screen page shown over the tab (the funding list by its link) takes the feed away; Back brings it back.
        main.navigateToUrl("/web/wreward/main", null)
        host.settle()
        assertTrue(main.resumedFragments().none { it is LnbWebFragment } && main.resumedFragments().any { it is FundingFragment })
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        main.shownPage<FeedWebViewFragment>("/web/feed/main")
    }

    @Test
    fun theRecentButtonShowsOnHomeAndOpensRecentlyViewedAndScrollToTopAfterScrollingBackUp() {
        val main = host.startAtHome()
        val fabs = main.fabs()
        val layer = fabs.root
        // A round button at the bottom end of the screen, not a bar across it; the others wait for their turn.
        assertTrue(fabs.counterFabChat.isShown)
        assertTrue(fabs.counterFabChat.width < layer.width / 4 && fabs.counterFabChat.left > layer.width / 2)
        assertFalse(fabs.fabScrollTop.isShown || fabs.fabTop.isShown || fabs.fabWrite.isShown || fabs.counterFabNotice.isShown)
        main.tap("Coming soon")
        val list = main.resumedFragments().filterIsInstance<FundingSoonFragment>().single().requireView().recyclerViews().first { it.isShown }
        host.await("the coming-soon projects") { list.canScrollVertically(1) }
        list.scrollBy(0, 1500)
        host.settle()
        list.scrollBy(0, -600)
        host.settle()
        assertTrue(fabs.fabScrollTop.isShown)
        assertTrue(fabs.fabScrollTop.bottom <= fabs.counterFabChat.top && fabs.fabScrollTop.width < layer.width / 4)
        // The lower button is the recently-viewed one: its tap (not a scroll) opens the recently viewed screen.
        assertTrue(host.resumed() === main)
        fabs.counterFabChat.performClick()
        host.await("the recently viewed screen") { host.resumed() is MyActivitiesActivity }
    }

    @Test
    fun theHomeFeedScrolledDownShowsScrollToTopAndAtItsTopHidesIt() {
        val main = host.startAtHome()
        val home = main.resumedFragments().filterIsInstance<HomeFragment>().single()
        val feed = DataBindingUtil.getBinding<HomeBinding4>(home.requireView())!!.impressionList
        host.await("the home feed") { feed.canScrollVertically(1) }
        feed.scrollBy(0, 1500)
        host.settle()
        assertTrue(main.fabs().fabScrollTop.isShown)
        // Its tap takes the feed back to its top, where it hides; the recently-viewed button stays.
        main.fabs().fabScrollTop.performClick()
        host.await("the home feed at its top") { !feed.canScrollVertically(-1) && !main.fabs().fabScrollTop.isShown }
        assertTrue(main.fabs().counterFabChat.isShown)
    }

    /** The main screen's floating buttons. */
    private fun MainActivity.fabs() = DataBindingUtil.getBinding<MainHomeBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.toolbarBinding

    private fun View.recyclerViews(): List<RecyclerView> =
        (if (this is RecyclerView) listOf(this) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).recyclerViews() } } ?: emptyList())

    @Test
    fun aTappedProjectCardOpensTheProjectPage() {
        val main = host.startAtHome()
        main.tap("Funding")
        // The card's open event and its click trace are sent one after the other: the open must arrive.
        main.tap("Pocket Lantern: a lamp that charges by sunlight")
        val page = host.resumed()
        assertTrue("$page", page is ContentsActivity)
        assertEquals("/web/campaign/detail/101", page!!.intent.getStringExtra("url"))
    }

    @Test
    fun aProjectPushTappedAfterARotationOpensTheProjectPage() {
        var main = host.startAtHome()
        // As on a rotation, the system makes the main screen again, its view model kept; then a project push's tap
        // brings the running main screen the project.
        main.recreate()
        main = host.settle() as MainActivity
        val page = host.start(Intent(host.app, MainActivity::class.java).putExtra("BUNDLE_TYPE_CAMPAIGN", "RWD").putExtra("BUNDLE_DATA_CAMPAIGN", "101"))
        assertTrue("$page", page is ContentsActivity)
        val url = page!!.intent.getStringExtra("url")
        assertTrue("$url", url!!.endsWith("/web/campaign/detail/101"))
    }

    @Test
    fun theStartRegistersTheShortcutsAndOneOpensItsScreen() {
        val shortcuts = host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(setOf("alarm_settings", "my_funding_list", "exhibition"), shortcuts.map { it.id }.toSet())
        // The launcher starts the shortcut's intent (SHORT_CUT at the intro) in a new process: the main screen opens its page.
        host.grantRequestedPermissions()
        DataManagerImpl.getInstance().isAppLaunched = false
        val page = host.start(shortcuts.single { it.id == "my_funding_list" }.intent!!)
        assertTrue("$page", page is ContentsActivity)
        assertEquals("/web/mycrowdapp/participation", page!!.intent.getStringExtra("url"))
    }

    /** A design-system dialog with a button callback is open: its arguments can be written into the saved state. */
    @Test
    fun aDesignSystemDialogWithACallbackGoesIntoTheSavedState() {
        val main = host.startAtHome()
        val model = DialogDataModel(DialogStyle(ModalType.CONFIRM), "Delete?", "It goes for good.", positiveCallback = { main.finish() })
        main.handleEvent("EVENT_DESIGN_SYSTEM_DIALOG" to model)
        host.settle()
        val arguments = main.supportFragmentManager.findFragmentByTag("ComposeDialog")!!.requireArguments()
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(arguments)
            parcel.setDataPosition(0)
            val saved = parcel.readBundle(DialogDataModel::class.java.classLoader)!!
            assertEquals("Delete?", BundleCompat.getParcelable(saved, "DIALOG_MODEL_KEY", DialogDataModel::class.java)?.title)
        } finally {
            parcel.recycle()
        }
    }
}
