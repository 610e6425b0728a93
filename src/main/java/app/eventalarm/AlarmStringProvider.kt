/*
 * Builds the user-facing texts of the event alarm settings screen from Android string resources,
 * implementing AlarmStringSource over a Context. Most getters return one resource each. getSummary
 * and getFundingMessage fill the same summary template, one with a startup label and one with a
 * funding label. getChannelLabel wraps a channel label in a header template, and getAlarmMessage
 * assembles a four-part change message. Nothing is cached: every call reads the strings from the
 * context again.
 */
package app.eventalarm

import android.content.Context
import com.lornera.wadiz.R
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import com.lornera.wadiz.network.dto.terms.ChannelType

class AlarmStringProvider(
    private val context: Context
) : AlarmStringSource {

    override fun getTitle(): String {
        return context.getString(R.string.event_alarm_title)
    }

    override fun getSummary(): String {
        return context.getString(R.string.event_alarm_summary, context.getString(R.string.startup_64))
    }

    override fun getChannelLabel(types: ChannelType): String {
        // The when has no else branch, so it must cover every ChannelType, and adding a channel
        // stops compilation here until that channel gets a label. For example, EMAIL gives
        // email_text placed inside event_alarm_header_label.
        val type = when (types) {
            ChannelType.APP -> context.getString(R.string.app_text)
            ChannelType.PHONE -> context.getString(R.string.sms_text)
            ChannelType.EMAIL -> context.getString(R.string.email_text)
            ChannelType.ALL -> context.getString(R.string.all_text)
        }
        return context.getString(R.string.event_alarm_header_label, type)
    }

    override fun getButtonText(): String {
        return context.getString(R.string.button_text)
    }

    override fun getCancelText(): String {
        return context.getString(R.string.cancel_text)
    }

    override fun getConfirmText(): String {
        return context.getString(R.string.confirm_text)
    }

    override fun getNoticeText(): String {
        return context.getString(R.string.event_alarm_notice)
    }

    override fun getAlarmMessage(
        serviceType: ServiceCode,
        alarmType: ChannelType,
        isSet: Boolean,
        date: String
    ): String {
        val type = when (serviceType) {
            ServiceCode.FUNDING -> context.getString(R.string.funding_64)
            ServiceCode.STARTUP -> context.getString(R.string.startup_64)
        }

        val alarmLabel = when (alarmType) {
            ChannelType.APP -> context.getString(R.string.app_text)
            ChannelType.PHONE -> context.getString(R.string.sms_text)
            ChannelType.EMAIL -> context.getString(R.string.email_text)
            ChannelType.ALL -> context.getString(R.string.all_text)
        }

        // ALL has its own enabled and disabled strings, while the three single channels share one
        // pair. Example: FUNDING, EMAIL, isSet false and a date fill event_alarm_changed with
        // funding_64, email_text, event_alarm_disabled and that date, in that order.
        val enablement = when (alarmType) {
            ChannelType.APP, ChannelType.PHONE, ChannelType.EMAIL -> {
                if (isSet) {
                    context.getString(R.string.event_alarm_enabled)
                } else {
                    context.getString(R.string.event_alarm_disabled)
                }
            }
            ChannelType.ALL -> {
                if (isSet) {
                    context.getString(R.string.event_alarm_all_enabled)
                } else {
                    context.getString(R.string.event_alarm_all_disabled)
                }
            }
        }

        return context.getString(R.string.event_alarm_changed,
            type, alarmLabel, enablement, date)
    }

    override fun getFundingMessage(): String {
        return context.getString(R.string.event_alarm_summary, context.getString(R.string.funding_64))
    }
}
