package jobs.main

import app.di3.AppComponent
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.NotiItem
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.personal.PersonalItem
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.home.HomeFragment
import com.lornera.wadiz.view.main.rewards.funding.FundingFragment
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderFragment
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragment
import com.lornera.wadiz.view.main.store.StoreFragment
import com.lornera.wadiz.view.personal.UiEvent
import consent.dialog.ConsentBottomSheetDialog
import jobs.account.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import standin.server.StandInServer
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * The reward lists (funding, coming soon, pre-order) and the store, as a user opens them from the home tab's quick
 * menu: the home view model's open-link event reaches the screen, which shows the list natively with the stand-in's projects.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RewardsHubTest {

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

    /** Taps the quick menu's item once the home feed shows it; the texts once the list shows [shown] from the stand-in. */
    private fun openFromQuickMenu(item: String, shown: String): List<String> {
        host.await(item) { host.tap(main, item) }
        host.settle()
        host.await(shown) { shown in host.visibleTexts(main) }
        return host.visibleTexts(main)
    }

    @Test
    fun fundingListShowsTheFundingProjectsAndBackReturnsHome() {
        val texts = openFromQuickMenu("Funding", "Pocket Lantern: a lamp that charges by sunlight")
        assertTrue(main.resumedFragments().any { it is FundingFragment })
        assertTrue(texts.toString(), "Pocket Lantern: a lamp that charges by sunlight" in texts)
        // Funding only: no coming-soon or store project among them; the server answered, so no error view.
        assertFalse(texts.toString(), "Jeju Tangerine Marmalade" in texts || "Barley Tea, 30 bags" in texts)
        assertFalse(texts.toString(), main.getString(R.string.server_error_default) in texts)
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()
        assertTrue(main.resumedFragments().any { it is HomeFragment })
    }

    @Test
    fun comingSoonListShowsTheProjectsAboutToOpen() {
        val texts = openFromQuickMenu("Coming soon", "Jeju Tangerine Marmalade")
        assertTrue(main.resumedFragments().any { it is FundingSoonFragment })
        assertTrue(texts.toString(), "Jeju Tangerine Marmalade" in texts)
        assertFalse(texts.toString(), main.getString(R.string.server_error_default) in texts)
    }

    @Test
    fun preOrderListShowsThePreOrders() {
        val texts = openFromQuickMenu("Pre-order", "Desk Clock with E-Ink Face")
        assertTrue(main.resumedFragments().any { it is PreOrderFragment })
        assertTrue(texts.toString(), "Desk Clock with E-Ink Face" in texts)
        assertFalse(texts.toString(), main.getString(R.string.server_error_default) in texts)
    }

    @Test
    fun storeShowsTheStoreProducts() {
        val texts = openFromQuickMenu("Store", "Barley Tea, 30 bags")
        assertTrue(main.resumedFragments().any { it is StoreFragment })
        assertTrue(texts.toString(), "Barley Tea, 30 bags" in texts)
    }

    @Test
    fun aPreReservationAlarmOpensTheConsentSheetAndAgreeingSetsIt() {
        // Signed in as the log-in screen does; the home tab reloads for the user.
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        host.settle()
        openFromQuickMenu("Coming soon", "Jeju Tangerine Marmalade")
        // The tent (a pre-reservation, 204) is further down the list: a swipe brings its card on screen.
        val list = main.resumedFragments().filterIsInstance<FundingSoonFragment>().single().recyclerView!!
        list.scrollBy(0, 900)
        host.settle()
        val card = (0 until list.childCount).map(list::getChildAt).single { "Ultralight Two-Person Tent" in host.visibleTexts(it) }
        val alarmButton = main.getString(R.string.fund_due_date_desc).substringBefore("%").trim()
        assertTrue(host.tap(card, host.visibleTexts(card).first { it.startsWith(alarmButton) }))
        host.await("the consent sheet") { main.resumedFragments().any { it is ConsentBottomSheetDialog } }
        val sheet = main.resumedFragments().filterIsInstance<ConsentBottomSheetDialog>().single()
        val window = sheet.requireDialog().window!!.decorView
        host.await("the consent's title") { host.tap(window, "개인정보 제공 동의") }
        host.settle()
        host.await("the consent's items") { host.visibleTexts(window).containsAll(listOf("Trailmark", "•  항목: MOBILE_NUMBER")) }
        assertTrue(host.tap(window, "동의하고 알림 신청"))
        host.await("the sheet to close") { !sheet.isAdded }
        val store = StandInServer.start().store
        host.await("the alarm at the stand-in") { 204L in store.alarms(store.users.first { it.email == "supporter@fundhub.example" }) }
    }

    @Test
    fun anAlarmTapFollowsTheAlarmStateTheCardShows() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val app = (host.app as WadizApplication).generatedComponent() as AppComponent
        val repository = app.personalRepository
        val plates = object : BasePersonalCardInterface {
            override val id: Long = 202L
            override val personalCardType = PersonalCardType.COMING_SOON
        }
        // The plates' alarm was set on the device earlier (a tap whose request never landed); the list, loaded again
        // later, read it from the server as not set, and the card shows that newer state.
        repository.updateWishState(plates, true)
        val tapped = repository.getLocalPersonalItemsFlow().value[repository.buildPersonalItemKey("COMING_SOON", 202L)]!!.notiItem!!.requestTime
        repository.updatePersonalItem("COMING_SOON", 202L, PersonalItem(notiItem = NotiItem(false, tapped + 1)))
        // A tap on the alarm the user sees (off) asks for it.
        val event = runBlocking { app.fundingSoonNoti.clickFundingSoonNotification(202L, PersonalEventData("", "오픈예정", "Stoneware Breakfast Plates")) }
        assertEquals(UiEvent.ShowToast(R.string.toast_notice_alert_success), event)
        runBlocking { app.fundingSoonNoti.cancelFundingSoonNotification(202L, null, null) }
        host.settle()
    }
}
