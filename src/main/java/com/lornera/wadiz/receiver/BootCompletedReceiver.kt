/*
 * When the device finishes booting, triggers StoreMakerWidgetReceiver's update broadcast; every
 * other action is ignored.
 */
package com.lornera.wadiz.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        if (intent.action in setOf(
                Intent.ACTION_BOOT_COMPLETED,
            )
        ) {
            StoreMakerWidgetReceiver.sendUpdateBroadcast(context)
        }
    }
}
