/*
 * Builds a one-time WorkManager request for ContactsSyncWorker and a Firebase Performance trace
 * named webView_loading. The caller must enqueue the request and start and stop the trace.
 */
package app.di

import androidx.work.OneTimeWorkRequest
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lornera.wadiz.worker.ContactsSyncWorker

object SyncWorkModule {

    fun buildContactsSyncWork(): OneTimeWorkRequest {
        // A new request with its own id is built on each call, with no constraints or input data.
        return OneTimeWorkRequest.Builder(ContactsSyncWorker::class.java).build()
    }

    // =========================================================================
    // Webview Tracing
    // =========================================================================

    /**
     * Creates a Firebase Performance trace for WebView loading.
     */
    fun createWebViewTrace(): Trace {
        return FirebasePerformance.getInstance().newTrace("webView_loading")
    }
}
