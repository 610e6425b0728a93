package jobs.startup

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule

/** The more tab's licence entry starts the library's licence screen by its class (HomeMoreFragment.openLicenses): the manifest must declare it. */
@RunWith(HostTestRunner::class)
class OssLicensesTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    @Test
    fun licenceScreenIsDeclared() {
        val host = AppHost()
        val intent = Intent(host.app, OssLicensesMenuActivity::class.java)
        assertEquals(OssLicensesMenuActivity::class.java.name, host.app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        assertEquals(OssLicensesMenuActivity::class.java, host.start(intent)?.javaClass)
    }
}
