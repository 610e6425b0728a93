/*
 * Uploads saved ANR report files and starts the watchdog that writes new ones. init runs at most
 * once per process: it uploads pending reports when reporting is enabled, then starts AnrWatchdog.
 * sendReports loads every report file, keeps the valid ones, sorts them and sends the first five.
 * onUploadResponse deletes those same five only when the reply reports success. Each entry point
 * first asks CrashGuard whether this class is disabled, and hands any Throwable to CrashGuard
 * instead of throwing.
 */
package anr

import config.FeatureFlags
import report.AnrFiles
import report.AnrReport
import guard.CrashGuard
import sdk.ApiResponse
import sdk.SdkContext
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {

    private val started = AtomicBoolean(false)

    @Synchronized
    @JvmStatic
    fun init() {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) return

        try {
            // getAndSet makes every later call return here, so a second init neither uploads again
            // nor schedules a second watchdog; the flag stays set even if the steps below throw.
            if (started.getAndSet(true)) {
                return
            }
            if (SdkContext.isReportingEnabled()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) return

        try {
            if (FeatureFlags.isReportingRestricted()) {
                return
            }

            val allFiles = AnrFiles.listReportFiles()
            val reports = allFiles.map { AnrReport.Factory.load(it) }
            val validReports = reports.filter { it.isValid() }
            // compareReports returns 0 when the guard is disabled or compareTo throws; because
            // sortedWith is stable, such reports keep their loaded order.
            val sortedReports = validReports.sortedWith { o1, o2 -> compareReports(o1, o2) }

            // At most five reports are sent per upload
            val pendingReports = JSONArray()
            for (i in 0 until min(sortedReports.size, 5)) {
                pendingReports.put(sortedReports[i])
            }

            // The callback gets the same first five sorted reports that were put in the array, so
            // only uploaded files can be deleted.
            AnrFiles.upload("anr_reports", pendingReports) { response ->
                onUploadResponse(sortedReports.subList(0, min(sortedReports.size, 5)), response)
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }

    private fun compareReports(o1: AnrReport, o2: AnrReport): Int {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) return 0
        return try {
            o1.compareTo(o2)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
            0
        }
    }

    private fun onUploadResponse(validReports: List<AnrReport>, response: ApiResponse) {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) return

        try {
            val error = response.error
            if (error == null) {
                try {
                    val jsonObject = response.jsonObject
                    // A missing body counts as failure. A body without a boolean success field
                    // throws JSONException, which is swallowed and leaves the files for the next
                    // upload.
                    val success = jsonObject?.getBoolean("success") ?: false
                    if (success) {
                        for (report in validReports) {
                            report.delete()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReporter::class.java)
        }
    }
}
