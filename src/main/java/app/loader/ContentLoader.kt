/*
 * Declares loading of a ContentResult into a callback, either with no arguments or with a
 * caller-supplied Context and Executor.
 */
package app.loader

import android.content.Context
import app.util.ResultCallback
import u2.ContentResult
import java.util.concurrent.Executor

interface ContentLoader {
    fun load(callback: ResultCallback<ContentResult>)
    fun loadWithExecutor(
        context: Context,
        executor: Executor,
        callback: ResultCallback<ContentResult>
    )
}
