package jobs.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.earlybird.HomeEarlyBirdSuperRecyclerAdapter
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.R
import com.lornera.wadiz.view.main.home.earlybird.HomeEarlyBirdFragment
import com.lornera.wadiz.view.main.home.exhibition.HomeExhibitionFragment
import jobs.account.signIn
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
 * Views placed where a user can read them: the early-bird and planned pages' cards (reached by their links from the
 * main screen) and the app's round message dialog (the maker QR page's "make a maker page first" dialog).
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PlacedViewsTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private fun View.byId(id: Int): View = tree().first { it.id == id && it.isShown }

    /** [below] starts under [above] (their frames in the same parent). */
    private fun assertBelow(above: View, below: View) = assertTrue("${above.bottom} > ${below.top}", below.top >= above.bottom && above.height > 0)

    @Test
    fun earlyBirdAndPlannedPagesDrawTheirCardsApart() {
        val main = host.startAtHome()
        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/main/earlybird"))
        host.settle()
        val earlyBird = main.resumedFragments().single { it is HomeEarlyBirdFragment }.requireView()
        // The super cards' horizontal list draws its cards.
        host.await("the super cards") { earlyBird.tree().filterIsInstance<RecyclerView>().singleOrNull { it.adapter is HomeEarlyBirdSuperRecyclerAdapter }?.let { it.childCount > 1 } == true }
        val superList = earlyBird.tree().filterIsInstance<RecyclerView>().single { it.adapter is HomeEarlyBirdSuperRecyclerAdapter }
        assertTrue(superList.getChildAt(1).left >= superList.getChildAt(0).right)
        // A project card: the picture at the start, its texts beside it one under the other.
        host.await("a project card") { earlyBird.tree().any { it.id == R.id.item_home_early_bird_project_title && it.isShown } }
        val title = earlyBird.byId(R.id.item_home_early_bird_project_title)
        val card = title.parent as View
        assertTrue(title.left >= card.byId(R.id.item_home_early_bird_project_image).right)
        assertBelow(title, card.byId(R.id.item_home_early_bird_project_date))
        assertBelow(card.byId(R.id.item_home_early_bird_project_date), card.byId(R.id.item_home_early_bird_project_percent))

        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/main/planned"))
        host.settle()
        val planned = main.resumedFragments().single { it is HomeExhibitionFragment }.requireView()
        // The exhibition card's project rows: the picture at the start, title then progress beside it.
        host.await("the exhibition's rows") { planned.tree().any { it.id == R.id.item_home_exhibition_list_title && it.isShown } }
        val rowTitle = planned.byId(R.id.item_home_exhibition_list_title)
        val row = rowTitle.parent as View
        assertTrue(rowTitle.left >= row.byId(R.id.item_home_exhibition_list_image).right)
        assertBelow(rowTitle, row.byId(R.id.item_home_exhibition_list_progress))
    }

    @Test
    fun roundDialogShowsTitleMessageAndButtonsInTurn() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val main = host.startAtHome()
        // The supporter has no maker page: the QR page asks first, in the app's round dialog (type 10).
        assertTrue(DeepLinkRouter.moveToNativePage(main, "/web/mywadiz/maker/qrcodemaker/preview"))
        host.settle()
        host.await("the round dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(com.lornera.wadiz.dialog.R.id.round_dialog_title) != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        val title = dialog.byId(com.lornera.wadiz.dialog.R.id.round_dialog_title) as TextView
        val message = dialog.byId(com.lornera.wadiz.dialog.R.id.round_dialog_message) as TextView
        val ok = dialog.byId(com.lornera.wadiz.dialog.R.id.round_dialog_ok) as TextView
        assertEquals("먼저 메이커 페이지가 필요해요", title.text.toString())
        // The title and the message have the dialog's width to read in, not a letter a line.
        assertTrue(title.width > 0 && title.lineCount == 1)
        assertTrue(message.width > 0 && message.lineCount in 1..3)
        assertBelow(title, message)
        assertBelow(message, ok)
        assertBelow(ok, dialog.byId(com.lornera.wadiz.dialog.R.id.round_dialog_cancel))
    }
}
