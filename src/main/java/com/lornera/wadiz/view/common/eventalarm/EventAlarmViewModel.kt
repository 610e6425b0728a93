/*
 * Loads the alarm menus by zipping the consent and channel requests on the io scheduler into one
 * flat list: the setting row, then for each service a parent switch followed by its APP, PHONE and
 * EMAIL children, then the notice. Switch handlers send the new state, then set the switch to what
 * the server stored, or flip it back on error. pushOn keeps the notification permission as of the
 * last load, and onResume reloads only when that has changed. All subscriptions share one
 * CompositeDisposable that onCleared clears.
 */
package com.lornera.wadiz.view.common.eventalarm

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.eventalarm.AlarmStringSource
import app.eventalarm.EventAlarmRepository
import app.platform.DeviceEnvironment
import app.platform.ServerErrorState
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmChildSwitchModel
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmDescriptionModel
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmModel
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSettingModel
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSwitchModel
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import com.lornera.wadiz.network.dto.terms.ChannelConsentValue
import com.lornera.wadiz.network.dto.terms.ChannelType
import com.lornera.wadiz.network.dto.terms.TermsConsent
import home.refresh.FlagPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Event alarm settings (EventAlarmFragment): the app push row, one switch per service with a child
 * switch per channel, and a notice. Switches write through EventAlarmRepository; the result of each
 * change is shown as a toast (command 0xff03) and refreshEvent tells the host to refresh.
 * The network error card's retry (FlagPresenter.activate) loads the menus again.
 */
