/*
 * Schedules a callback to run after a delay in the receiver scope.
 */
package app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.postDelay(loggingTimeMillis: Long, func: () -> Unit):Job {
    return launch {
        withContext(Dispatchers.Default) {
            delay(loggingTimeMillis)
        }
        // Runs back on the scope's own dispatcher, and is skipped if the Job is cancelled during
        // the wait.
        func()
    }
}
