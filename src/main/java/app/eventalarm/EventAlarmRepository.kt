/*
 * Keeps a user's event-alarm marketing consent and per-channel alarm settings in sync. Consent
 * goes through DataManager, and channel settings go through PlatformNotiChannelDataSource. Every
 * call returns a Single. The unwrap helpers and the doOnSuccess check turn an unsuccessful DTO
 * into an error. The public setters chain the two private calls in a fixed order, so consent is
 * set before channels are switched on. Channels are switched off before consent is withdrawn.
 */
package app.eventalarm

import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.platform.PlatformNotiChannelDataSource
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import com.lornera.wadiz.network.dto.terms.AlarmConsentDto
import com.lornera.wadiz.network.dto.terms.ChannelAlarmDto
import com.lornera.wadiz.network.dto.terms.ChannelConsentValue
import com.lornera.wadiz.network.dto.terms.ChannelType
import com.lornera.wadiz.network.dto.terms.ConsentValue
import com.lornera.wadiz.network.dto.terms.MarketingConsentValue
import com.lornera.wadiz.network.dto.terms.SetChannelAlarmBody
import com.lornera.wadiz.network.dto.terms.TermsConsent

class EventAlarmRepository(
    private val dataManager: DataManager,
    private val notiChannelDataSource: PlatformNotiChannelDataSource
) {

    fun getAlarmConsent(): Single<TermsConsent> = dataManager.getAlarmConsent()
        .map { it.unwrap() }

    /**
     * Emits the resulting channel consent and marketing consent for the given service code.
     */
    fun setEventAlarm(serviceCode: ServiceCode, isOn: Boolean): Single<Pair<ConsentValue, MarketingConsentValue>> {
        // Turning on: a consent failure fails the whole Single. A channel failure is replaced by a
        // default DTO, so the caller still gets a result.
        return if (isOn) {
            // 앱 광고 마케팅 활성화 -> 채널 모두 켜기
            setAlarmConsent(serviceCode, true)
                .flatMap { consent ->
                    setChannelAlarm(serviceCode, ChannelType.ALL, true)
                        .onErrorReturnItem(ChannelAlarmDto(2000, ChannelConsentValue())) // 실패 시 기본값 사용
                        .map { channelAlarm ->
                            val channelConsent = channelAlarm.data
                            val marketingConsent = consent.marketingTermsConsent
                            channelConsent.getConsentValue(serviceCode) to marketingConsent.getConsent(serviceCode)
                        }
                }
        } else {
            // 앱 광고 마케팅 비활성화 -> 채널 모두 끄기
            setChannelAlarm(serviceCode, ChannelType.ALL, false)
                .flatMap { channelAlarm ->
                    setAlarmConsent(serviceCode, false)
                        .map { consent ->
                            val channelConsent = channelAlarm.data
                            val marketingConsent = consent.marketingTermsConsent
                            channelConsent.getConsentValue(serviceCode) to marketingConsent.getConsent(serviceCode)
                        }
                }
        }
    }

    /**
     * Sets a single channel. For example, with isEventAlarmOn=false and isOn=true, consent is
     * granted first and then the channel is enabled. Any other combination only calls
     * setChannelAlarm.
     */
    fun setChannelAlarmOption(
        serviceCode: ServiceCode,
        channelType: ChannelType,
        isEventAlarmOn: Boolean,
        isOn: Boolean
    ): Single<ChannelConsentValue> {
        return (if (isEventAlarmOn || !isOn) setChannelAlarm(serviceCode, channelType, isOn)
        else setAlarmConsent(serviceCode, true)
            // 이벤트 알림이 꺼진 상태에서 켜는 경우 먼저 동의를 설정
            .flatMap { setChannelAlarm(serviceCode, channelType, true) })
            .map { it.data }
    }

    fun getChannelAlarm(): Single<ChannelConsentValue> {
        // Fails with an error when the DTO reports no success.
        return notiChannelDataSource.getAlarm()
            .map { it.unwrap() }
    }

    /**
     * Maps the service code to its app API form before calling DataManager. Failures are logged
     * and still passed on.
     */
    private fun setAlarmConsent(serviceCode: ServiceCode, isOn: Boolean): Single<TermsConsent> {
        return dataManager.setAlarmConsent(serviceCode.toAppApiServiceCode(), isOn)
            .map { it.unwrap() }
            .doOnError { Timber.e(it) }
    }

    private fun setChannelAlarm(
        serviceCode: ServiceCode, channelType: ChannelType, isOn: Boolean
    ): Single<ChannelAlarmDto> {
        // Sends the service code's enum name and the channel type name. An error raised inside
        // doOnSuccess reaches subscribers as onError, not as a successful result.
        return notiChannelDataSource.setAlarm(
            serviceCode.name, SetChannelAlarmBody(channelType.name, isOn)
        ).doOnSuccess { dto ->
            if (!dto.isSuccess) error("EVENT ALARM CHANNEL ERROR ${dto.code}")
        }
            .doOnError { Timber.e(it) }
    }

    /**
     * Shared by the getter and the setter: unsuccessful responses become an IllegalStateException
     * carrying returnMsg.
     */
    private fun AlarmConsentDto.unwrap(): TermsConsent {
        if (!isSuccess) error("EVENT ALARM ERROR $returnMsg")
        return data
    }

    private fun ChannelAlarmDto.unwrap(): ChannelConsentValue {
        if (!isSuccess) error("EVENT ALARM CHANNEL ERROR $code")
        return data
    }
}
