/*
 * Turns on the FUNDING event alarm through EventAlarmRepository, first asking through a dialog to
 * enable notifications when areNotificationsEnabled() is false. run unpacks a Triple param. With
 * notifications enabled, it calls setOnAlarm directly. Otherwise, the dialog's positive button
 * sets pushFlag, stores resultCallback and opens settings, and callback later runs setOnAlarm
 * once. The request runs on the io scheduler and its result is handled on the main thread.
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
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import app.eventalarm.EventAlarmRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import app.platform.DeviceEnvironment

class WadizAppPushTask(
    val context: Context,
    val system: DeviceEnvironment,
    private val eventAlarmUseCase: EventAlarmRepository
) : TaskInterface {

    private var pushFlag = false
    override var callback: (ActivityResult) -> Unit = {
        val result = it.resultCode
        if (result == Activity.RESULT_OK || result == Activity.RESULT_CANCELED) {
            // Unlike DevicePushTask, notifications are not rechecked here, so any OK or CANCELED
            // result after arming runs setOnAlarm even if they remain disabled.
            resultCallback?.let { resultCallback ->
                if (pushFlag) {
                    pushFlag = false
                    resultCallback()
                }
            }
        }
    }
    /**
     * It stays null until the positive button is pressed, so a result arriving before that does
     * nothing.
     */
    private var resultCallback: (() -> Unit)? = null

    // param is expected to be a Triple of (CompositeDisposable, WadizDialogInterface, service code)
    override fun run(
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        param: Any?
    ) {
        (param as Triple<*, *, *>?)?.let { triple ->
            (triple.first as? CompositeDisposable)?.let { disposable ->
                (triple.second as? WadizDialogInterface)?.let { dialogInterface ->
                    (triple.third as? String)?.let { serviceCode ->
                        if (system.areNotificationsEnabled().not()) {
                            // A null param, or an element of the wrong type, makes run do nothing.
                            // These strings only build the dialog, and its negative button does
                            // nothing.
                            val title = context.getString(R.string.v3_com_wish_alert_analytics_auth_title)
                            val btnCancel = context.getString(R.string.v3_com_wish_modal_analytics_btn_cancel)
                            val btnOk = context.getString(R.string.v3_com_wish_modal_analytics_btn_ok)
                            dialogInterface.show(
                                DialogModel(
                                    title = title, positiveButtonText = btnOk, negativeButtonText = btnCancel,
                                    positiveCallback = {
                                        if (activityResultLauncher != null) {
                                            // The flag is set before settings opens so the
                                            // returning result is recognised as answering this
                                            // request; with a null launcher, nothing is armed and
                                            // no screen opens.
                                            pushFlag = true
                                            resultCallback = {
                                                setOnAlarm(disposable, serviceCode)
                                            }
                                            system.openNotificationSettings(activityResultLauncher)
                                        }
                                    }, negativeCallback = {})
                            )
                        } else {
                            setOnAlarm(disposable, serviceCode)
                        }
                    }
                }
            }
        }
    }

    private fun setOnAlarm(disposable: CompositeDisposable, serviceCode: String) {
        // Only "FUNDING" triggers a request, and any other code returns without adding anything.
        // The subscription goes into the caller's CompositeDisposable, so disposing that cancels a
        // pending request.
        when (serviceCode) {
            "FUNDING" -> {
                disposable.add(
                    eventAlarmUseCase.setEventAlarm(ServiceCode.FUNDING, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val serviceEventAlarm = it.first
                            val eventConfig = it.second
                            // The flag is also reset on the direct path, where it was never set;
                            // on error the flag is left as it is.
                            pushFlag = false
                            // The toast appears only if the returned alarm has isPush set, and its
                            // text is the resource string formatted with eventConfig.updatedDate.
                            if (serviceEventAlarm.isPush) {
                                val messageBodySample = context.getString(R.string.v3_com_wadiz_activity_notice_wadiz_app_noti_27, eventConfig.updatedDate)
                                val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_toast, null, false) as TitleToggleBinding
                                binding.setTitle(messageBodySample)
                                val toast = Toast.makeText(context, messageBodySample, Toast.LENGTH_LONG).apply {
                                    // Bottom gravity combined with FILL_HORIZONTAL stretches the
                                    // inflated layout across the full width at the bottom of the
                                    // screen.
                                    setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
                                    view = binding.root
                                }
                                toast.show()
                            }
                        }, {
                            // Failures are only logged, and nothing is shown to the user.
                            Timber.e(it)
                        }))
            }
            else -> return
        }
    }
}
