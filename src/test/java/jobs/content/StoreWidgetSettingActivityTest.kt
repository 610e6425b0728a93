package jobs.content

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver
import com.lornera.wadiz.view.widget.StoreWidgetSettingActivity
import jobs.account.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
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
        // The widget preview, before a project is chosen: the placeholder title; signed out, the screen says to log in.
        assertTrue("상품 이름" in host.visibleTexts(screen!!))
        assertTrue(host.app.getString(R.string.kakao_set_user_intro_text) in host.visibleTexts(screen))
    }

    @Test
    fun theDarkThemeShowsALightTitleInThePreview() {
        val host = AppHost()
        val screen = host.start(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(host.app.packageName).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        )!!
        val title = screen.findViewById<View>(R.id.widgetPreview).findViewById<TextView>(R.id.tvTitle)
        // The user checks the dark theme: the preview's title turns white; the light theme takes it back.
        screen.findViewById<View>(R.id.rbDarkTheme).performClick()
        assertEquals(Color.WHITE, title.currentTextColor)
        screen.findViewById<View>(R.id.rbLightTheme).performClick()
        assertTrue(title.currentTextColor != Color.WHITE)
    }

    @Test
    fun theMakerPicksAStoreProjectAndTheWidgetShowsItsOrders() {
        val host = AppHost()
        signIn(host.app, "maker@fundhub.example", "maker-pass-1")
        val dataManager = DataManagerImpl.getInstance(host.app)
        val project = runBlocking { dataManager.getStoreMakerProject() }!!.data.first { it.isOnSale }
        val open = runBlocking { dataManager.getStoreMakerProjectOrderInfo(project.projectNo) }!!.data.preparingProductQty.qty
        // The launcher places the widget, then opens its settings.
        val widgets = AppWidgetManager.getInstance(host.app)
        shadowOf(widgets).bindAppWidgetId(11, ComponentName(host.app, StoreMakerWidgetReceiver::class.java))
        val screen = host.start(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(host.app.packageName).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 11)
        )!!

        // The maker's store project on sale is listed; picking it and creating the widget ends the screen.
        host.await("the maker's projects") { host.tap(screen, project.title!!) }
        assertTrue(host.tap(screen, host.app.getString(R.string.store_widget_create)))
        host.await("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The widget's open orders, fetched in the background.
        host.await("the widget's count") { shadowOf(widgets).getViewFor(11)?.findViewById<TextView>(R.id.txt_count)?.text.toString() == "$open" }
        val widget = shadowOf(widgets).getViewFor(11)
        assertEquals(project.title, widget.findViewById<TextView>(R.id.txt_project_title).text.toString())
    }
}
