package jobs.bg

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import android.app.NotificationManager
import android.content.Context
import app.di3.AppComponent
import app.filter.ChoiceContactSyncUseCaseImpl
import app.filter.ContactSyncAction
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.model.contact.ContactSyncEntity
import com.lornera.wadiz.network.dto.contacts.RequestSyncData
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo
import com.lornera.wadiz.worker.ContactsSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.lornera.wadiz.worker.KakaoUserWorker
import jobs.social.AddressBook
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** The background workers, enqueued where the program enqueues them and run by WorkManager's test driver. */
@RunWith(HostTestRunner::class)
class WorkersTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()
    private val app = host.app
    private val dataManager get() = (app as WadizApplication).dataManager

    /** What the program logs (its analytics facade logs each Braze event it sends). */
    private val logs = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // The app's own configuration (WadizApplication is its Configuration.Provider), with the test driver's scheduler.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as Configuration.Provider).workManagerConfiguration)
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

        host.await("the Kakao worker's event") { logs.any { it.startsWith("[BRAZE] CUSTOM EVENT kakao_has_user_intro_event_app") } }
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

        host.await("the intro download to run") {
            logs.contains("IntroDownloadWorker doWork") && workManager.getWorkInfoById(morning.id).get()!!.let {
                it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > morning.nextScheduleTimeMillis
            }
        }
    }

    /**
     * A signed-in user whose contact was synced earlier (on the server and in the local sync table) and has since
     * left the phone; the sync starts as the main screen's periodic sync starts it (ChoiceContactSyncUseCaseImpl,
     * as the activity component builds it), which hands it to ContactsSyncWorker.
     */
    private fun startContactsSync(): AppComponent {
        signIn("supporter@fundhub.example", "supporter-pass-1")
        val component = (app as WadizApplication).generatedComponent() as AppComponent
        runBlocking(Dispatchers.IO) {
            component.wadizAppDataSource.putContactAllow(true)
            component.wadizAppDataSource.putContacts(listOf(RequestSyncData(null, SyncDataInfo("Park Sora", "010-5555-0101"))))
            component.contactDao.insertOrUpdateContacts(listOf(ContactSyncEntity(41, "Park Sora", "010-5555-0101", isSynced = true)))
            val sync: ContactSyncAction = ChoiceContactSyncUseCaseImpl(app, component.wadizAppDataSource, component.contactDao, component.tracer)
            sync.execute(isPeriodSync = true, openLoading = { error("the loading dialog is for a first sync") }, dismissCallback = {})
        }
        return component
    }

    private fun runContactsSync(): AppComponent = startContactsSync().also {
        host.await("the contacts sync") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("unique_work_name").get().singleOrNull()?.state?.isFinished == true
        }
    }

    @Test
    fun theContactsSyncWorkerSendsTheDeletion() {
        val component = runContactsSync()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("unique_work_name").get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        assertTrue(ContactsSyncWorker::class.java.name in work.tags)
        // The server took the deletion, so the local synced copy is gone and the progress notification too.
        assertEquals(0, runBlocking(Dispatchers.IO) { component.contactDao.getAllContacts() }.size)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun theSyncNotificationsCancelActionStopsARunningSync() {
        // A new contact, in an address book still being read when the user cancels.
        val reading = CountDownLatch(1)
        AddressBook(listOf(arrayOf(43L, "Han Byul", "010-5555-0202")), reading).install()
        val component = startContactsSync()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        host.await("the sync's progress notification") { shadowOf(manager).allNotifications.isNotEmpty() }

        // The notification's cancel action, as the user taps it.
        shadowOf(manager).allNotifications.single().actions.single().actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        reading.countDown()

        host.await("the sync to stop") { shadowOf(manager).allNotifications.isEmpty() }
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("unique_work_name").get().single().state)
        // Nothing of the sync was kept: the earlier synced contact stays, the new one never went up.
        assertEquals(listOf("Park Sora"), runBlocking(Dispatchers.IO) { component.contactDao.getAllContacts() }.map { it.displayName })
        assertTrue(logs.any { it.startsWith("[BRAZE] CUSTOM EVENT contact_stop") })
    }

    @Test
    fun aContactsSyncLeavesTheAppsOtherWorkScheduled() {
        host.start(host.launcherIntent())
        runContactsSync()
        // The daily intro download the start scheduled is still to come.
        val morning = WorkManager.getInstance(app).getWorkInfosForUniqueWork("morningWorkRequest").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, morning.state)
    }
}
