package jobs.content

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.lornera.wadiz.R
import com.lornera.wadiz.view.zoom.PinchZoomImageViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/**
 * PinchZoomImageViewActivity: pages through pictures full screen. No line of the program names it in an intent,
 * so it is opened by the explicit intent with the picture list it reads.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PinchZoomImageViewActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun pagesThroughThePictures() {
        val host = AppHost()
        val pictures = arrayOf(1, 2, 3).map { "https://cdn.fundhub.example/images/project-101-$it.png" }.toTypedArray()
        val screen = host.start(Intent(host.app, PinchZoomImageViewActivity::class.java).putExtra("BUNDLE_DATA_CAMPAIGN", pictures))!!
        assertTrue("1 / 3" in host.visibleTexts(screen))
        screen.findViewById<ViewPager>(R.id.imagePager).currentItem = 1
        host.settle()
        assertTrue("2 / 3" in host.visibleTexts(screen))
    }
}
