package jobs.startup

import androidx.fragment.app.FragmentActivity
import app.deeplink.DeepLinkRouter
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The video links (/web/video/...) the app's cards and pages follow open the video screens in the main screen. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VideoScreensTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /** Follows the link from the main screen, as a page's link event does (BaseLiveEventFragment -> DeepLinkRouter). */
    private fun follow(link: String, page: String): List<String> {
        val main = host.startToMain() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example$link"))
        val screen = host.settle() as FragmentActivity
        assertTrue(screen.supportFragmentManager.fragments.any { it.javaClass.simpleName == page && it.isResumed })
        return host.visibleTexts(screen)
    }

    @Test
    fun videoMainListsTheVideos() {
        val texts = follow("/web/video/main", "VideoMainFragment")
        assertTrue(texts.toString(), "How the Pocket Lantern is made" in texts && "A morning at the barley farm" in texts && "Lantern in the rain" in texts)
    }

    @Test
    fun shortOpensOnItsVideoWithItsProject() {
        val texts = follow("/web/video/shorts?videoId=short-lantern-11", "VideoShortsPlayFragment")
        assertTrue(texts.toString(), "Lantern in the rain" in texts && "Pocket Lantern: a lamp that charges by sunlight" in texts)
    }

    @Test
    fun videoDetailShowsItsProject() {
        val texts = follow("/web/video/detail?id=101&type=funding&videoId=vid-lantern-01", "VideoPlayDetailFragment")
        assertTrue(texts.toString(), "Pocket Lantern: a lamp that charges by sunlight" in texts)
    }
}
