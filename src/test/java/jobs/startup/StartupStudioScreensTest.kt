package jobs.startup

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * The startup studio's own screens. No screen of the first commit starts them (their studio host is not in it), so
 * each is started by its explicit intent with the extras it reads, signed in as the stand-in's maker (corporation 501).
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
}
