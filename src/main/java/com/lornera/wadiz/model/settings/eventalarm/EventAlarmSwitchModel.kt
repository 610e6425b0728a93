/*
 * A service-level switch with its own toggle and an observable description resource id. It keeps a
 * map of per-channel toggles, and applyData writes a ConsentValue's push, email and SMS flags into
 * whichever channels are present in that map.
 */
package com.lornera.wadiz.model.settings.eventalarm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.deeplink.CrashReporter
import com.lornera.wadiz.network.dto.terms.ChannelType
import com.lornera.wadiz.network.dto.terms.ConsentValue

class EventAlarmSwitchModel(
    id: Int,
    val title: String,
    val switch: ObservableBoolean,
    val serviceCode: ServiceCode,
    val descriptionResId: ObservableField<Int>,
) : EventAlarmModel(id, VIEW_TYPE_SWITCH) {
    /**
     * Starts empty and is filled by callers. Keys should be APP, EMAIL or PHONE.
     */
    val children = mutableMapOf<ChannelType, ObservableBoolean>()

    constructor(
        id: Int,
        title: String,
        switch: Boolean = false,
        serviceCode: ServiceCode,
        descriptionResId: ObservableField<Int> = ObservableField(),
    ) : this(id, title, ObservableBoolean(switch), serviceCode, descriptionResId)

    /**
     * Updates only entries already in children and never changes this model's own switch.
     */
    fun applyData(result: ConsentValue) {
        children.entries.forEach {
            when (it.key) {
                ChannelType.APP -> it.value.set(result.isPush)
                ChannelType.EMAIL -> it.value.set(result.isEmail)
                ChannelType.PHONE -> it.value.set(result.isSms)
                // ALL is recorded as an exception rather than thrown, so the remaining entries are
                // still updated.
                ChannelType.ALL -> CrashReporter.recordException(IllegalStateException("alarm children channel key is ALL"))
            }
        }
    }
}
