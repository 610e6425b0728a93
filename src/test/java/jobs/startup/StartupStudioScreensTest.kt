package jobs.startup

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.deeplink.DeepLinkRouter
import app.setting.SettingCategory
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.model.startup.InvestmentHopeAnswerModel
import com.lornera.wadiz.model.startup.RequestAdminModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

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

    private val host = AppHost()

    private fun open(name: String, extras: Intent.() -> Unit) =
        host.start(Intent().setClassName(host.app, "com.lornera.wadiz.view.startup.$name").apply(extras))!!

    @Test
    fun irRequestsListTheInvestorsPendingRequest() {
        host.signInAsMaker()
        val screen = open("management.StartupManageIrReqActivity") { putExtra("BUNDLE_TYPE_CAMPAIGN", 501L) }
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), host.app.getString(R.string.label_title_ir_request) in texts)
        assertTrue(texts.toString(), "Lee Jun" in texts && "I backed the lantern and would like to see your plans." in texts)
    }

    @Test
    fun modifyOpensTheAskedPageWithTheTeam() {
        host.signInAsMaker()
        val screen = open("modify.ModifyStartUpActivity") {
            putExtra("BUNDLE_TYPE_CAMPAIGN", SettingCategory.TEAM_MEMBERS)
            putExtra("BUNDLE_DATA_CAMPAIGN", Bundle().apply { putLong("BUNDLE_TYPE_CAMPAIGN", 501L) })
        }
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), host.app.getString(SettingCategory.TEAM_MEMBERS.getTitleRes()) in texts)
        assertTrue(texts.toString(), "Kim Minji" in texts && "Park Doyun" in texts)
    }

    @Test
    fun adminRequestAlreadyMadeIsToldAndClosesTheForm() {
        host.signInAsMaker()
        val dataManager = DataManagerImpl.getInstance(host.app)
        val request = RequestAdminModel("Kim Minji", "CEO", "Operations", "1", "image", "2", InvestmentHopeAnswerModel(false, emptyList()))
        assertTrue(dataManager.requestStartupAdmin(506L, request).blockingGet().isSuccess)

        val screen = open("request.admin.RequestAdminActivity") {
            putExtra("BUNDLE_TYPE_CAMPAIGN", 506L)
            putExtra("BUNDLE_DATA_CAMPAIGN", "Greenloop Energy")
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals(host.app.getString(R.string.startup_request_admin_already_requested), dialog.findViewById<TextView>(R.id.tv_common_new_title).text.toString())
        dialog.findViewById<TextView>(R.id.bt_common_new_ok).performClick()
        host.settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun adminApprovalNamesTheNewAdmin() {
        val screen = open("request.admin.approved.AdminApprovalActivity") {
            putExtra("STARTUP_ADMIN_APPROVED_NAME", "Kim Minji")
            putExtra("STARTUP_ADMIN_APPROVED_CORP_NAME", "Greenloop Energy")
        }
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), texts.any { "Kim Minji" in it && "Greenloop Energy" in it })
    }
    /** The startup page (its terms accepted by the maker), then the studio page's link, as the studio's web page follows it. */
    private fun studio(page: String): FragmentActivity {
        host.signInAsMaker()
        val main = host.startToMain() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/web/wstartup/main"))
        val startups = host.settle() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(startups, "https://www.fundhub.example/studio/startup/501/$page"))
        return host.settle() as FragmentActivity
    }

    private fun FragmentActivity.field(hint: Int): EditText =
        window.decorView.all<EditText>().single { it.isShown && it.hint == host.app.getString(hint) }

    private fun FragmentActivity.type(hint: Int, text: String) {
        field(hint).setText(text)
        host.settle()
    }

    private fun FragmentActivity.save(): Activity? {
        val save = findViewById<View>(R.id.save_button)
        assertTrue("save is not offered", save.isShown && save.isEnabled)
        save.performClick()
        return host.settle()
    }

    private fun tap(screen: Activity, text: String) {
        assertTrue("$text not shown: ${host.visibleTexts(screen)}", host.tap(screen, text))
        host.settle()
    }

    private fun View.tree(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    @Test
    fun startupPageListsTheStartupsForTheMaker() {
        host.signInAsMaker()
        val main = host.startToMain() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/web/wstartup/main"))
        val screen = host.settle() as FragmentActivity
        // The maker accepted the startup terms: the page itself, not the terms web page.
        assertEquals("com.lornera.wadiz.view.common.CommonActivity", screen.javaClass.name)
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), "Brightforge Studio" in texts && "Greenloop Energy" in texts)
    }

    @Test
    fun coreMessageEditHoldsAndAnEmptyOneCannotBeSaved() {
        var screen = studio("coreMessage")
        assertTrue(host.visibleTexts(screen).toString(), "Small tools, made to last." in host.visibleTexts(screen))
        screen.type(R.string.jstudio_hint_core_message, "")
        assertEquals(false, screen.findViewById<View>(R.id.save_button).isEnabled)
        screen.type(R.string.jstudio_hint_core_message, "Lamps that last a lifetime.")
        screen.save()
        assertTrue(DeepLinkRouter.moveToNativePage(host.resumed() as FragmentActivity, "https://www.fundhub.example/studio/startup/501/coreMessage"))
        screen = host.settle() as FragmentActivity
        assertEquals("Lamps that last a lifetime.", screen.field(R.string.jstudio_hint_core_message).text.toString())
    }

    @Test
    fun describingPagesSave() {
        for ((page, hint) in listOf("coreSpec" to R.string.jstudio_hint_core_competence, "introduce" to R.string.jstudio_hint_service_desc,
            "businessModel" to R.string.jstudio_hint_business_model)) {
            val screen = if (page == "coreSpec") studio(page) else {
                assertTrue(DeepLinkRouter.moveToNativePage(host.resumed() as FragmentActivity, "https://www.fundhub.example/studio/startup/501/$page"))
                host.settle() as FragmentActivity
            }
            screen.type(hint, "What we do, in a few words.")
            screen.save()
            // A saved page closes (a refused one stays with the stand-in's message)
            assertTrue(page, screen.isFinishing)
        }
    }

    @Test
    fun memberEditHoldsAndAnEmptyNameIsRefused() {
        val screen = studio("teamMember")
        // Park Doyun's row, the second
        val edits = screen.window.decorView.all<View>().filter { it.isShown && it is TextView && it.text == host.app.getString(R.string.jstudio_member_edit) }
        edits[1].performClick()
        host.settle()
        assertEquals("Park Doyun", screen.field(R.string.jstudio_hint_member_name).text.toString())
        screen.type(R.string.jstudio_hint_member_name, "")
        ShadowToast.reset()
        screen.findViewById<View>(R.id.save_button).performClick()
        host.settle()
        assertEquals("(임시) 이름을 입력해주세요", ShadowToast.getTextOfLatestToast())
        screen.type(R.string.jstudio_hint_member_name, "Park Doyun")
        screen.type(R.string.jstudio_hint_member_role, "Circuits and power")
        screen.save()
        // Back on the list, which the stand-in answered again
        val texts = host.visibleTexts(screen)
        assertTrue(texts.toString(), "Circuits and power" in texts && "Electronics" !in texts && "Kim Minji" in texts)
    }
}
