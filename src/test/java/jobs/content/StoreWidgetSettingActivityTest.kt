package jobs.content

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.lornera.wadiz.view.widget.StoreWidgetSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** StoreWidgetSettingActivity: the store widget's settings, opened by the launcher's APPWIDGET_CONFIGURE intent. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StoreWidgetSettingActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun configureIntentShowsTheWidgetPreview() {
        val host = AppHost()
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(host.app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val screen = host.start(intent)
        assertEquals(StoreWidgetSettingActivity::class.java, screen?.javaClass)
        // The widget preview, before a project is chosen: the placeholder title.
        assertTrue("상품 이름" in host.visibleTexts(screen!!))
    }
}
