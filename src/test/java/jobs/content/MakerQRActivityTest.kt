/*
 * Opens MakerQRActivity the way the deep-link router does for the QR maker preview path, with the
 * maker's page link in the bundle, and checks the first screen of its navigation graph. The check
 * reaches through the activity's nav host to its current child fragment, then reads the labels on
 * screen.
 */
package jobs.content

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.view.common.createqr.MakerQRActivity
import com.lornera.wadiz.view.common.createqr.MakerQRPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** MakerQRActivity: the maker's QR promotion image maker, opened by the deep-link router from its page link. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MakerQRActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun previewLinkOpensTheTemplates() {
        val host = AppHost()
        // A FragmentActivity that Robolectric builds and sets up is the caller the router starts
        // from.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The test needs moveToNativePage to return true for this path; MAKER_PAGE_LINK_KEY
        // carries the maker page's link.
        assertTrue(DeepLinkRouter.moveToNativePage(caller, "/web/mywadiz/maker/qrcodemaker/preview", bundle = bundleOf("MAKER_PAGE_LINK_KEY" to "https://www.fundhub.example/web/maker/detail/9001")))
        val screen = host.settle()
        assertEquals(MakerQRActivity::class.java, screen?.javaClass)
        // The nav host starts at the template preview, which lists the template categories.
        val preview = (screen as FragmentActivity).supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(preview is MakerQRPreviewFragment && preview.isResumed)
        // Both category labels must be on screen together.
        assertTrue(host.visibleTexts(screen).containsAll(listOf("만남", "오픈예정")))
    }
}
