package jobs.bg

import android.os.Looper
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.worker.KakaoUserWorker
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import start.AppHost
import start.HostTestRunner
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The background workers, enqueued where the program enqueues them and run by WorkManager's test driver. */
@RunWith(HostTestRunner::class)
class WorkersTest {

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

    private val host = AppHost()
    private val app = host.app
    private val dataManager get() = (app as WadizApplication).dataManager

    /** What the program logs (its analytics facade logs each Braze event it sends). */
    private val logs = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).setExecutor(SynchronousExecutor()).build()
        )
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += message
            }
        })
        host.grantRequestedPermissions()
    }

    @After
    fun tearDown() {
        Timber.uprootAll()
    }

    private fun await(what: String, millis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun signIn(email: String, password: String) {
        dataManager.login(email, password).blockingGet().let {
            dataManager.saveAuthKey(it.authKey)
            dataManager.setResponseLogin(it)
        }
    }

    @Test
    fun aSignedInStartTellsBrazeOfKakaoFriends() {
        signIn("supporter@fundhub.example", "supporter-pass-1")
        host.start(host.launcherIntent())

        await("the Kakao worker's event") { logs.any { it.startsWith("[BRAZE] CUSTOM EVENT kakao_has_user_intro_event_app") } }
        val work = WorkManager.getInstance(app).getWorkInfosByTag(KakaoUserWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
    }

    @Test
    fun theStartSchedulesTheDailyIntroDownloadsThatRun() {
        host.start(host.launcherIntent())
        val workManager = WorkManager.getInstance(app)
        val morning = workManager.getWorkInfosForUniqueWork("morningWorkRequest").get().single()
        val afternoon = workManager.getWorkInfosForUniqueWork("afternoonWorkRequest").get().single()
        assertEquals(TimeUnit.DAYS.toMillis(1), morning.periodicityInfo!!.repeatIntervalMillis)
        assertTrue(afternoon.state == WorkInfo.State.ENQUEUED && morning.state == WorkInfo.State.ENQUEUED)

        // The morning comes and the phone is online.
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        driver.setInitialDelayMet(morning.id)
        driver.setAllConstraintsMet(morning.id)

        await("the intro download to run") {
            logs.contains("IntroDownloadWorker doWork") && workManager.getWorkInfoById(morning.id).get()!!.let {
                it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > morning.nextScheduleTimeMillis
            }
        }
    }
}
