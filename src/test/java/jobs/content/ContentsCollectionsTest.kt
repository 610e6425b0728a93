/*
 * Drives ContentsActivity the way a user reaches it, through AppHost, under the StandInServerRule
 * class rule. One test opens a notice page and calls the JavaScript bridge objects registered on
 * its WebView, checking the download request, the completion toast, the share chooser and the
 * close. Another taps home tabs and their sliding banners to reach collection lists and checks
 * which project titles appear. The last builds RewardCardDataSource directly on a repository whose
 * calls throw and checks the placeholder card and the no-result flag. Each bridge call goes
 * through fromScript, so it runs off the main thread and its posted work is drained before any
 * assertion.
 */
package jobs.content

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import app.webinterface.WebJsInterface
import app.webview.download.JsDownloadBridge
import com.lornera.wadiz.R
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.data.datasource.reward.RewardCardDataFactory
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSource
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.web.WebFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jobs.main.startAtHome
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import reward.collection.RewardCollectionFragment
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import sydatra.SydaTraBannerFragment
import kotlin.concurrent.thread

/**
 * ContentsActivity's pages as a user meets them: a web page's script calls into the app through the
 * bridges its WebView is given, and a tab's collection banner opens the collection's own list.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ContentsCollectionsTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppHost.
     */
    private val host = AppHost()

    /** Runs a bridge method as the page's script does (on a thread of the WebView's own), then the main looper. */
    private fun fromScript(call: () -> Unit) {
        // join() blocks until the call has returned on its own thread, so anything it posted to
        // the main looper is already queued when idle() runs it.
        thread { call() }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pageScriptDownloadsSharesAndCloses() {
        host.grantRequestedPermissions()
        // A bare Activity that Robolectric builds and sets up is the caller, so ContentsActivity
        // is entered through its own start method.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContentsActivity.start(caller, "https://www.fundhub.example/web/wcampaign/notice", "Notice")
        // The screen settle returns is cast to FragmentActivity; single() below requires exactly
        // one fragment, a WebFragment.
        val screen = host.settle() as FragmentActivity
        // The WebView's shadow keeps the JavaScript interfaces under the names they were added
        // with, which is how both bridges are fetched below.
        val web = shadowOf((screen.supportFragmentManager.fragments.single() as WebFragment).getWebHost())

        // The bridge registered as "Invest" is asked to download file F1 under the name terms.pdf.
        fromScript { (web.getJavascriptInterface("Invest") as JsDownloadBridge).attachFileDownload("F1", "terms.pdf") }
        host.settle()
        val downloads = shadowOf(screen.getSystemService(DownloadManager::class.java))
        // await polls until the DownloadManager shadow has recorded exactly one enqueued request.
        host.await("the download request") { downloads.requestCount == 1 }
        // The system finishes the download (the host's first id is 0) and tells the app.
        shadowOf(downloads.getRequest(0)).status = DownloadManager.STATUS_SUCCESSFUL
        // The completion broadcast is limited to the app's package and carries id 0, the request
        // just marked successful; once the looper runs, the app shows the toast checked next.
        host.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(host.app.packageName)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(host.app.getString(R.string.colorie_txt_download_complete), ShadowToast.getTextOfLatestToast())

        // This bridge takes JSON text: eventName picks the action, and options carries the text to
        // share.
        val page = web.getJavascriptInterface("WebInterface") as WebJsInterface
        fromScript { page.postMessage("""{"eventName":"shareText","options":"A project worth a look"}""") }
        // nextStartedActivity returns the latest intent this activity started; an ACTION_CHOOSER
        // action shows the text went out through a chooser.
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share?.action)
        // The close event finishes the activity; fromScript has already idled the main looper, so
        // isFinishing is read without settling again.
        fromScript { page.postMessage("""{"eventName":"close"}""") }
        assertTrue(screen.isFinishing)
    }

    /**
     * Taps a home tab by its label, then the banner showing subtitle, retrying each tap inside
     * await until it lands, and returns the screen the banner opens.
     */
    private fun openBanner(main: FragmentActivity, tab: String, subtitle: String): FragmentActivity {
        host.await(tab) { host.tap(main, tab) }
        host.settle()
        // The banners (the stand-in's) slide by themselves: the tap waits for this one.
        host.await(subtitle) { host.tap(main, subtitle) }
        return host.settle() as FragmentActivity
    }

    @Test
    fun collectionBannersOpenTheirCollections() {
        val main = host.startAtHome()
        var screen = openBanner(main, "Funding", "A collection of tech fundings")
        // The Funding tab's collection page holds exactly one fragment, a
        // RewardCollectionFragment.
        assertTrue(screen.supportFragmentManager.fragments.single() is RewardCollectionFragment)
        // The collection's (category A0010's) funding projects, and no other.
        host.await("the collection's projects") { host.visibleTexts(screen).containsAll(listOf("Pocket Lantern: a lamp that charges by sunlight", "Quiet Kettle with a one-degree dial")) }
        // The texts are read again after the wait and given as the failure message, so a failed
        // check prints everything on screen.
        val texts = host.visibleTexts(screen)
        assertFalse(texts.toString(), "Cold Brew Barley Tea Set" in texts)
        // Two back presses, each settled, before the next banner: one on the collection screen,
        // one on main.
        screen.onBackPressedDispatcher.onBackPressed()
        host.settle()
        main.onBackPressedDispatcher.onBackPressed()
        host.settle()

        // The Coming soon tab's banner opens a SydaTraBannerFragment instead of the reward
        // collection.
        screen = openBanner(main, "Coming soon", "A collection to be told about")
        assertTrue(screen.supportFragmentManager.fragments.single() is SydaTraBannerFragment)
        host.await("the collection's projects") { "Folding E-Bike Light Kit" in host.visibleTexts(screen) }
    }

    @Test
    fun aCollectionWhoseFirstRequestCannotBeMadeShowsTheNoResultCard() {
        // The repository fails while making the first page's request, before any request is on its way.
        val failing = object : BaseProjectCardRepositoryInterface<RewardCardInfo> {
            // error() throws IllegalStateException when called, so no Single is ever returned for
            // the data source to subscribe to.
            override var loginScope: CoroutineScope? = null
            override fun getInitialCardList(requestedLoadSize: Int): Single<List<RewardCardInfo>> = error("no request parameters")
            override fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<RewardCardInfo>> = error("no request parameters")
        }
        // Starts false, so only the data source can make the later check pass.
        val noResult = MutableLiveData(false)
        // Both onResult overloads add to this list, so the check holds whichever one the data
        // source calls.
        val loaded = mutableListOf<RewardCardInfo>()
        // The load params are a null key, LOAD_FIRST_SIZE and placeholders on, as for a first
        // page.
        RewardCardDataSource(failing, CompositeDisposable(), noResult).loadInitial(
            ItemKeyedDataSource.LoadInitialParams(null, RewardCardDataFactory.LOAD_FIRST_SIZE, true),
            object : ItemKeyedDataSource.LoadInitialCallback<RewardCardInfo>() {
                override fun onResult(data: List<RewardCardInfo>, position: Int, totalCount: Int) { loaded += data }
                override fun onResult(data: List<RewardCardInfo>) { loaded += data }
            }
        )
        // As for a failed request: the list gets its one no-result card, and the screen its empty state.
        assertEquals(listOf(-2L), loaded.map { it.campaignId })
        // The card list was checked before idling, but noResult is read only after the main looper
        // runs, since its value arrives through work posted there.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, noResult.value)
    }
}
