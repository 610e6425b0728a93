package jobs.main

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBinding4
import com.lornera.wadiz.R
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.view.main.home.HomeFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The home feed: every card is drawn while the feed is scrolled to its end; the coming-soon list's dates. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeFeedTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    @Test
    fun theHomeFeedScrollsToItsEndDrawingEveryCard() {
        val main = host.startAtHome()
        val home = main.resumedFragments().filterIsInstance<HomeFragment>().single()
        val feed = DataBindingUtil.getBinding<HomeBinding4>(home.requireView())!!.impressionList
        val drawn = (0 until feed.childCount).map { feed.getChildAdapterPosition(feed.getChildAt(it)) }.toMutableSet()
        feed.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) { drawn += feed.getChildAdapterPosition(view) }
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        // The feed's last page is in: its source asks for no more, and the list holds every card it fetched.
        fun ended() = home.homeViewModel.cards.value!!.let { cards ->
            (cards.dataSource as PagedListDataSource<*, *>).let { !it.isLoadAfter && cards.size == it.lastNumber.get() }
        }
        // A user's swipes down to the last card; the next pages arrive on the way.
        var swipes = 0
        while (swipes++ < 60 && (feed.canScrollVertically(1) || host.await("the feed's next page") { feed.canScrollVertically(1) || ended() }.let { feed.canScrollVertically(1) })) {
            feed.scrollBy(0, 2000)
            host.settle(quietMillis = 500)
        }
        assertTrue(!feed.canScrollVertically(1) && feed.adapter!!.itemCount > 6)
        assertEquals((0 until feed.adapter!!.itemCount).toSet(), drawn)
    }

    @Test
    fun aComingSoonCardShowsItsOpeningDay() {
        val main = host.startAtHome()
        host.await("the quick menu's Coming soon") { host.tap(main, "Coming soon") }
        host.settle()
        // The list's first card opens tomorrow: its button names the day only.
        val opens = host.app.getString(R.string.fund_due_date_desc, LocalDate.now().plusDays(1).toString())
        host.await("the first card's opening day") { opens in host.visibleTexts(main) }
    }
}
