package jobs.startup

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import standin.server.StandInServer
import start.AppHost
import start.HostTestRunner

/** The more tab's licence entry starts the library's licence screen by its class (HomeMoreFragment.openLicenses): the manifest must declare it. */
@RunWith(HostTestRunner::class)
class OssLicensesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            StandInServer.stop()
        }
    }

    @Test
    fun licenceScreenIsDeclared() {
        val host = AppHost()
        val intent = Intent(host.app, OssLicensesMenuActivity::class.java)
        assertEquals(OssLicensesMenuActivity::class.java.name, host.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        assertEquals(OssLicensesMenuActivity::class.java, host.start(intent)?.javaClass)
    }
}
