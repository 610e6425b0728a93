/*
 * Handles the stop action for the contacts sync. It dismisses the notification named in the
 * intent, cancels the WorkManager job whose ID the intent carries, and records the stop with Braze
 * and the tracer. super.onReceive runs before either injected Provider is used.
 */
package com.lornera.wadiz.receiver

import timber.log.Timber
import androidx.work.WorkManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.hilt.receiver.CancelReceiverBase
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class CancelContactsSyncWorkerReceiver : CancelReceiverBase() {
    @Inject
    lateinit var braze: Provider<BrazeInterface>

    @Inject
    lateinit var trace: Provider<TracerInterface>

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        super.onReceive(context, intent)
        // All steps share one runCatching, so a malformed WORK_ID (UUID.fromString throws on it)
        // or a tracking failure is only logged. It also skips whichever steps follow the failure.
        runCatching {
            // -1 is the default, so it means no notification_id was sent and no notification is
            // cancelled.
            val id = intent.getIntExtra("notification_id", -1)
            if (id != -1) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
            }

            // 워커 중단
            val workId = intent.getStringExtra("WORK_ID")
            workId?.let {
                WorkManager.getInstance(context).cancelWorkById(UUID.fromString(it))
                Timber.i("contacts end worker")
            }

            trackContactStop()
            trackCancelTap()
        }
            .onFailure {
                Timber.e(it)
            }
    }

    private fun trackContactStop() {
        braze.get().customEvent(
            "contact_stop",
            mapOf(
                "contact_stop_date" to Date(),
            ),
        )
    }

    private fun trackCancelTap() {
        GaTag().apply {
            dt("연락처 연결하기")
            url("wadiz://app/social/contact")
            category("연락처연결")
            action("클릭")
            label("중단하기")
            trace.get().tracking(TraceModel(gaTag = this, wadiModel = toWadiModel()))
        }
    }
}
