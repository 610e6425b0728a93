package jobs.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.MakerCardBinding
import app.deeplink.DeepLinkRouter
import app.di3.AppComponent
import app.entity.RecentlyViewedEntity
import app.home.banner.RecentlyViewedModel
import app.personal.ClickWishUseCase
import app.ui.base.WadizListAdapter
import com.google.android.material.tabs.TabLayout
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.cardconverter.ConverterFactory
import com.lornera.wadiz.model.recent.RecentFundingModel
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.personal.PersonalItem
import com.lornera.wadiz.network.dto.personal.WishItem
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.home.mypage.MyPageFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainFragment
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterFragment
import com.lornera.wadiz.view.main.web.WebFragment
import jobs.account.signIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

private const val LANTERN = "Pocket Lantern: a lamp that charges by sunlight"

/** The my page (the 마이 tab's page for my-page links): its supporter side, its maker tab and the recently viewed and wish lists it opens, as the stand-in gives them. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyPageTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private lateinit var main: MainActivity

    /** The main screen of an app started signed in as [email] (signed out without one); the JVM's earlier tests may have left a session. */
    private fun startAtTheHomeTab(email: String? = null, password: String = "") {
        if (email == null) DataManagerImpl.getInstance(host.app).clearLoginData() else signIn(host.app, email, password)
        main = host.startAtHome()
    }

    @Test
    fun myPageLinkShowsTheSupporterSideAndItsMakerTab() {
        startAtTheHomeTab()
        // A my-page link (a push, a web page) goes through the program's router to the main screen's 마이 tab.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/mywadiz/supporter"))
        host.settle()
        assertTrue(main.resumedFragments().any { it is MyPageFragment })
        assertTrue(main.resumedFragments().any { it is MyWadizSupporterFragment })
        // Nobody is signed in: the supporter side asks to sign in, and shows no points.
        host.await("the sign-in offer") { host.visibleTexts(main).containsAll(listOf(main.getString(R.string.mypage_supporter_login_title), "Supporter", "Maker")) }

        assertTrue(host.tap(main, "Maker"))
        host.settle()
        assertTrue(main.resumedFragments().any { it is MyWadizMakerMainFragment })
        assertFalse(main.resumedFragments().any { it is MyWadizSupporterFragment })
    }

    /** The my page as the 마이 tab shows it, signed in or not. */
    /** Signs in as the maker, opens my page and its Maker tab, and returns the tab's fragment. */
    private fun openTheMakerTab(): MyWadizMakerFragment {
        startAtTheHomeTab("maker@fundhub.example", "maker-pass-1")
        openMyPage()
        assertTrue(host.visibleTexts(main).toString(), host.tap(main, "Maker"))
        host.settle()
        return main.resumedFragments().filterIsInstance<MyWadizMakerFragment>().single()
    }

    private fun openMyPage() {
        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/mywadiz/supporter"))
        host.settle()
    }

    @Test
    fun signedOutErrorDialogUsesTheProjectsTexts() {
        startAtTheHomeTab()
        // Signed out, the supporter page's load fails and BaseLiveEventFragment shows its network error
        // dialog, whose confirm text and default message it reads by number.
        openMyPage()
        host.await("the network error dialog") {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { host.visibleTexts(it.window!!.decorView) }
                .any { it.containsAll(listOf(main.getString(R.string.error_dialog_network_message), main.getString(R.string.error_dialog_confirm))) }
        }
    }

    @Test
    fun supporterSideShowsPointsCouponsMenusAndTheMembershipOffer() {
        startAtTheHomeTab("supporter@fundhub.example", "supporter-pass-1")
        openMyPage()
        // The supporter's 3,500 points and four coupons (two of theirs, two to download), formatted.
        host.await("the points and coupons") { host.visibleTexts(main).containsAll(listOf("3,500P", "4")) }
        // Not a member yet: the supporter club row offers the first month, as MembershipStatus words INITIAL.
        host.await("the membership offer") { host.visibleTexts(main).any { it.startsWith("첫 달 0원") } }
        var texts = host.visibleTexts(main)
        assertTrue(texts.toString(), "오류가 발생했습니다." !in texts)
        // The menu rows at the end of the list say where they lead.
        main.window.decorView.scrollLazyListToEnd()
        texts = host.visibleTexts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Following makers", "Messages", "Help center", "Notices", "Events", "Invite friends")))
    }

    @Test
    fun makerTabDrawsTheDashboardAndOpensTheCommentSheet() {
        val maker = openTheMakerTab()
        val list = maker.requireView().allViews().filterIsInstance<RecyclerView>().single { it.adapter === maker.myWadizAdater }
        // The tabs, and the dashboard's cards from the stand-in: its title, the summary and the maker's project card.
        host.await("the dashboard's cards") { host.visibleTexts(main).containsAll(listOf("Maker home", "Ads", "Schedule", "My projects", "Supporters so far", "Studio", "Comments")) }
        assertTrue(list.childCount > 0)
        // A project card is placed as a card: its picture beside its title, the rate's number before its unit, its two buttons side by side.
        val card = list.allViews().first { it.id == R.id.jmypage_maker_in_progress_project_1 }.parent as View
        val picture = card.findViewById<View>(R.id.jmypage_maker_in_progress_project_8)
        val title = card.findViewById<View>(R.id.jmypage_maker_in_progress_project_9)
        val rate = card.findViewById<TextView>(R.id.jmypage_maker_in_progress_project_5)
        val unit = card.findViewById<TextView>(R.id.jmypage_maker_in_progress_project_10)
        val studio = card.findViewById<View>(R.id.jmypage_maker_in_progress_project_3)
        val comments = card.findViewById<View>(R.id.jmypage_maker_in_progress_project_12)
        assertTrue(title.left >= picture.right && title.top < picture.bottom)
        assertTrue(rate.text.matches(Regex("[0-9,]+")) && unit.text.toString() == "%" && unit.left >= rate.right && unit.top < rate.bottom)
        assertTrue(studio.width > 0 && comments.top == studio.top && comments.left >= studio.right)
        // Its Comments button carries a dialog: the card opens the comment sheet with it.
        assertTrue(host.tap(main, "Comments"))
        host.settle()
        val sheet = main.resumedFragments().filterIsInstance<MyWadizCommentFragment>().single()
        assertEquals("Comments on Pocket Lantern: a lamp that charges by sunlight", sheet.viewModel.buttonActionDialog?.title)
    }

    @Test
    fun aDashboardRefreshThatWorksSaysNothingFailed() {
        val maker = openTheMakerTab()
        host.await("the dashboard's summary card") { maker.requireView().allViews().any { DataBindingUtil.findBinding<ViewDataBinding>(it) is MakerCardBinding } }
        val card = maker.requireView().allViews().firstNotNullOf { DataBindingUtil.findBinding<ViewDataBinding>(it) as? MakerCardBinding }
        // The card's refresh button reloads the dashboard (at least two seconds); the stand-in answers it.
        val refreshing = card.viewModel!!.getLoadingFlow()
        card.refreshButton.performClick()
        assertTrue(refreshing.value)
        host.await("the refreshed dashboard") { !refreshing.value }
        host.settle()
        assertTrue(host.visibleTexts(main).contains("Supporters so far"))
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast() == main.getString(R.string.maker_refresh_failed))
    }

    @Test
    fun aProjectOpenedFromACardIsRecentlyViewedUntilDeleted() {
        startAtTheHomeTab("supporter@fundhub.example", "supporter-pass-1")
        host.await("the quick menu's Funding") { host.tap(main, "Funding") }
        host.settle()
        host.await("the lantern's card") { host.tap(main, LANTERN) }
        val page = host.settle() as ContentsActivity
        // The WebView starts the project's page, as it tells its client.
        val fragment = page.supportFragmentManager.fragments.single() as WebFragment
        val web = fragment.getWebHost()
        shadowOf(web).webViewClient.onPageStarted(web, page.intent.getStringExtra("url")!!, null)
        // The page records the view in the background (the project's lookup, then a database write) while it is open.
        host.await("the page's record of the view") { fragment.webViewModel.getRecentUseCase().getCampaignRates().isNotEmpty() }
        page.onBackPressedDispatcher.onBackPressed()
        host.settle()
        openMyPage()
        host.await("the recently viewed row") { host.tap(main, "Recently viewed") }
        val recent = host.settle()!!
        // The view is kept in the background (a database write): the page shows it once it is in.
        host.await("the lantern among the recently viewed") { LANTERN in host.visibleTexts(recent) }
        // Edit, pick the card, delete it: the list is empty again.
        for (tap in listOf("Edit", LANTERN, "Delete")) { assertTrue(tap, host.tap(recent, tap)); host.settle() }
        host.await("the emptied list") { host.visibleTexts(recent).let { LANTERN !in it && "No recently viewed projects yet" in it } }
    }

    @Test
    fun wishListDrawsTheWishesAndAHeartTakesOneOff() {
        startAtTheHomeTab("supporter@fundhub.example", "supporter-pass-1")
        openMyPage()
        host.await("the wishes row") { host.tap(main, "Wishes") }
        val screen = host.settle()!!
        // The supporter's three wishes, drawn below the screen's tabs.
        host.await("the three wishes") { host.visibleTexts(screen).containsAll(listOf(LANTERN, "Reclaimed Oak Side Table", "Pocket Lantern")) }
        val tabs = screen.window.decorView.allViews().filterIsInstance<TabLayout>().single()
        val list = screen.window.decorView.allViews().filterIsInstance<RecyclerView>().first { it.adapter is WadizListAdapter<*> }
        assertTrue(list.locationOnScreen()[1] >= tabs.locationOnScreen()[1] + tabs.height)
        // The first card's heart takes the wish off (the stand-in keeps it): the list loaded again lacks it.
        screen.window.decorView.allViews().filterIsInstance<ViewRootForTest>().firstNotNullOf { it.semanticsOwner.unmergedRootSemanticsNode.find("찜하기") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        host.await("the stand-in's answer") { ShadowToast.getTextOfLatestToast() == "Removed from your wishes" }
        for (tap in listOf("펀딩+", "전체")) { assertTrue(tap, host.tap(screen, tap)); host.settle() }
        host.await("the list without the lantern") { host.visibleTexts(screen).let { LANTERN !in it && "Reclaimed Oak Side Table" in it } }
    }

    @Test
    fun aRecentlyViewedFundingThatHasEndedShowsAsEnded() {
        // A funding viewed earlier whose last day has passed: the recently viewed answer counts its days below zero.
        val ended = RewardDto(106L, "REWARD", "Night Bus Stories: an illustrated book", "", "", "Moonlit Press", null, null,
            badgeUrls = null, rate = 402, remainingDay = -2, participants = 12, amount = 402_000)
        val card = ConverterFactory.convert(RecentFundingModel(RecentlyViewedModel(RecentlyViewedEntity(106L, "reward"), ended))) as FundingCommonCardModel
        // The card shows the end badge in place of a day count.
        assertTrue(card.isEnd)
    }

    @Test
    fun aHeartTapFollowsTheWishStateTheCardShows() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val app = (host.app as WadizApplication).generatedComponent() as AppComponent
        val repository = app.personalRepository
        val kettle = FundingCommonCardModel(102L, "Quiet Kettle with a one-degree dial", "", "", "", false, 512, 3, 0L, false,
            MutableStateFlow(false), PersonalCardType.FUNDING, null, null)
        // A heart tap whose request never landed left the kettle wished on the device; the list, loaded again later,
        // read it from the server as not wished, and the card shows that newer state.
        repository.updateWishState(kettle, true)
        val tapped = repository.getLocalPersonalItemsFlow().value[repository.buildPersonalItemKey("FUNDING", 102L)]!!.wishItem!!.requestTime
        repository.updatePersonalItem("FUNDING", 102L, PersonalItem(WishItem(false, tapped + 1)))
        // A tap on the heart the user sees (empty) wishes it.
        val result = runBlocking { ClickWishUseCase(repository, app.dataManager)(kettle, PersonalEventData("", "나의활동", kettle.title)) }
        assertEquals(R.string.wish_done, result.getOrThrow())
        runBlocking { repository.deleteWish("FUNDING", 102L, PersonalEventData("", "나의활동", kettle.title)) }.getOrThrow()
        host.settle()
    }

    private fun SemanticsNode.find(description: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) this else children.firstNotNullOfOrNull { it.find(description) }

    private fun View.locationOnScreen() = IntArray(2).also { getLocationOnScreen(it) }

    private fun View.allViews(): List<View> =
        listOf(this) + (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList())

    /** Swipes the shown Compose list down to its end, as a user would. */
    private fun View.scrollLazyListToEnd() {
        fun scroll(node: SemanticsNode): Boolean {
            val action = node.config.getOrNull(SemanticsActions.ScrollBy)
            if (action != null && node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) {
                repeat(10) { action.action?.invoke(0f, 2000f); host.settle() }
                return true
            }
            return node.children.any(::scroll)
        }
        allViews().filterIsInstance<ViewRootForTest>().any { scroll(it.semanticsOwner.unmergedRootSemanticsNode) }
    }
}
