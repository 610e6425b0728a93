package jobs.startup

import android.app.Activity
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.decoration.ItemTouchCallback
import app.deeplink.DeepLinkRouter
import app.hilt.view.InquiryInvestment
import app.setting.SettingCategory
import app.startup.element.EarlyBirdListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.model.startup.InvestmentHopeAnswerModel
import com.lornera.wadiz.model.startup.RequestAdminModel
import com.lornera.wadiz.view.startup.management.StartupManageIrReqActivity
import com.lornera.wadiz.view.startup.modify.ModifyStartUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import standin.server.StandInServer

/**
 * The startup studio's own screens, signed in as the stand-in's maker (corporation 501). The first tests start them
 * by their explicit intents with the extras they read; the others go as the maker does: the startup page
 * (/web/wstartup/main), then the studio page's link (/studio/startup/501/{page}), which the app opens natively.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartupStudioScreensTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    /**
     * JUnit builds a new instance of this class for each test method, so each test gets its own
     * AppHost, while the servers from the class rule are shared.
     */
    private val host = AppHost()

    /** The maker's startup as the stand-in keeps it. */
    private val startup get() = StandInServer.start().store.startups.first { it.corpNo == 501L }

    /**
     * The name is a sub-path under the view.startup package, such as
     * "management.StartupManageIrReqActivity", and the lambda adds the extras that the screen
     * reads. The !! makes the test fail at once if host.start returns no activity.
     */
    private fun open(name: String, extras: Intent.() -> Unit) =
        host.start(Intent().setClassName(host.app, "com.lornera.wadiz.view.startup.$name").apply(extras))!!

    @Test
    fun irRequestsListTheInvestorsPendingRequest() {
        host.signInAsMaker()
        // For this screen BUNDLE_TYPE_CAMPAIGN carries the corporation number as a Long, and the
        // screen loads that startup's requests with it.
        val screen = open("management.StartupManageIrReqActivity") { putExtra("BUNDLE_TYPE_CAMPAIGN", 501L) }
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), host.app.getString(R.string.label_title_ir_request) in texts)
        host.await("the investor's request") { host.visibleTexts(screen).containsAll(listOf("Lee Jun", "I backed the lantern and would like to see your plans.")) }
        // The first tab counts the pending requests once the counts come.
        val pending = startup.irRequests.count { it["status"] == "REQUESTED" }
        // The expected label is the format string filled with the count read from the store rather
        // than a fixed number, so it still matches after another test adds requests. For example,
        // two requests with status REQUESTED give the tab label formatted with 2.
        host.await("the requests' count") { String.format(host.app.getString(R.string.label_format_tab_ir_request), pending) in host.visibleTexts(screen) }
    }

    @Test
    fun irRequestsRecreatedStillOpenTheReplyDialog() {
        host.signInAsMaker()
        val intent = Intent(host.app, StartupManageIrReqActivity::class.java).putExtra("BUNDLE_TYPE_CAMPAIGN", 501L)
        // As after a rotation: the tab's fragment is built again, its view model kept.
        val screen = Robolectric.buildActivity(StartupManageIrReqActivity::class.java, intent).setup().recreate().get()
        host.await("the investor's request") { "Lee Jun" in host.visibleTexts(screen) }
        // This is the class's private tap: it waits until the approve text is shown, then taps it
        // and settles.
        tap(screen, host.app.getString(R.string.jstudio_ir_approve))
        // recreate destroys the first activity and builds a second one, so the dialog must belong
        // to the instance returned by get(). dialogActivity finds that owner by walking the
        // dialog's context chain through each ContextWrapper's base context.
        host.await("the reply dialog on the screen") { dialogActivity() == screen }
    }

    @Test
    fun irManagedRecreatedStillOpensTheReply() {
        host.signInAsMaker()
        startup.irRequests += mutableMapOf<String, Any?>("reqNo" to 9L, "name" to "Seo Yuna", "status" to "APPROVED", "investorType" to "INDIVIDUAL", "updateReason" to "Welcome aboard.")
        val intent = Intent(host.app, StartupManageIrReqActivity::class.java).putExtra("BUNDLE_TYPE_CAMPAIGN", 501L)
        val screen = Robolectric.buildActivity(StartupManageIrReqActivity::class.java, intent).setup().recreate().get()
        // Page 1 of the single view pager is the managed tab, and the test sets it directly
        // instead of tapping the tab's label.
        screen.window.decorView.all<ViewPager>().single().currentItem = 1
        host.await("the managed request") { "Seo Yuna" in host.visibleTexts(screen) }
        tap(screen, host.app.getString(R.string.jstudio_ir_open_reply))
        host.await("the reply on the screen") { dialogActivity() == screen }
    }

    /** The activity that the shown dialog was opened on. */
    private fun dialogActivity(): Activity? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { dialog -> generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull() }

    @Test
    fun modifyOpensTheAskedPageWithTheTeam() {
        host.signInAsMaker()
        // ModifyStartUpActivity takes the SettingCategory itself as BUNDLE_TYPE_CAMPAIGN. It takes
        // a nested Bundle as BUNDLE_DATA_CAMPAIGN, and that Bundle's own BUNDLE_TYPE_CAMPAIGN key
        // holds the corporation number.
        val screen = open("modify.ModifyStartUpActivity") {
            putExtra("BUNDLE_TYPE_CAMPAIGN", SettingCategory.TEAM_MEMBERS)
            putExtra("BUNDLE_DATA_CAMPAIGN", Bundle().apply { putLong("BUNDLE_TYPE_CAMPAIGN", 501L) })
        }
        val texts = host.visibleTexts(screen)
        // The page's title comes from the category's getTitleRes, so finding it proves the screen
        // opened the asked page and not another one.
        assertTrue(texts.toString(), host.app.getString(SettingCategory.TEAM_MEMBERS.getTitleRes()) in texts)
        host.await("the team") { host.visibleTexts(screen).containsAll(listOf("Kim Minji", "Park Doyun")) }
    }

    @Test
    fun modifyRecreatedStaysOnItsPage() {
        host.signInAsMaker()
        val intent = Intent(host.app, ModifyStartUpActivity::class.java)
            .putExtra("BUNDLE_TYPE_CAMPAIGN", SettingCategory.SERVICE_DESC)
            .putExtra("BUNDLE_DATA_CAMPAIGN", Bundle().apply { putLong("BUNDLE_TYPE_CAMPAIGN", 501L); putString("BUNDLE_DATA_CAMPAIGN", "Lamps sold once, serviced for life.") })
        // As after a rotation: the activity is built again from its saved state.
        val screen = Robolectric.buildActivity(ModifyStartUpActivity::class.java, intent).setup().recreate().get()
        // Settling lets the recreated activity finish restoring its page before the texts are
        // read.
        host.settle()
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), host.app.getString(SettingCategory.SERVICE_DESC.getTitleRes()) in texts)
        // The COMMON_INFO title must be absent, which checks that the rebuilt activity shows only
        // the asked page.
        assertFalse(texts.toString(), host.app.getString(SettingCategory.COMMON_INFO.getTitleRes()) in texts)
        // The description given in the nested bundle must still be in the field after the
        // recreate. The field is found by its hint through the field helper.
        assertEquals("Lamps sold once, serviced for life.", screen.field(R.string.jstudio_hint_service_desc).text.toString())
    }

    @Test
    fun teamRecreatedStillListsItsMembers() {
        host.signInAsMaker()
        // As after a rotation: the page's fragment is built again, its presenter kept.
        val screen = recreatedPage(SettingCategory.TEAM_MEMBERS)
        host.await("the team") { host.visibleTexts(screen).containsAll(listOf("Kim Minji", "Park Doyun")) }
    }

    @Test
    fun irRecreatedStillShowsItsPreviews() {
        host.signInAsMaker()
        // As after a rotation: the page's fragment is built again, its view model kept. The loaded IR (or, with none,
        // the add tile) fills the new page's previews.
        val screen = recreatedPage(SettingCategory.IR_INFO)
        // The adapter's item count is the number of preview pages. The ?: 0 treats an adapter that
        // is not set yet as empty, so the wait keeps polling instead of failing on null.
        host.await("the previews") { (screen.findViewById<RecyclerView>(R.id.info_pager).adapter?.itemCount ?: 0) > 0 }
    }

    /** Startup 501's page of the given category, built once and then again, as after a rotation. */
    private fun recreatedPage(category: SettingCategory): ModifyStartUpActivity {
        val intent = Intent(host.app, ModifyStartUpActivity::class.java)
            .putExtra("BUNDLE_TYPE_CAMPAIGN", category)
            .putExtra("BUNDLE_DATA_CAMPAIGN", Bundle().apply { putLong("BUNDLE_TYPE_CAMPAIGN", 501L) })
        // setup() takes the activity through create, start and resume, then recreate() destroys it
        // and builds it again from its saved state. The returned instance is therefore the rebuilt
        // one.
        return Robolectric.buildActivity(ModifyStartUpActivity::class.java, intent).setup().recreate().get()
    }

    @Test
    fun adminRequestAlreadyMadeIsToldAndClosesTheForm() {
        host.signInAsMaker()
        val dataManager = DataManagerImpl.getInstance(host.app)
        val request = RequestAdminModel("Kim Minji", "CEO", "Operations", "1", "image", "2", InvestmentHopeAnswerModel(false, emptyList()))
        // Sending the request first through the data manager creates the already-requested state
        // that the screen meets when it opens for the same corporation.
        assertTrue(dataManager.requestStartupAdmin(506L, request).blockingGet().isSuccess)

        val screen = open("request.admin.RequestAdminActivity") {
            putExtra("BUNDLE_TYPE_CAMPAIGN", 506L)
            // For this screen BUNDLE_DATA_CAMPAIGN is a String, here a company name and in other
            // tests a web path, unlike the Bundle the modify screen takes.
            putExtra("BUNDLE_DATA_CAMPAIGN", "Greenloop Energy")
        }
        // The stand-in's answer: the request is made already.
        host.await("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's title view must show the already-requested string from the app's resources
        // rather than a generic error.
        assertEquals(host.app.getString(R.string.startup_request_admin_already_requested), dialog.findViewById<TextView>(R.id.tv_common_new_title).text.toString())
        // Clicking the dialog's OK button is expected to close the whole form, which isFinishing
        // checks after the settle.
        dialog.findViewById<TextView>(R.id.bt_common_new_ok).performClick()
        host.settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCertifiedMakerFillsTheAdminRequestAndSendsIt() {
        host.signInAsMaker()
        val card = File(host.app.filesDir, "name-card.png")
        // A tiny 8 by 8 ARGB bitmap saved as a PNG is enough to stand as the name card picture.
        // The registration document is plain text that begins with a PDF header.
        card.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val document = File(host.app.filesDir, "registration.pdf").apply { writeText("%PDF-1.4 registration") }
        val screen = open("request.admin.RequestAdminActivity") {
            putExtra("BUNDLE_TYPE_CAMPAIGN", 503L)
            putExtra("BUNDLE_DATA_CAMPAIGN", "/web/wstartup/detail/503/administrator")
        } as FragmentActivity
        screen.type(R.string.jstudio_hint_admin_name, "Kim Minji")
        // The name card and the document, each chosen in the device's chooser and uploaded.
        for ((row, file) in listOf(R.string.jstudio_admin_name_card to card, R.string.jstudio_admin_document to document)) {
            tap(screen, host.app.getString(row))
            // receiveResult hands the screen an OK result for the chooser intent it started, with
            // the file's URI as data, as if the user had picked that file.
            shadowOf(screen).receiveResult(Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            // The row's text begins with the uploaded file's name and may carry more after it, so
            // the check uses startsWith.
            host.await("${file.name} uploaded") { host.visibleTexts(screen).any { it.startsWith(file.name) } }
        }
        val submit = screen.findViewById<View>(R.id.submit_button)
        // Submit is still disabled with the name and both files given. The agreement box, found by
        // its text, is what the wait below needs before submit turns on.
        assertEquals(false, submit.isEnabled)
        screen.window.decorView.all<android.widget.CheckBox>().single { it.text == host.app.getString(R.string.jstudio_admin_agree) }.performClick()
        host.await("the submit to be enabled") { submit.isEnabled }
        submit.performClick()
        host.await("the form to close") { screen.isFinishing }
        val request = StandInServer.start().store.startups.first { it.corpNo == 503L }.adminRequest!!
        // The three stored values are compared as one list so that a failure shows all of them.
        // The business registration file type reads PDF because the uploaded document was the PDF
        // file.
        assertEquals(listOf("Kim Minji", "PDF", "REQUESTED"), listOf(request["name"], request["businessRegFileType"], request["status"]))
    }

    @Test
    fun aNameCardChooserAnsweringWithoutAPictureLeavesTheAdminForm() {
        host.signInAsMaker()
        val screen = open("request.admin.RequestAdminActivity") {
            putExtra("BUNDLE_TYPE_CAMPAIGN", 501L)
            putExtra("BUNDLE_DATA_CAMPAIGN", "/web/wstartup/detail/501/administrator")
        } as FragmentActivity
        tap(screen, host.app.getString(R.string.jstudio_admin_name_card))
        // The chooser answers OK without a picture: the form stays as it was.
        shadowOf(screen).receiveResult(Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, Intent())
        host.settle()
        // The resumed activity must still be the form, which shows that an OK answer without data
        // neither closed it nor opened another screen.
        assertEquals(screen, host.resumed())
        assertTrue(screen.field(R.string.jstudio_hint_admin_name).isShown)
    }

    @Test
    fun adminApprovalNamesTheNewAdmin() {
        // The approval screen is started without signing in, with the admin's name and the company
        // name as its only extras.
        val screen = open("request.admin.approved.AdminApprovalActivity") {
            putExtra("STARTUP_ADMIN_APPROVED_NAME", "Kim Minji")
            putExtra("STARTUP_ADMIN_APPROVED_CORP_NAME", "Greenloop Energy")
        }
        val texts = host.visibleTexts(screen)
        // Both names must appear in the same text view's string, so the screen's message has to
        // combine them rather than show them apart.
        assertTrue(texts.toString(), texts.any { "Kim Minji" in it && "Greenloop Energy" in it })
    }
    /** The startup page (its terms accepted by the maker), then the studio page's link, as the studio's web page follows it. */
    private fun studio(page: String): FragmentActivity {
        // The maker is signed in before startToMain, so the main screen and the startup page load
        // with the maker's data.
        host.signInAsMaker()
        val main = host.startToMain() as FragmentActivity
        // moveToNativePage returns true when it opened the link natively. The startup page is
        // opened first so that the studio page sits on top of it, and reopened later follows the
        // link again from this page.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/web/wstartup/main"))
        val startups = host.settle() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(startups, "https://www.fundhub.example/studio/startup/501/$page"))
        // The returned activity is the studio page that the second link opened, cast so that
        // callers can reach its fragments and views.
        return host.settle() as FragmentActivity
    }

    /**
     * single fails the test if no shown field, or more than one, carries the hint. Each page's
     * hints must therefore pick out exactly one visible field.
     */
    private fun FragmentActivity.field(hint: Int): EditText =
        window.decorView.all<EditText>().single { it.isShown && it.hint == host.app.getString(hint) }

    private fun FragmentActivity.type(hint: Int, text: String) {
        // Settling after each setText lets the text watchers and the page's state update the save
        // button before the next step or assertion.
        field(hint).setText(text)
        host.settle()
    }

    private fun FragmentActivity.save(): Activity? {
        val save = findViewById<View>(R.id.save_button)
        // Save is clicked only once it is both shown and enabled. A form that never becomes valid
        // makes the test fail here with a timeout instead of a silent no-op click.
        host.await("save to be offered") { save.isShown && save.isEnabled }
        save.performClick()
        return host.settle()
    }

    /** Save, refused by the page's own check with its message. */
    private fun FragmentActivity.refusedWith(message: String) {
        // Clearing the toasts first means the assertion cannot match a message left over from an
        // earlier step.
        ShadowToast.reset()
        // Unlike save, this clicks at once without waiting for the button to be enabled, so the
        // page's own check runs and answers with its toast.
        findViewById<View>(R.id.save_button).performClick()
        host.settle()
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    /** The page closed and its link followed again from the page under it. */
    private fun FragmentActivity.reopened(page: String): FragmentActivity {
        finish()
        host.settle()
        assertTrue(DeepLinkRouter.moveToNativePage(host.resumed() as FragmentActivity, "https://www.fundhub.example/studio/startup/501/$page"))
        return host.settle() as FragmentActivity
    }

    /** Fills the company form as a user does, from its name to the address the finder answers. */
    private fun FragmentActivity.fillCompanyInfoUpToItsAddress() {
        type(R.string.jstudio_hint_corp_name, "Brightforge Works")
        // The founding date is typed as eight digits, the form the field takes as input.
        type(R.string.jstudio_hint_corp_founded, "20200101")
        // The three pickers: each a list of the stand-in's codes
        for (choice in listOf("Small", "Corporation", "Hardware")) {
            // The same label is tapped for each of the three pickers in turn. The choice awaited
            // in the dialog's list is what shows which picker opened.
            tap(this, host.app.getString(R.string.missing_corporation_info))
            // The picker's codes come from the stand-in.
            host.await("the $choice picker") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.all<android.widget.ListView>()?.singleOrNull()?.let { l -> (0 until l.adapter.count).any { l.adapter.getItem(it).toString() == choice } } == true }
            val list = ShadowDialog.getLatestDialog().window!!.decorView.all<android.widget.ListView>().single()
            val index = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == choice }
            // The child view is taken at the adapter index, so this relies on the list showing its
            // items from the first one without scrolling.
            list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
            host.settle()
        }
        type(R.string.jstudio_hint_corp_ceo, "Kim Minji")
        type(R.string.jstudio_hint_corp_workforce, "8")
        // The address, as the address finder page answers it
        tap(this, host.app.getString(R.string.jstudio_corp_find_address))
        // The address finder is the activity resumed after the tap. The test answers for it by
        // setting an OK result with a SearchAddressModel and finishing it, the way the finder
        // hands back a chosen address.
        val finder = host.resumed()!!
        finder.setResult(Activity.RESULT_OK, Intent().putExtra("SEARCH_ADDRESS_RESULT",
            com.lornera.wadiz.model.address.SearchAddressModel("04524", "04524", "12 Harbor-ro, Jung-gu, Seoul", "")))
        finder.finish()
        host.settle()
    }

    /** Taps the text once it is shown (the pages show the stand-in's data). */
    private fun tap(screen: Activity, text: String) {
        // host.tap returns whether it found and tapped the text, so awaiting it retries until the
        // page has loaded that text. Settling afterwards lets the tap's effects run.
        host.await(text) { host.tap(screen, text) }
        host.settle()
    }

    /**
     * Lists the view and all its descendants depth first, each parent before its children. The
     * order matters where tests pick the second or the last matching view.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /**
     * reified lets filterIsInstance check the type T at run time, so callers can write
     * all<EditText>() on any view.
     */
    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    @Test
    fun startupPageListsTheStartupsForTheMaker() {
        host.signInAsMaker()
        val main = host.startToMain() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/web/wstartup/main"))
        // Following the startup link from the main screen settles on the startup page, cast so its
        // fragments can be reached.
        val screen = host.settle() as FragmentActivity
        // The maker accepted the startup terms: the page itself, not the terms web page.
        assertEquals("com.lornera.wadiz.view.common.CommonActivity", screen.javaClass.name)
        host.await("the startups") { host.visibleTexts(screen).containsAll(listOf("Greenloop Energy", "Morning Table")) }
    }

    @Test
    fun coreMessageEditHoldsAndAnEmptyOneCannotBeSaved() {
        var screen = studio("coreMessage")
        host.await("the stand-in's message") { "Small tools, made to last." in host.visibleTexts(screen) }
        // An emptied message must leave save disabled. The check reads isEnabled directly, because
        // save would wait for it to turn on.
        screen.type(R.string.jstudio_hint_core_message, "")
        assertEquals(false, screen.findViewById<View>(R.id.save_button).isEnabled)
        screen.type(R.string.jstudio_hint_core_message, "Lamps that last a lifetime.")
        screen.save()
        host.await("the message at the stand-in") { startup.coreMessage == "Lamps that last a lifetime." }
        // Saved, the page closed: opened again, it shows the stand-in's message.
        screen = screen.reopened("coreMessage")
        host.await("the saved message") { screen.field(R.string.jstudio_hint_core_message).text.toString() == "Lamps that last a lifetime." }
    }

    @Test
    fun describingPagesSave() {
        for ((page, hint) in listOf("coreSpec" to R.string.jstudio_hint_core_competence, "introduce" to R.string.jstudio_hint_service_desc,
            "businessModel" to R.string.jstudio_hint_business_model)) {
            // Only the first page goes through studio, which signs in and opens the main screen.
            // Each saved page closes, so the next link is followed from the resumed startup page
            // under it.
            val screen = if (page == "coreSpec") studio(page) else {
                assertTrue(DeepLinkRouter.moveToNativePage(host.resumed() as FragmentActivity, "https://www.fundhub.example/studio/startup/501/$page"))
                host.settle() as FragmentActivity
            }
            // The same short text is typed into each page's field, found by that page's own hint.
            screen.type(hint, "What we do, in a few words.")
            screen.save()
            // A saved page closes (a refused one stays with the stand-in's message)
            host.await("$page to close") { screen.isFinishing }
        }
    }

    @Test
    fun memberEditHoldsAndAnEmptyNameIsRefused() {
        val screen = studio("teamMember")
        // Park Doyun's row, the second
        host.await("the team's rows") { screen.window.decorView.all<TextView>().count { it.isShown && it.text == host.app.getString(R.string.jstudio_member_edit) } > 1 }
        val edits = screen.window.decorView.all<View>().filter { it.isShown && it is TextView && it.text == host.app.getString(R.string.jstudio_member_edit) }
        // Index 1 is the second shown edit label in tree order, which belongs to the second
        // member's row.
        edits[1].performClick()
        host.settle()
        host.await("the member's name") { screen.field(R.string.jstudio_hint_member_name).text.toString() == "Park Doyun" }
        screen.type(R.string.jstudio_hint_member_name, "")
        // An empty name is refused by the page's own check with a toast, rather than by disabling
        // save.
        screen.refusedWith("(임시) 이름을 입력해주세요")
        screen.type(R.string.jstudio_hint_member_name, "Park Doyun")
        screen.type(R.string.jstudio_hint_member_role, "Circuits and power")
        // After the save the page goes back to the member list. The new role must replace the old
        // one while the other member stays listed.
        screen.save()
        // Back on the list, which the stand-in answered again
        host.await("the list again") { host.visibleTexts(screen).let { "Circuits and power" in it && "Electronics" !in it && "Kim Minji" in it } }
    }

    @Test
    fun describingPagesOpenWithTheGivenDescription() {
        host.signInAsMaker()
        for ((page, hint) in listOf(SettingCategory.BUSINESS_MODEL to R.string.jstudio_hint_business_model,
            SettingCategory.CORE_COMPETENCE to R.string.jstudio_hint_core_competence, SettingCategory.SERVICE_DESC to R.string.jstudio_hint_service_desc)) {
            val screen = open("modify.ModifyStartUpActivity") {
                putExtra("BUNDLE_TYPE_CAMPAIGN", page)
                putExtra("BUNDLE_DATA_CAMPAIGN", Bundle().apply { putLong("BUNDLE_TYPE_CAMPAIGN", 501L); putString("BUNDLE_DATA_CAMPAIGN", "Lamps sold once, serviced for life.") })
            } as FragmentActivity
            // The description to edit is in the field, not an empty one.
            assertEquals(page.name, "Lamps sold once, serviced for life.", screen.field(hint).text.toString())
            // Each page is finished and settled before the next category is opened, so only one
            // modify page is open at a time.
            screen.finish()
            host.settle()
        }
    }

    @Test
    fun aPhotoChooserAnsweringWithoutAPictureLeavesTheMemberForm() {
        val screen = studio("teamMember/add")
        // The photo control has no text, so it is found by its content description. single fails
        // if more than one shown view carries that description.
        screen.window.decorView.all<View>().single { it.isShown && it.contentDescription == host.app.getString(R.string.jstudio_member_photo) }.performClick()
        host.settle()
        // The chooser answers OK without a picture: the form stays as it was.
        shadowOf(screen).receiveResult(Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, Intent())
        host.settle()
        assertEquals(screen, host.resumed())
        assertTrue(screen.field(R.string.jstudio_hint_member_name).isShown)
    }

    @Test
    fun investmentsDraggedIntoANewOrderAreSavedInIt() {
        host.signInAsMaker()
        // A second investment, and the seeded one numbered as the service numbers each.
        synchronized(startup) { startup.investments.forEachIndexed { i, m -> m.putIfAbsent("investmentNo", 9001 + i) } }
        // A second investment is added through the data manager before the page opens, so the
        // history has two entries to reorder.
        val added = DataManagerImpl.getInstance(host.app).addInvestmentItem(501L,
            InvestmentHistoryModel(501L, null, "2025-01-15", 100000000L, "KRW")).blockingGet()
        assertTrue(added.isSuccess)
        val screen = studio("investment")
        // The history's list is the shown RecyclerView whose adapter is an EarlyBirdListAdapter.
        val list = screen.window.decorView.all<RecyclerView>().single { it.isShown && it.adapter is EarlyBirdListAdapter }
        val adapter = list.adapter as EarlyBirdListAdapter
        host.await("the history") { adapter.itemCount > 2 }
        fun shown() = adapter.getDataList().mapNotNull { (it as? InquiryInvestment)?.history?.investmentNo }
        val before = shown()
        // The first entry dragged down onto the second, as ItemTouchHelper reports the drag.
        ItemTouchCallback(adapter).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(2)!!)
        // For shown numbers a, b, c the expected order is b, a, c, with any later entries left as
        // they were.
        val expected = listOf(before[1], before[0]) + before.drop(2)
        assertEquals(expected, shown())
        // Back saves the new order.
        screen.onBackPressed()
        // The store is read under the same lock as the seeding above. Reading each number through
        // Number.toInt() accepts whichever numeric type the store holds, such as the Int put in by
        // the seeding.
        host.await("the new order at the stand-in") { synchronized(startup) { startup.investments.map { (it["investmentNo"] as Number).toInt() } } == expected }
    }

    @Test
    fun investmentAddedShowsInTheHistoryAndNeedsItsDate() {
        val screen = studio("investment")
        tap(screen, host.app.getString(R.string.jstudio_add_investment))
        // Only the amount is typed, so the save below is refused for the missing date.
        screen.type(R.string.jstudio_hint_invest_amount, "50000000")
        screen.refusedWith("(임시) 투자일을 입력하세요")
        // Typed as digits, shown as a date
        screen.type(R.string.jstudio_hint_invest_date, "20250601")
        assertEquals("2025.06.01", screen.field(R.string.jstudio_hint_invest_date).text.toString())
        screen.save()
        // Both the new entry's date and the seeded entry's date must be listed, so the new entry
        // was added beside the old one and did not replace it.
        host.await("the history") { host.visibleTexts(screen).containsAll(listOf("2025.06.01", "2024-03-01")) }
    }

    @Test
    fun aNewInvestmentWithItsAmountClearedIsLeftWithBack() {
        val screen = studio("investment")
        tap(screen, host.app.getString(R.string.jstudio_add_investment))
        screen.type(R.string.jstudio_hint_invest_amount, "")
        // Back is sent as a key down and key up pair through dispatchKeyEvent, the way a device
        // key press arrives, rather than by calling onBackPressed.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        host.settle()
        // Back on the history, or asked whether to drop the entry
        host.await("the history or the question") {
            // Either outcome passes: the fragment tagged ATTRACT_INVESTMENT_EDIT is no longer in
            // flPageFragment, or a shown dialog contains the leave-confirmation text.
            screen.supportFragmentManager.findFragmentById(R.id.flPageFragment)?.tag != "ATTRACT_INVESTMENT_EDIT" ||
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { host.app.getString(R.string.club_leave_confirm) in host.visibleTexts(it.window!!.decorView) } == true
        }
    }

    @Test
    fun pitchingLinkRegistersOnceValid() {
        var screen = studio("pitching")
        // On this page the register control is the view with the id title_view.
        val register = screen.findViewById<View>(R.id.title_view)
        screen.type(R.string.jstudio_hint_pitching_url, "not a link")
        // Text that is not a link keeps register disabled, and a full https URL turns it on.
        assertEquals(false, register.isEnabled)
        screen.type(R.string.jstudio_hint_pitching_url, "https://video.example/pitch")
        assertTrue(register.isEnabled)
        register.performClick()
        host.await("the video at the stand-in") { startup.video != null }
        // Opened again, the page shows the registered video with its delete button.
        screen = screen.reopened("pitching")
        host.await("the delete button") { screen.window.decorView.all<View>().single { it.contentDescription == host.app.getString(R.string.jstudio_pitching_delete) }.isShown }
    }

    @Test
    fun bizTechChoiceHoldsOnceBothKindsAreChosen() {
        var screen = studio("bizAndTech")
        // The choices are tapped by their shown text.
        tap(screen, "B2C")
        // A business field alone cannot be saved: a technology is needed too.
        assertEquals(false, screen.findViewById<View>(R.id.save_button).isEnabled)
        tap(screen, "IoT")
        screen.save()
        host.await("the choice at the stand-in") { startup.tech != null }
        screen = screen.reopened("bizAndTech")
        // chosen() lists the shown, selected texts inside the page's fragment container in tree
        // order. The expectation therefore lists the business field before the technology.
        fun chosen() = screen.findViewById<View>(R.id.flPageFragment).all<TextView>().filter { it.isShown && it.isSelected }.map { it.text.toString() }
        host.await("the chosen fields") { chosen() == listOf("B2C", "IoT") }
    }

    @Test
    fun irUploadRegistersItsFileAndAPicturePickedFromTheGallery() {
        // The device's gallery: one picture (the media store names its file, the picture is written there).
        val row = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // The inserted row's DATA column gives the file path that the media store assigned.
            // The query below reads that path, and the picture is written there afterwards.
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "deck-page.png")
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        })!!
        val picture = host.app.contentResolver.query(row, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        // The assigned directory may not exist yet, so it is created before the picture is
        // written.
        picture.parentFile!!.mkdirs()
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val deck = File(host.app.filesDir, "ir-deck.pdf").apply { writeText("%PDF-1.4 deck") }
        var screen = studio("ir")
        // The IR file, chosen in the device's document chooser.
        tap(screen, host.app.getString(R.string.jstudio_ir_upload_pdf))
        // The PDF comes back as the chooser's OK result with the file's URI, as if the user had
        // picked it.
        shadowOf(screen).receiveResult(Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, Intent().setData(Uri.fromFile(deck)))
        host.await("the file's name") { "ir-deck.pdf" in host.visibleTexts(screen) }
        // A preview picture, picked in ImagePickerActivity.
        tap(screen, host.app.getString(R.string.jstudio_ir_add_previews))
        val picker = host.resumed()!!
        // The preview button opens the app's own picker activity, not a system chooser.
        assertEquals("com.lornera.wadiz.view.gallery.ImagePickerActivity", picker.javaClass.name)
        // Clicking the first child of the gallery list picks a picture, which the picker's confirm
        // then hands back to the page.
        picker.findViewById<RecyclerView>(R.id.gallery_list).getChildAt(0).performClick()
        host.settle()
        tap(picker, host.app.getString(R.string.confirm))
        screen.save()
        // The ir_registered_msg toast is the sign that the registration was accepted.
        host.await("the registration's answer") { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.ir_registered_msg) }
        // Opened again: the registered file and its picture.
        screen = screen.reopened("ir")
        // The reopened page is matched by the name's prefix and suffix only, not by the exact
        // uploaded name.
        host.await("the registered file") { host.visibleTexts(screen).any { it.startsWith("ir-") && it.endsWith(".pdf") } }
        host.await("its picture") { screen.findViewById<RecyclerView>(R.id.info_pager).adapter?.itemCount == 2 }
    }

    @Test
    fun anIrPictureDeletedBeforeRegisteringIsNotSent() {
        // A startup without IR materials yet (another case may have registered some), as its remove button leaves it.
        host.signInAsMaker()
        // Removing corporation 501's IR data first gives the page a start with no registered
        // materials, whatever an earlier test registered.
        assertTrue(DataManagerImpl.getInstance(host.app).removeIrData(501L).blockingGet().isSuccess)
        val row = host.app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "old-deck-page.png")
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        })!!
        val picture = host.app.contentResolver.query(row, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        picture.parentFile!!.mkdirs()
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val deck = File(host.app.filesDir, "ir-deck.pdf").apply { writeText("%PDF-1.4 deck") }
        // studio signs in again and opens the IR page over the startup page.
        val screen = studio("ir")
        tap(screen, host.app.getString(R.string.jstudio_ir_upload_pdf))
        shadowOf(screen).receiveResult(Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, Intent().setData(Uri.fromFile(deck)))
        host.await("the file's name") { "ir-deck.pdf" in host.visibleTexts(screen) }
        // deletes() looks the buttons up again on each call, because they change as pictures are
        // added and removed.
        fun deletes() = screen.window.decorView.all<View>().filter { it.isShown && it.contentDescription == host.app.getString(R.string.jstudio_ir_preview_delete) }
        // This count is the baseline: one more means the upload landed, and back to it means the
        // delete took effect.
        val before = deletes().size
        tap(screen, host.app.getString(R.string.jstudio_ir_add_previews))
        val picker = host.resumed()!!
        picker.findViewById<RecyclerView>(R.id.gallery_list).getChildAt(0).performClick()
        host.settle()
        tap(picker, host.app.getString(R.string.confirm))
        // The uploaded picture, deleted again (the last one, after those already registered)
        host.await("the uploaded picture") { deletes().size > before }
        deletes().last().performClick()
        host.settle()
        // The OK button of the confirmation dialog carries out the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_common_new_ok).performClick()
        host.await("the picture to go") { deletes().size == before }
        // No picture is left to register: the page asks for one.
        screen.refusedWith("(임시) IR 미리보기 자료를 등록해주세요")
    }

    @Test
    fun irPicturesConfirmedWithNothingPickedLeaveThePageAsItWas() {
        val screen = studio("ir")
        fun pages() = screen.findViewById<RecyclerView>(R.id.info_pager).adapter!!.itemCount
        val before = pages()
        tap(screen, host.app.getString(R.string.jstudio_ir_add_previews))
        // Confirming in the picker without picking anything must bring the IR page back to the
        // front with the same preview count.
        tap(host.resumed()!!, host.app.getString(R.string.confirm))
        assertEquals(screen, host.resumed())
        assertEquals(before, pages())
    }

    @Test
    fun irRequestApprovedWithAReplyMovesToTheManagedTab() {
        val screen = studio("irRequest")
        // Yoon Hana's request, the second
        host.await("the requests") { screen.window.decorView.all<TextView>().count { it.isShown && it.text == host.app.getString(R.string.jstudio_ir_approve) } > 1 }
        // Index 1 is the second shown approve button, for the second request in the list.
        screen.window.decorView.all<TextView>().filter { it.isShown && it.text == host.app.getString(R.string.jstudio_ir_approve) }[1].performClick()
        host.settle()
        val dialog = ShadowDialog.getLatestDialog()
        // An empty reply is refused by the dialog.
        host.tap(dialog.window!!.decorView, host.app.getString(R.string.confirm))
        host.settle()
        // The dialog still showing proves that the empty reply was refused.
        assertTrue(dialog.isShowing)
        // The dialog's single EditText is the reply field.
        dialog.window!!.decorView.all<EditText>().single().setText("Here is our deck.")
        host.tap(dialog.window!!.decorView, host.app.getString(R.string.confirm))
        host.await("the approval's answer") { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.ir_msg_approve) }
        // Once approved, the request must leave the pending list on the same screen.
        host.await("the request to leave the list") { "Yoon Hana" !in host.visibleTexts(screen) }
        // Opened again: the request is among the managed ones.
        val again = screen.reopened("irRequest")
        // Page 1 of the reopened screen's pager is the managed tab.
        again.window.decorView.all<ViewPager>().single().currentItem = 1
        host.await("the managed requests") { "Yoon Hana" in host.visibleTexts(again) }
    }

    @Test
    fun irFaqOpensAnAnswer() {
        val screen = studio("irRequest")
        // Page 3 of the pager is the FAQ tab. Tapping the question title1 must show its answer,
        // title1-1.
        screen.window.decorView.all<ViewPager>().single().currentItem = 3
        host.settle()
        tap(screen, "title1")
        assertTrue(host.visibleTexts(screen).toString(), "title1-1" in host.visibleTexts(screen))
    }

    @Test
    fun companyInfoSavedRenamesTheStartupAndNeedsItsName() {
        val screen = studio("baseinfo")
        // Save is tried on the empty form first, so the refusal asks for the company name before
        // any field is filled.
        screen.refusedWith("(임시) 기업 이름을 입력해주세요")
        screen.fillCompanyInfoUpToItsAddress()
        screen.type(R.string.jstudio_hint_corp_address_detail, "3rd floor")
        screen.type(R.string.jstudio_hint_corp_homepage, "https://brightforge.example")
        screen.type(R.string.jstudio_hint_corp_telephone, "0212345678")
        screen.type(R.string.jstudio_hint_corp_email, "hello@brightforge.example")
        screen.save()
        // The SYS_088 toast is the sign that the company info was saved.
        host.await("the save's answer") { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.SYS_088) }
        // The startup page lists it under its new name.
        screen.finish()
        // After the page finishes, the settled activity is the startup page under it.
        val startups = host.settle() as FragmentActivity
        (startups.supportFragmentManager.fragments.single() as app.startup.StartUpMainFragment).onRefresh()
        // The refreshed list must show the new name that the form saved.
        host.await("the new name") { "Brightforge Works" in host.visibleTexts(startups) }
    }

    @Test
    fun companyInfoWithoutItsNameIsNotOfferedToSave() {
        val screen = studio("baseinfo")
        screen.fillCompanyInfoUpToItsAddress()
        screen.type(R.string.jstudio_hint_corp_address_detail, "3rd floor")
        screen.type(R.string.jstudio_hint_corp_homepage, "https://brightforge.example")
        screen.type(R.string.jstudio_hint_corp_telephone, "0212345678")
        screen.type(R.string.jstudio_hint_corp_email, "hello@brightforge.example")
        // Every field but the name is valid: the form as a whole is not.
        screen.type(R.string.jstudio_hint_corp_name, "")
        // isEnabled is read directly here, because save would wait for the button to turn on.
        assertEquals(false, screen.findViewById<View>(R.id.save_button).isEnabled)
    }

    @Test
    fun companyInfoWithoutItsAddressDetailIsRefused() {
        val screen = studio("baseinfo")
        screen.fillCompanyInfoUpToItsAddress()
        // The address is there, its detail left empty.
        screen.type(R.string.jstudio_hint_corp_address_detail, "")
        // The whole refusal message is compared, including its prefix, so a change to that string
        // shows up here.
        screen.refusedWith("(임시) 주소 상세")
    }
}
