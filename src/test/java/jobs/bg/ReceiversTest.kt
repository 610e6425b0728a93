/*
 * Sends each receiver the broadcast that Android or another app would send, and checks the visible
 * result under Robolectric. Boot completion must rebroadcast the widget-update-all action to
 * StoreMakerWidgetReceiver, and a finished DownloadManager download must show a toast. The widget
 * tests sign a maker in, bind a widget id and store its entity in the widget repository. They then
 * fire APPWIDGET_UPDATE or the widget's own PendingIntent and wait for the drawn views or the
 * stored order count. placeWidget must run before updateWidget, which only sends the update for an
 * id that is already bound.
 */
package jobs.bg

import android.app.DownloadManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.deeplink.FileDownloader
import app.di3.AppComponent
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject
import com.lornera.wadiz.network.dto.store.toStoreMakerWidgetEntity
import com.lornera.wadiz.network.dto.vo.FileDownLoadData
import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The app's broadcast receivers, each sent the broadcast Android (or the other app) sends it. */
@RunWith(HostTestRunner::class)
class ReceiversTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private val app = host.app

    @Test
    fun bootRefreshesTheWidgets() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Idling the main looper delivers the broadcast and runs onReceive before the sent intents
        // are inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val refresh = shadowOf(app).broadcastIntents.single { it.action == app.getString(R.string.widget_update_all) }
        assertEquals(StoreMakerWidgetReceiver::class.java.name, refresh.component?.className)
    }

    @Test
    fun aFinishedDownloadIsAnnounced() {
        FileDownloader.download(app, FileDownLoadData("https://cdn.fundhub.example/files/guide.pdf", "guide.pdf"), CompositeDisposable())
        val manager = app.getSystemService(DownloadManager::class.java)
        host.await("the download request") { shadowOf(manager).requestCount == 1 }
        // The shadow manager's ids are not fixed here, so the first id from 0 to 9 that has a
        // request is taken; first throws if none has one.
        val id = (0L..9L).first { shadowOf(manager).getRequest(it) != null }
        // The status is set before the completion broadcast is sent, so it already reads as
        // successful when the receiver handles this id.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL

        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.colorie_txt_download_complete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFacebookAppsCallResultIsTaken() {
        // As the Facebook app reports a background share: the receiver is injected, then handles it.
        val result = Intent("com.facebook.platform.AppCallResultBroadcast").setPackage(app.packageName)
            .putExtra("com.facebook.platform.protocol.CALL_ID", "call-1")
            .putExtra("com.facebook.platform.protocol.PROTOCOL_ACTION", "com.facebook.platform.action.request.FEED_DIALOG")
        // Asserts that a manifest receiver matches the action; the send below only shows that
        // handling it does not throw, because nothing else is checked.
        assertTrue(shadowOf(app).hasReceiverForIntent(result))

        app.sendBroadcast(result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The maker signs in and places the widget for an on-sale store project, as its setting screen stores it. */
    private fun placeWidget(widgetId: Int): ResponseStoreMakerProject.StoreProject {
        val dataManager = (app as WadizApplication).dataManager
        // The login response is saved, so later requests and loadUserId use the maker's account.
        dataManager.login("maker@fundhub.example", "maker-pass-1").blockingGet().let {
            dataManager.saveAuthKey(it.authKey)
            dataManager.setResponseLogin(it)
        }
        val project = runBlocking { dataManager.getStoreMakerProject() }!!.data.first { it.isOnSale }
        // Binding the id to StoreMakerWidgetReceiver lets the shadow AppWidgetManager keep the
        // views drawn for it and return them later.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(widgetId, ComponentName(app, StoreMakerWidgetReceiver::class.java))
        val entity = project.toStoreMakerWidgetEntity(widgetId = widgetId, userId = dataManager.loadUserId(), isDarkTheme = false, transparentPercent = 0, orderCount = 0)
        runBlocking(Dispatchers.IO) { repository.insert(entity.apply { updateTime = "오전 1:00 기준" }) }
        return project
    }

    /**
     * A getter rather than a stored value, so the component is read from the application on each
     * use.
     */
    private val repository get() = ((app as WadizApplication).generatedComponent() as AppComponent).storeMakerWidgetRepository

    /** The launcher asks the provider to update its widgets, then the widget shows what the provider drew. */
    private fun updateWidget(widgetId: Int, shown: (View) -> Boolean): View {
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, StoreMakerWidgetReceiver::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        // Polls until the predicate holds on the drawn view, because drawing follows asynchronous
        // work; a widget not yet drawn counts as not shown.
        host.await("the widget's update") { shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)?.let(shown) == true }
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId)
    }

    @Test
    fun aPlacedWidgetShowsTheStoresOpenOrders() {
        val project = placeWidget(7)
        val open = runBlocking { (app as WadizApplication).dataManager.getStoreMakerProjectOrderInfo(project.projectNo) }!!.data.preparingProductQty.qty

        val widget = updateWidget(7) { it.findViewById<TextView>(R.id.txt_count).text.toString() == "$open" }

        assertEquals(project.title, widget.findViewById<TextView>(R.id.txt_project_title).text.toString())
        assertEquals(open, runBlocking(Dispatchers.IO) { repository.getEntity(7).single().orderCount })
    }

    @Test
    fun aSignedOutMakersWidgetAsksToSignIn() {
        placeWidget(8)
        (app as WadizApplication).dataManager.clearLoginData()

        // With the login cleared after placing, the update is expected to show the sign-in error
        // and hide the counts section.
        val widget = updateWidget(8) { it.findViewById<View>(R.id.txt_error).visibility == View.VISIBLE }

        assertEquals(app.getString(R.string.txt_error_logout), widget.findViewById<TextView>(R.id.txt_error).text.toString())
        assertEquals(View.INVISIBLE, widget.findViewById<View>(R.id.section).visibility)
    }

    @Test
    fun tappingTheWidgetFetchesTheOrdersAgain() {
        val project = placeWidget(9)
        val open = runBlocking { (app as WadizApplication).dataManager.getStoreMakerProjectOrderInfo(project.projectNo) }!!.data.preparingProductQty.qty
        updateWidget(9) { it.findViewById<TextView>(R.id.txt_count).text.toString() == "$open" }
        // The stored count is reset to 0, so the later wait passes only once the tap has fetched
        // the count and stored it again.
        runBlocking(Dispatchers.IO) { repository.updateCount(9, 0, "오전 1:00 기준") }

        // The widget's top area, as the user taps it: a fetch for this widget, whose count is stored again.
        PendingIntent.getBroadcast(
            app, 9, Intent(app, StoreMakerWidgetReceiver::class.java).setAction(app.getString(R.string.widget_update_action)),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )!!.send()

        // FLAG_NO_CREATE makes the lookup return only a PendingIntent already registered under
        // request code 9, and null otherwise, so the tap sent is the widget's own.
        host.await("the fetched count") { runBlocking(Dispatchers.IO) { repository.getEntity(9).single().orderCount } == open }
    }
}
