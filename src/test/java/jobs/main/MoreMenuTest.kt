/*
 * Tests that start the main screen at the home tab before each test and drive it through AppHost
 * taps and settles: the more tab's menu rows and an expandable row's toggle, the top bar's QR
 * reader, its confirmation for an outside link and its camera permission explanation. Content that
 * arrives later is polled with await. Compose buttons without text are reached by tapDescribed,
 * which walks the window's view tree into each Compose root's semantics tree.
 */
package jobs.main

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.TabMenuItem
import com.lornera.wadiz.view.main.home.more.HomeMoreFragment
import com.lornera.wadiz.view.main.home.qr.QRReaderDialogViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import qrreader.QRReaderDialog
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The jobs that read the app's remote-config defaults: the 마이 tab's more menu, and the home top bar's QR button. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MoreMenuTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private lateinit var main: MainActivity

    /**
     * Runs before every test, so each test gets a freshly started main screen in main.
     */
    @Before
    fun startAtTheHomeTab() {
        main = host.startAtHome()
    }

    @Test
    fun myTabDrawsTheMoreMenuRowsAndAnExpandableRowOpensAndCloses() {
        assertTrue(host.tap(main, TabMenuItem.MoreTab.label))
        host.settle()
        // The rows of the moreMenu default are drawn: the grid, the single, expandable and contact rows.
        val list = main.resumedFragments().filterIsInstance<HomeMoreFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)
        // Waits until at least eight row views are attached, then for their texts; asserting right
        // after the tab tap could see a list not yet drawn.
        host.await("the more menu's rows") { list.childCount >= 8 }
        host.await("the rows' texts") { host.visibleTexts(main).containsAll(listOf("Startup studio", "My page", "Account settings", "Alarm settings", "Customer service")) }
        // The expandable row starts closed, so its inner row is not shown yet.
        assertFalse("Keyword alarms" in host.visibleTexts(main))

        assertTrue(host.tap(main, "Alarm settings"))
        host.settle()
        assertTrue("Keyword alarms" in host.visibleTexts(main))
        // The same row toggles: a second tap closes what the first opened.
        assertTrue(host.tap(main, "Alarm settings"))
        host.settle()
        assertFalse("Keyword alarms" in host.visibleTexts(main))
    }

    @Test
    fun qrButtonOpensTheReader() {
        // The tap sits inside await, so it is retried until the button is drawn; tapDescribed
        // returns false until then.
        host.await("the QR button") { tapDescribed(main, "QR 코드 리더") }
        host.settle()
        val reader = main.supportFragmentManager.findFragmentByTag("qr dialog")
        // A reader that is only added, not resumed, fails here.
        assertTrue("$reader", reader is QRReaderDialog && reader.isResumed)
    }

    @Test
    fun aScanOfAnOutsideLinkAsksAgainAfterTheFirstDialogIsCancelled() {
        host.await("the QR button") { tapDescribed(main, "QR 코드 리더") }
        host.settle()
        val reader = main.supportFragmentManager.findFragmentByTag("qr dialog")!!
        val scans = ViewModelProvider(reader)[QRReaderDialogViewModel::class.java]
        // The reader's own window is kept so that the outside-link dialog can be told apart from
        // it by identity.
        val readerWindow = ShadowDialog.getLatestDialog()
        // A scanned outside link asks before opening the browser; the user cancels that dialog (back or a tap outside).
        scans.openQrUrl("https://shop.example/item")
        host.await("the outside-link dialog") { ShadowDialog.getLatestDialog().let { it !== readerWindow && it?.isShowing == true } }
        val first = ShadowDialog.getLatestDialog()
        // cancel rather than a button tap, as back or a tap outside would do.
        first.cancel()
        host.settle()
        // The next scan of the link is handled again: it asks once more.
        scans.openQrUrl("https://shop.example/item")
        host.await("the dialog of the second scan") { ShadowDialog.getLatestDialog().let { it !== first && it?.isShowing == true } }
    }

    @Test
    fun theReadersExplanationAsksForTheCameraAgain() {
        // The user denied the camera once: the reader explains why it needs it, and its allow button asks again.
        shadowOf(host.app).denyPermissions(Manifest.permission.CAMERA)
        // With the rationale flag set, the reader shows its explanation instead of asking at once.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        host.await("the QR button") { tapDescribed(main, "QR 코드 리더") }
        // Evaluated on each call, so a replaced dialog is found again; it picks the last showing
        // dialog holding the explanation text.
        fun explanation() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && main.getString(R.string.no_allow_permission) in host.visibleTexts(it.window!!.decorView)
        }
        host.await("the explanation") { explanation() != null }
        assertTrue(host.tap(explanation()!!.window!!.decorView, main.getString(R.string.allow_permission)))
        host.settle()
        // A null last request becomes an empty array, so no request fails the assertion instead of
        // throwing.
        assertTrue(Manifest.permission.CAMERA in (shadowOf(main).lastRequestedPermission?.requestedPermissions ?: emptyArray()))
    }

    /** Taps the shown Compose element with this content description (AppHost.tap matches texts only). */
    private fun tapDescribed(activity: Activity, description: String): Boolean {
        fun clickNode(node: SemanticsNode): Boolean {
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) {
                var target: SemanticsNode? = node
                // The described node may be an icon inside a clickable parent, so the search
                // climbs to the nearest ancestor with an OnClick action.
                while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                // Any non-null result from the action counts as a tap; with no clickable ancestor
                // the search goes on into the children.
                target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return true }
            }
            return node.children.any(::clickNode)
        }
        // A hidden view is skipped with all of its children; only ViewRootForTest views carry a
        // semantics tree, and the search stops at the first successful tap.
        fun walk(view: View): Boolean = view.isShown && (
            (view is ViewRootForTest && clickNode(view.semanticsOwner.unmergedRootSemanticsNode)) ||
                (view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) }))
        return walk(activity.window.decorView)
    }
}
