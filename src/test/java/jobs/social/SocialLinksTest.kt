package jobs.social

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.di3.AppComponent
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.letz.LetzFlutterActivity
import com.lornera.wadiz.view.facebook.share.FacebookShareActivity
import com.lornera.wadiz.view.main.MainActivity
import jobs.account.signIn
import jobs.main.startAtHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** What the app's links open for a signed-in user: the contacts sync and follow, a Facebook share, a partner page. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SocialLinksTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private val component get() = (host.app as WadizApplication).generatedComponent() as AppComponent

    /** The window of the sheet or dialog the screen shows under this tag. */
    private fun MainActivity.dialogWindow(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    @Test
    fun theContactLinksSyncTheAddressBookAndFollowFromIt() {
        AddressBook(listOf(arrayOf(31L, "Lee Jun", "010-8765-4321"), arrayOf(32L, "Oh Hana", "010-2222-3333"))).install()
        signIn(host.app, "maker@fundhub.example", "maker-pass-1")
        val main = host.startAtHome()

        // The loading link: the address book goes to the server and is kept as synced; the loading screen then
        // hands over to the multi-follow sheet, which lists the server's users among the contacts.
        main.handleUiPair(5 to "/app/social/contact/loading")
        host.await("the multi-follow sheet") { main.dialogWindow("multi")?.let(host::visibleTexts)?.contains("Lee Jun") == true }
        val kept = runBlocking(Dispatchers.IO) { component.contactDao.getAllContacts() }
        assertEquals(listOf("Lee Jun", "Oh Hana"), kept.filter { it.isSynced }.map { it.displayName })

        // Following the listed user reaches the server: the maker now follows one user.
        assertTrue(host.tap(main.dialogWindow("multi")!!, host.app.getString(R.string.btn_selected_follow, "1")))
        host.await("the sheet to close") { main.dialogWindow("multi") == null }
        assertEquals(10, runBlocking { component.wadizAppDataSource.getSignaturePoint() }.data.socialPoints)
    }

    @Test
    fun aFacebookShareEndsWithTheSdksAnswer() {
        val main = host.startAtHome()
        // Without a Facebook session the share signs in first; the SDK's log-in screen ends (here it sees no caller)
        // and its answer comes back, so the share screen closes and the main screen is back.
        host.app.startActivity(
            Intent(host.app, FacebookShareActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("FACEBOOK_CONTENT_URL", "https://www.fundhub.example/web/campaign/detail/101")
                .putExtra("FACEBOOK_CAMPAIGN_ID", "101")
        )
        assertEquals(main, host.settle())
    }

    @Test
    fun aPartnerLinkOpensThePartnerScreen() {
        val main = host.startAtHome()
        main.handleUiPair(5 to "letz://campaign/101")
        val screen = host.settle()
        assertEquals(LetzFlutterActivity::class.java, screen?.javaClass)
        assertEquals(listOf("letz://campaign/101"), host.visibleTexts(screen!!))
    }
}
