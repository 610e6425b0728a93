/*
 * Sends the user to notification settings when areNotificationsEnabled() is false, then shows a
 * full-width custom toast once an activity result arrives and notifications are enabled. run arms
 * the task by setting pushFlag and storing resultCallback. callback is fed the ActivityResult by
 * the caller's launcher and fires the stored action at most once per arming.
 */
package com.lornera.wadiz.analytics.braze.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.binding.TitleToggleBinding
import com.lornera.wadiz.R
import app.platform.DeviceEnvironment

class DevicePushTask(
    val context: Context,
    val system: DeviceEnvironment
) : TaskInterface {

    private var pushFlag = false
    override var callback: (ActivityResult) -> Unit = {
        val result = it.resultCode
        if (result == Activity.RESULT_OK || result == Activity.RESULT_CANCELED) {
            // OK and CANCELED both pass, so the deciding test is whether notifications are enabled
            // now; if they are still disabled, pushFlag stays true and a later result can still
            // show the toast.
            if (system.areNotificationsEnabled()) {
                if (pushFlag) {
                    pushFlag = false
                    resultCallback.invoke()
                }
            }
        }
    }
    /**
     * It is assigned only in run, together with pushFlag = true, so callback never reads it before
     * it is set.
     */
    private lateinit var resultCallback: () -> Unit

    override fun run(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        param: Any?
    ) {
        if (system.areNotificationsEnabled().not()) {
            activityResultLauncher?.let {
                pushFlag = true
                system.openNotificationSettings(it)
                resultCallback = {
                    val alertMessage = (param as? String).let {
                        if (it.isNullOrEmpty()) {
                            context.getString(R.string.v3_com_wish_alert_push_auth_code)
                        } else {
                            it
                        }
                    }
                    val binding = DataBindingUtil
                        .inflate(LayoutInflater.from(context), R.layout.layout_custom_toast, null, false) as TitleToggleBinding
                    binding.setTitle(alertMessage)
                    val toast = Toast.makeText(context, alertMessage, Toast.LENGTH_LONG).apply {
                        setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
                        view = binding.root
                    }
                    toast.show()
                }
            }
        }
    }
}
