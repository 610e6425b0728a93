package jobs.startup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.deeplink.DeepLinkRouter
import com.google.android.material.card.MaterialCardView
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.view.video.YoutubeShortsWebView
import com.lornera.wadiz.view.video.dialog.VideoCollectionDialogFragment
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import video.recommend.SpacingItemDecoration
import video.recommend.VideoRecommendBottomSheetDialogFragment
import videomore.VideoMoreBottomSheetDialogFragment
import java.time.Duration

/** The video links (/web/video/...) the app's cards and pages follow open the video screens in the main screen. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VideoScreensTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    /**
     * JUnit makes a new instance for each test, so every test drives its own host with its own
     * activity stack.
     */
    private val host = AppHost()

    /** Follows the link from the main screen, as a page's link event does (BaseLiveEventFragment -> DeepLinkRouter). */
    private fun follow(link: String, page: String): FragmentActivity {
        // The main screen must be reached first, because the router is handed a live activity to
        // start the next screen from.
        val main = host.startToMain() as FragmentActivity
        // The link is made absolute on the release host, and the router must report it handled;
        // the new screen only appears in the settle that follows.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example$link"))
        val screen = host.settle() as FragmentActivity
        // Fragments are matched by simple class name, and the page must also be resumed, not just
        // added, so that a screen still being built does not pass.
        assertTrue(screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == page && it.isResumed })
        return screen
    }

    @Test
    fun videoMainListsTheVideos() {
        val screen = follow("/web/video/main", "VideoMainFragment")
        host.await("the videos") { host.visibleTexts(screen).containsAll(listOf("How the Pocket Lantern is made", "A morning at the barley farm", "Lantern in the rain")) }
    }

    @Test
    fun shortOpensOnItsVideoWithItsProject() {
        val screen = follow("/web/video/shorts?videoId=short-lantern-11", "VideoShortsPlayFragment")
        host.await("the short and its project") { host.visibleTexts(screen).containsAll(listOf("Lantern in the rain", "Pocket Lantern: a lamp that charges by sunlight")) }
    }

    @Test
    fun videoDetailShowsItsProject() {
        val screen = follow("/web/video/detail?id=101&type=funding&videoId=vid-lantern-01", "VideoPlayDetailFragment")
        host.await("the video's project") { "Pocket Lantern: a lamp that charges by sunlight" in host.visibleTexts(screen) }
    }

    /** This view and those under it, in drawing order. */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    /**
     * Every view of type T in this view's subtree, the view itself included.
     */
    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /** Taps the Compose element with this description (a button that shows an icon only), as a user would. */
    private fun tapDescribed(root: View, description: String): Boolean {
        // Depth-first search for the first node whose description contains the text as a
        // substring. If that node has no click action the result is false, and its children are
        // not searched.
        fun click(node: SemanticsNode): Boolean =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) {
                node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() == true
            } else node.children.any(::click)
        // Only shown Compose roots are searched, so a button in a hidden page or a closed sheet
        // cannot be tapped.
        return root.all<View>().filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
            .any { click(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The one player web view and where it is, once it has loaded its playlist page (the stand-in's videos). */
    private fun player(screen: FragmentActivity): YoutubeShortsWebView {
        // singleOrNull yields null while there are two web views, so the wait goes on until
        // exactly one exists and has loaded data with a base URL.
        host.await("the player's page") { screen.window.decorView.all<YoutubeShortsWebView>().singleOrNull()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        val player = screen.window.decorView.all<YoutubeShortsWebView>().single()
        // The page is loaded as data under this base URL, not fetched by the player from the
        // network.
        assertEquals("https://www.youtube.com/shorts/", shadowOf(player).lastLoadDataWithBaseURL?.baseUrl)
        return player
    }

    /**
     * Advances only the main looper's clock and runs the tasks due in that span; no real time
     * passes.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun shortPlaysInItsPageWithItsButtons() {
        follow("/web/video/shorts?videoId=short-tent-12", "VideoShortsPlayFragment")
        val screen = host.resumed() as FragmentActivity
        val player = player(screen)
        val pager = screen.window.decorView.all<ViewPager2>().single { it.isShown }
        // A ViewPager2's first child is its inner RecyclerView. The holder for currentItem is the
        // page on screen, and the !! fails if that page has not been laid out.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        assertEquals(R.id.webViewContainer, (player.parent as View).id)
        // Checks that the one player sits inside the current page, not inside another page or the
        // screen around it.
        assertTrue(player.parent in page.all<ViewGroup>())
        // Each of the three descriptions must be found, as a substring, in some Compose root
        // inside the current page. The description is also the assertion message.
        for (button in listOf("목록보기", "공유하기", "더보기")) assertTrue(button, page.all<View>().filterIsInstance<ViewRootForTest>().any {
            fun has(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(button) == true || n.children.any(::has)
            has(it.semanticsOwner.unmergedRootSemanticsNode)
        })
    }

    @Test
    fun videoMainPlaysInItsKeyVisual() {
        follow("/web/video/main", "VideoMainFragment")
        // On the main video screen the same single player is placed in the page_prev container.
        assertEquals(R.id.page_prev, (player(host.resumed() as FragmentActivity).parent as View).id)
    }

    /** The playlist's grid on a tablet (three columns, VideoCollectionDialogFragment): its cards are all as wide. */
    @Test
    fun threeColumnPlaylistCardsAreEquallyWide() {
        // A bare activity gives the list a context, with no app screen involved.
        val list = RecyclerView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()).apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(SpacingItemDecoration(12))
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 3
            }
        }
        // Exact specs of 360 by 800 px stand in for the tablet sheet's width.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 800)
        // Three spans of 360 / 3 = 120 px; the expected 112 for every card is what is left after
        // the decoration's insets. Equal values show that no column loses more spacing than
        // another.
        assertEquals(listOf(112, 112, 112), (0 until list.childCount).map { list.getChildAt(it).width })
    }

    @Test
    fun shortsSheetsOpenWhatIsTapped() {
        follow("/web/video/shorts?videoId=short-tent-12", "VideoShortsPlayFragment")
        val screen = host.resumed() as FragmentActivity
        // Looks at top-level fragments and their direct children only, one level deep, and expects
        // exactly one shorts fragment.
        val shorts = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<VideoShortsPlayFragment>().single()
        // The sheets are shown through the shorts fragment's child manager. single() fails if
        // none, or more than one, of that type is open.
        fun <T : DialogFragment> sheet(type: Class<T>): T = shorts.childFragmentManager.fragments.filterIsInstance(type).single()

        // the playlist: a short in it becomes the playing page
        host.await("the short's buttons") { tapDescribed(screen.window.decorView, "목록보기") }
        // Lets the tap open the playlist sheet before its cards are looked for.
        host.settle()
        // its rows: the videos' cards, then the shorts' (by priority): the second is the most viewed short
        host.await("the playlist's cards") { sheet(VideoCollectionDialogFragment::class.java).requireView().all<MaterialCardView>().size > 1 }
        sheet(VideoCollectionDialogFragment::class.java).requireView().all<MaterialCardView>()[1].performClick()
        // The pager's adapter list, read at currentItem, tells which short is playing after the
        // tap; getOrNull covers a list that is not yet filled.
        host.await("the tapped short playing") {
            val pager = screen.window.decorView.all<ViewPager2>().single { it.isShown }
            @Suppress("UNCHECKED_CAST")
            (pager.adapter as ListAdapter<ShortFormDataResponse, *>).currentList.getOrNull(pager.currentItem)?.youtubeId == "short-lantern-11"
        }

        // the more sheet: its entry opens the upload survey page
        assertTrue(tapDescribed(screen.window.decorView, "더보기"))
        host.settle()
        // The sheet's root view takes the tap for its entry.
        sheet(VideoMoreBottomSheetDialogFragment::class.java).requireView().performClick()
        // Half a second of looper time lets the click's delayed start run.
        idle(500)
        // Reading nextStartedActivity takes the intent off the queue, so the next settle does not
        // launch the outside page as an activity.
        val opened: Intent? = shadowOf(host.app).nextStartedActivity
        assertEquals("docs.google.com", opened?.data?.host)

        // closing the screen offers the recommendations once a day: a video in it opens its detail page
        assertTrue(tapDescribed(screen.window.decorView, "닫기"))
        // before its countdown (seven seconds) closes it: the clock moves little while the stand-in answers
        var videos: RecyclerView? = null
        // A wall-clock limit: idle(10) moves the looper only 10 ms per pass while 50 ms of real
        // time passes. For example, 100 passes take about 5 s of real time but only 1 s of looper
        // time, well inside the countdown.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle(10)
            Thread.sleep(50)
            // Goes on looping until the sheet exists and its single list has laid out at least one
            // row.
            videos = shorts.childFragmentManager.fragments.filterIsInstance<VideoRecommendBottomSheetDialogFragment>().singleOrNull()
                ?.view?.all<RecyclerView>()?.single()?.takeIf { it.childCount > 0 } ?: continue
            break
        }
        // If 30 s pass without rows, videos is still null and the !! fails the test here.
        videos!!.getChildAt(0).performClick()
        // Tapping a video starts a new activity; settle launches it and returns it.
        val next = host.settle() as FragmentActivity
        assertNotNull(next.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "VideoPlayDetailFragment" && it.isResumed })
    }
}
