/*
 * Contract for a task that run starts with an optional launcher and param. Its callback property
 * is the handler the caller invokes with the ActivityResult that launcher delivers.
 */
package com.lornera.wadiz.analytics.braze.task

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

interface TaskInterface {
    companion object {
        const val INJECT_DEVICE_PUSH = "INJECT_DEVICE_PUSH"
        const val INJECT_WADIZ_APP_PUSH = "INJECT_WADIZ_APP_PUSH"
    }

    var callback: (ActivityResult) -> Unit

    fun run(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        param: Any? = null
    )
}
