package jobs.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.home.QuickMenuType
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.network.dto.home.UnknownType
import com.lornera.wadiz.view.category.CategoryFragment
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.MainViewModel
import com.lornera.wadiz.view.main.TabMenuItem
import com.lornera.wadiz.view.main.home.HomeFragment
import com.lornera.wadiz.view.main.home.more.HomeMoreFragment
import com.lornera.wadiz.view.main.main.EventCollectionFragment
import com.lornera.wadiz.view.main.main.MainHomeFragment
import com.lornera.wadiz.view.main.web.FeedGnbWebFragment
import com.lornera.wadiz.view.main.web.WishGnbWebFragment
import jobs.account.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The main screen's tabs: the home tab's feed and event collection page, and the tab bar as a user taps it. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MainTabsTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private lateinit var main: MainActivity

    @Before
    fun startAtTheHomeTab() {
        main = host.startAtHome()
    }

    @Test
    fun homeTabShowsTheFeedFromTheServer() {
        assertTrue(main.resumedFragments().any { it is HomeFragment })
        // The quick menu, the carousel and a ranking card of the stand-in's home feed, once the skeleton gives way.
        host.await("the home feed") { host.visibleTexts(main).containsAll(listOf("Funding", "Store", "Camping season picks", "Funding ranking now")) }
        host.await("the ranking's projects") { "Pocket Lantern: a lamp that charges by sunlight" in host.visibleTexts(main) }
        // Every card of the feed, through the home view model's paged list, decodes to its own card type.
        val cards = main.resumedFragments().filterIsInstance<HomeFragment>().single().homeViewModel.cards.value.orEmpty()
        assertTrue(cards.isNotEmpty() && cards.none { it is UnknownType })
        assertTrue(cards.any { it is QuickMenuType } && cards.any { it is RewardCardType } && cards.any { it is StoreCardType })
    }

    @Test
    fun swipingRightShowsTheEventCollectionPage() {
        val pager = main.resumedFragments().filterIsInstance<MainHomeFragment>().single().requireView().findPager()
        pager.currentItem = 0
        host.settle()
        // The event collection page is shown (its web page, /web/event/top, needs a browser engine) and the tab bar
        // marks the home page as left.
        val events = main.resumedFragments().filterIsInstance<EventCollectionFragment>().single()
        assertEquals("/web/event/top", events.requireArguments().getString("url"))
        assertEquals(false, ViewModelProvider(main)[MainViewModel::class.java].getMainTabVisible().value)
    }

    @Test
    fun tabBarSwitchesBetweenTheTabs() {
        val expected = listOf(
            TabMenuItem.FeedTab to FeedGnbWebFragment::class.java,
            TabMenuItem.PlusTab to CategoryFragment::class.java,
            TabMenuItem.LikeTab to WishGnbWebFragment::class.java,
            TabMenuItem.MoreTab to HomeMoreFragment::class.java,
            TabMenuItem.HomeTab to HomeFragment::class.java,
        )
        for ((tab, page) in expected) {
            assertTrue(host.tap(main, tab.label))
            host.settle()
            assertTrue("$tab: ${main.resumedFragments()}", main.resumedFragments().any { page.isInstance(it) })
        }
        // The plus tab lists the server's categories.
        assertTrue(host.tap(main, TabMenuItem.PlusTab.label))
        host.settle()
        host.await("the server's categories") { "Tech & Gadgets" in host.visibleTexts(main) }
        assertEquals(TabMenuItem.PlusTab.menuId, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(main.bottomNavigationId()).selectedItemId)
    }

    @Test
    fun signingInOnARecreatedScreenRefreshesTheShownTab() {
        assertTrue(host.tap(main, TabMenuItem.PlusTab.label))
        host.settle()
        // As on a rotation, the system makes the main screen again; then a sign-in refreshes the shown tab.
        main.recreate()
        main = host.settle() as MainActivity
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        host.settle()
        assertTrue(main.resumedFragments().toString(), main.resumedFragments().any { it is CategoryFragment })
        assertEquals(TabMenuItem.PlusTab.menuId, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(main.bottomNavigationId()).selectedItemId)
    }

    @Test
    fun backFromTheFeedTabLeavesTheApp() {
        assertTrue(host.tap(main, TabMenuItem.FeedTab.label))
        host.settle()
        // The header is one row: the title at the start, the bell (its tap opens the notification page) at the end, the
        // line under them.
        val title = main.findViewById<View>(R.id.layout_gnb_web_toolbar_view1)
        val bell = main.findViewById<View>(R.id.divider)
        val line = main.findViewById<View>(R.id.layout_gnb_web_toolbar_view4)
        assertTrue(title.width > 0 && bell.width > 0 && bell.height > 0 && bell.hasOnClickListeners())
        assertTrue(title.right <= bell.left && title.top >= bell.top && title.bottom <= bell.bottom && line.top >= bell.bottom)
        main.onBackPressedDispatcher.onBackPressed()
        // The main screen is destroyed (its web tab's page removal runs after it stopped) without an exception.
        host.settle()
        assertTrue(main.isDestroyed)
    }

    @Test
    fun backFromAHomeListShowsOneHomeFeed() {
        host.await("the home feed") { "Funding" in host.visibleTexts(main) }
        assertTrue(host.tap(main, "Funding"))
        host.settle()
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        host.await("the home feed again") { "Camping season picks" in host.visibleTexts(main) }
        // The home tab's pager takes back its own pages instead of a second feed beside them.
        assertEquals(1, main.resumedFragments().count { it is HomeFragment })
    }

    private fun View.findPager(): ViewPager2 = this as? ViewPager2
        ?: (this as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findPager() }.getOrNull() } }

    private fun MainActivity.bottomNavigationId(): Int = findViewById<View>(TabMenuItem.HomeTab.menuId).let { item ->
        var v: View? = item
        while (v != null && v !is com.google.android.material.bottomnavigation.BottomNavigationView) v = v.parent as? View
        v!!.id
    }
}
