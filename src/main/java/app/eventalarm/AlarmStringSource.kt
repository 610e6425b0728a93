/*
 * Declares the texts the event alarm screen needs, so callers depend on this contract instead of
 * Android resources; AlarmStringProvider implements it over a Context.
 */
package app.eventalarm

import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import com.lornera.wadiz.network.dto.terms.ChannelType

interface AlarmStringSource {
    fun getTitle(): String
    fun getSummary(): String
    fun getChannelLabel(types: ChannelType): String
    fun getButtonText(): String
    fun getCancelText(): String
    fun getConfirmText(): String
    fun getNoticeText(): String
    fun getAlarmMessage(serviceType: ServiceCode, type: ChannelType, isSet: Boolean, date: String): String
    fun getFundingMessage(): String
}