class EventAlarmViewModel(
    val dataManager: DataManager,
    val system: DeviceEnvironment,
    private val repository: EventAlarmRepository,
    private val strings: AlarmStringSource,
    serverError: ServerErrorState,
    liveEvent: UiEvents,
) : ViewModel(), UiEvents by liveEvent, ServerErrorState by serverError, FlagPresenter, DefaultLifecycleObserver {

    /**
     * Cleared in onCleared, so requests still running then no longer reach their callbacks.
     */
    private val disposables = CompositeDisposable()

    private val menus = MutableLiveData<List<EventAlarmModel>>()
    val menusLiveData: LiveData<List<EventAlarmModel>> = menus

    val loading = ObservableBoolean(false)
    val networkError = ObservableBoolean(false)

    /** Whether the system lets the app post notifications, as last read. */
    val pushOn = ObservableBoolean(system.areNotificationsEnabled())

    /** Fires after a switch change was stored. */
    val refreshEvent = SingleLiveEvent<Unit>()

    /** True while a retry started from the error card is loading. */
    override val enabled = ObservableBoolean(false)

    val screenViewData = ScreenViewData("/web/waccount/notificationSetting", strings.getTitle())

    /**
     * The enabled check means repeated retry taps start only one load until doFinally resets the
     * flag.
     */
    override fun activate() {
        if (!enabled.get()) {
            enabled.set(true)
            loadMenus()
        }
    }

    /**
     * ObservableBoolean.set notifies only on a change, so notifyChange makes observers hear of the
     * reset even when the flag was already false.
     */
    override fun reset2() {
        enabled.set(false)
        enabled.notifyChange()
    }

    /**
     * pushOn is read before the requests, so refreshMenusIfChanged later compares against the
     * value this load used; zip fails if either request fails.
     */
    fun loadMenus() {
        loading.set(true)
        networkError.set(false)
        pushOn.set(system.areNotificationsEnabled())
        disposables.add(
            Single.zip(repository.getAlarmConsent(), repository.getChannelAlarm(), ::buildMenus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success, error or disposal, so loading and the retry
                    // flag never stay set.
                    loading.set(false)
                    reset2()
                }
                .subscribe({ menus.value = it }, {
                    Timber.e(it)
                    // menus keeps its previous list on failure; only the error flag changes.
                    networkError.set(true)
                })
        )
    }

    /** Reloads when the system notification permission changed since the last read. */
    fun refreshMenusIfChanged() {
        // Compares the live permission with the one the last load stored in pushOn.
        if (system.areNotificationsEnabled() != pushOn.get()) {
            loadMenus()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        refreshMenusIfChanged()
    }

    private fun buildMenus(consent: TermsConsent, channels: ChannelConsentValue): List<EventAlarmModel> {
        // The setting row always comes first, with id 0.
        val items = mutableListOf<EventAlarmModel>(EventAlarmSettingModel(0))
        // The startup section is shown only to users who agreed to the equity or startup terms.
        val services = if (consent.isInventOrStartupEnable()) ServiceCode.values().toList() else listOf(ServiceCode.FUNDING)
        services.forEachIndexed { index, code ->
            val channelConsent = channels.getConsentValue(code)
            // Ids leave room for children: service index 0 gets 10 with children 11 to 13, index 1
            // gets 20 with children 21 to 23.
            val parent = EventAlarmSwitchModel(
                id = 10 * (index + 1),
                title = if (code == ServiceCode.FUNDING) strings.getFundingMessage() else strings.getSummary(),
                switch = consent.marketingTermsConsent.getConsent(code).acceptance == true,
                serviceCode = code,
            )
            items += parent
            // The child index n (0, 1, 2) in this fixed order gives each child id parent.id + n +
            // 1.
            listOf(ChannelType.APP, ChannelType.PHONE, ChannelType.EMAIL).forEachIndexed { n, type ->
                val child = EventAlarmChildSwitchModel(
                    id = parent.id + n + 1,
                    title = strings.getChannelLabel(type),
                    parent = parent,
                    switch = channelConsent.getChannelTypeValue(type),
                    type = type,
                )
                // The parent records each channel's loaded state, keyed by channel type.
                parent.children[type] = child.switch
                items += child
            }
        }
        items += EventAlarmDescriptionModel(100, R.string.event_alarm_notice, 12, bottomMargin = 24, topMargin = 16)
        return items
    }

    /** The switch already holds the new state (two-way binding); a failure puts it back. */
    fun onSwitchChanged(model: EventAlarmSwitchModel?) {
        // A null model from the binding is ignored.
        model ?: return
        val isOn = model.switch.get()
        disposables.add(
            repository.setEventAlarm(model.serviceCode, isOn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (channelConsent, marketingConsent) ->
                    model.applyData(channelConsent)
                    // The switch follows the stored acceptance, which may differ from isOn; the
                    // toast still uses isOn and the stored date.
                    model.switch.set(marketingConsent.acceptance == true)
                    setIntEvent(0xff03, strings.getAlarmMessage(model.serviceCode, ChannelType.ALL, isOn, marketingConsent.updatedDate))
                    refreshEvent.value = Unit
                }, {
                    Timber.e(it)
                    // On error the switch is flipped back, with no toast and no refresh.
                    model.switch.set(!isOn)
                })
        )
    }

    /** Sets one channel of a service; a stored value that differs from the switch wins. */
    fun onChildSwitchClicked(child: EventAlarmChildSwitchModel?) {
        child ?: return
        val parent = child.parent
        // isOn is read before the request; the parent's current switch state is sent with it.
        val isOn = child.switch.get()
        disposables.add(
            repository.setChannelAlarmOption(parent.serviceCode, child.type, parent.switch.get(), isOn)
                .map { it.getConsentValue(parent.serviceCode) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consent ->
                    val failed = child.checkError(consent)
                    // checkError is evaluated before applyData changes the child, so a failed
                    // change still gets the stored value but no toast or refresh.
                    child.applyData(consent)
                    if (!failed) {
                        setIntEvent(0xff03, strings.getAlarmMessage(parent.serviceCode, child.type, isOn, consent.updatedDate))
                        refreshEvent.value = Unit
                    }
                }, {
                    Timber.e(it)
                    // On error the child switch flips back, with no toast and no refresh.
                    child.switch.set(!isOn)
                })
        )
    }

    /**
     * Subscriptions are cleared before the ViewModel is torn down.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
