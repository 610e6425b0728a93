/*
 * Holds one channel's toggle under a parent service switch and keeps it in step with a
 * ConsentValue. applyData copies the channel's flag into the switch, and checkError reports when
 * the two disagree.
 */
package com.lornera.wadiz.model.settings.eventalarm

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.network.dto.terms.ChannelType
import com.lornera.wadiz.network.dto.terms.ConsentValue

class EventAlarmChildSwitchModel(
    id: Int,
    val title: String,
    val parent: EventAlarmSwitchModel,
    val switch: ObservableBoolean,
    val type: ChannelType,
) : EventAlarmModel(id, VIEW_TYPE_CHILD_SWITCH) {

    constructor(
        id: Int,
        title: String,
        parent: EventAlarmSwitchModel,
        switch: Boolean = false,
        type: ChannelType,
    ) : this(id, title, parent, ObservableBoolean(switch), type)

    fun applyData(result: ConsentValue) {
        // This can only turn the parent on, never off. A result with no alarm leaves the parent's
        // switch as it was.
        if (result.hasOnAlarm()) {
            parent.switch.set(true)
        }
        when (type) {
            ChannelType.APP -> switch.set(result.isPush)
            ChannelType.EMAIL -> switch.set(result.isEmail)
            ChannelType.PHONE -> switch.set(result.isSms)
            // ALL has no single flag, so the switch keeps its current state.
            ChannelType.ALL -> Unit
        }
    }

    /**
     * Returns true when the result's value for this channel differs from the local switch, for
     * example when the switch is on but the result says off.
     */
    fun checkError(result: ConsentValue): Boolean {
        return result.getChannelTypeValue(type) != switch.get()
    }
}
