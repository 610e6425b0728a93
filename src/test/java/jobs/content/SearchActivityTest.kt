/*
 * Opens SearchActivity through its start method with a keyword bundle marked as a deep link, then
 * waits for the result titles or the empty-state text. A category test sends search links through
 * DeepLinkRouter from the home screen for two codes in turn. The last test skips the screen and
 * converts a SearchResultFunding with ConverterFactory to check the card built for a result with
 * no day count.
 */
package jobs.content

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.cardconverter.ConverterFactory
import com.lornera.wadiz.network.dto.search.SearchResultFunding
import com.lornera.wadiz.view.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import jobs.main.startAtHome
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import java.time.Duration

/** SearchActivity: the search screen, opened through its Launcher.start with the keyword a deep link gives. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SearchActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /**
     * Builds a bare caller Activity, starts the search with the keyword and isDeeplink set, and
     * returns the screen settle yields, failing unless it is a SearchActivity.
     */
    private fun search(keyword: String): Activity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchActivity.start(caller, bundleOf("keyword" to keyword, "isDeeplink" to true))
        val screen = host.settle()
        assertEquals(SearchActivity::class.java, screen?.javaClass)
        return screen!!
    }

    @Test
    fun keywordSearchShowsTheMatchingProjects() {
        val screen = search("tea")
        // The stand-in's answer.
        host.await("the matching projects") { host.visibleTexts(screen).containsAll(listOf("Cold Brew Barley Tea Set", "Quiet Kettle with a one-degree dial", "Barley Tea, 30 bags")) }
        // A project that does not match the keyword must not be listed.
        assertFalse("Pocket Lantern" in host.visibleTexts(screen))
    }

    @Test
    fun keywordWithoutMatchesShowsTheEmptyState() {
        val screen = search("zeppelin")
        host.await("the empty state") { "No results for “zeppelin”." in host.visibleTexts(screen) }
        assertFalse(host.visibleTexts(screen).any { "Tea" in it || "Lantern" in it })
    }

    @Test
    fun categoryLinkListsTheCategorysProjectsOrTheEmptyState() {
        // This test makes its own AppHost, hiding the field, and starts it on the home screen.
        val host = AppHost()
        val main = host.startAtHome()
        // Each pair is a category code and a text that must appear: a project title for A0040, the
        // empty-state message for A0070.
        for ((code, shown) in listOf("A0040" to "Linen Work Apron, second run", "A0070" to "No results found.")) {
            DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/web/wcampaign/search?category=$code")
            host.settle()
            // A hand-made wait with a 60-second deadline: it loops until the resumed activity is a
            // SearchActivity showing the text, moving the main looper on 100 ms at a time and
            // sleeping 20 ms so background work can deliver.
            val end = System.currentTimeMillis() + 60_000
            while (host.resumed() !is SearchActivity || shown !in host.visibleTexts(host.resumed()!!)) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $shown" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // Finishing this search screen keeps the next pass from matching it instead of the new
            // one.
            host.resumed()!!.finish()
        }
    }

    @Test
    fun aRunningFundingWithoutADayCountIsBadgedAsItsLastDay() {
        // A running funding result whose remaining days the answer leaves out.
        val result = SearchResultFunding("REWARD", 106L, "Night Bus Stories: an illustrated book", null, null, null, null,
            "Moonlit Press", 12, false, 402_000L, 402, null, null, null, null)
        // ConverterFactory chooses the card model from the result; the cast fails unless it yields
        // a FundingCommonCardModel.
        val card = ConverterFactory.convert(result) as FundingCommonCardModel
        // A missing count counts as zero, as for its end: the card is not ended and shows the closing-day badge.
        assertFalse(card.isEnd)
        assertEquals("오늘마감", card.getCardBadge().text)
    }
}
