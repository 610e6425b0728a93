/*
 * Polls the system every 500 ms for this app's processes marked as not responding, and saves one
 * AnrReport per distinct main-thread stack. start schedules check on a single background thread.
 * check fetches the ActivityManager and hands it to checkProcessErrors, which filters the entries
 * and writes the reports. lastStack is the only state kept between polls.
 */
package anr

import report.AnrFiles
import report.AnrReport
import guard.CrashGuard
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import sdk.SdkContext
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {

    private val uid = android.os.Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts empty and lives only in memory, so after a restart a relevant stack is saved even if
     * it equals one saved before.
     */
    private var lastStack = ""

    private fun check() {
        if (CrashGuard.isDisabled(AnrWatchdog::class.java)) return

        try {
            val am = SdkContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) ?: return
            checkProcessErrors(am as ActivityManager)
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun checkProcessErrors(am: ActivityManager?) {
        if (CrashGuard.isDisabled(AnrWatchdog::class.java)) return
        if (am == null) return

        try {
            val processes = am.processesInErrorState ?: return
            for (proc in processes) {
                // Entries from other apps' processes, or with other error conditions such as
                // crashes, fail the uid or condition check and are skipped.
                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    proc.uid == uid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = AnrFiles.getStackTrace(mainThread)

                    // Report each distinct main-thread stack only once
                    if (stackTrace == lastStack || !AnrFiles.isStackTraceRelevant(mainThread)) {
                        continue
                    }

                    lastStack = stackTrace
                    AnrReport.Factory.create(proc.shortMsg, stackTrace).save()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrWatchdog::class.java)
        }
    }

    private val checkRunnable = Runnable { check() }

    @JvmStatic
    fun start() {
        if (CrashGuard.isDisabled(AnrWatchdog::class.java)) return

        try {
            // A zero initial delay runs the first check at once. The single-thread scheduler keeps
            // the 500 ms rate without ever running two checks at the same time.
            scheduler.scheduleAtFixedRate(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrWatchdog::class.java)
        }
    }
}
