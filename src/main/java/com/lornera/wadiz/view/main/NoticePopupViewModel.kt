/*
 * Loads main event popup ads, shows the first one unless its saved dismissal has not expired, and
 * traces what the user does with it. loadPopup fetches on the io scheduler and hands the banner to
 * showBanner on the main thread. showBanner publishes the banner, sets visible to true and starts
 * a 3 s timer that logs an impression. Every path that hides the popup sets visible to false,
 * which the init callback uses to cancel that timer. showEvent, closePopup and dismissForToday all
 * hide the popup and send GA traces; only dismissForToday saves a date by the banner's seq.
 */
package com.lornera.wadiz.view.main

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lornera.wadiz.analytics.BannerAnalytics
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.home.banner.PromoRecommendImpressionTag
import app.ext.TraceDisposeAction
import timber.log.Timber
import app.main.MainEventGaTag
import app.main.MainEventPromoGaTag
import util.DateUtil

/**
 * Shows the first main event popup ad. The load lives in compositeDisposable, while the impression
 * timer lives in impressionDisposables, which is cleared whenever the popup hides.
 */
class NoticePopupViewModel(
    private val dataManager: DataManager,
    private val tracer: TracerInterface,
    private val liveEvent: UiEvents
) : BaseRxViewModel(), UiEvents by liveEvent {

    /**
     * Bound to the popup's visibility; a change to false is the single point that cancels pending
     * impression traces.
     */
    val visible = ObservableBoolean(false)
    val banner = ObservableField<SydaTraBanner>()
    private val impressionDisposables = CompositeDisposable()

    init {
        // Fires when visible changes and clears the timer only when the new value is false, so a
        // popup hidden within 3 s records no impression.
        visible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                var visibleState = sender as ObservableBoolean
                if (!visibleState.get()) {
                    Timber.d("[EVENT POPUP] ${visibleState.get()}")
                    impressionDisposables.clear()
                }
            }
        })
    }

    fun loadPopup() {
        // Hiding first also cancels the impression timer of any banner shown by an earlier load.
        visible.set(false)
        // An empty ad list, or a first ad whose saved date DateUtil.isExpired rejects, ends the
        // stream with nothing shown; errors are only logged.
        compositeDisposable +=
            dataManager
                .getMainEventPopup()
                .subscribeOn(Schedulers.io())
                .map { responseDisplayAds ->
                    responseDisplayAds.data.displayAds
                        .map {
                            // Each display ad becomes a banner; title is null when the ad has no
                            // copy.
                            SydaTraBanner(
                                image = it.url,
                                title = it.content.copy?.main,
                                url = it.content.link.url,
                                seq = it.seq
                            )
                        }
                }.filter { it.isNotEmpty() }
                .map { it[0] }
                .filter { DateUtil.isExpired(dataManager.getNoticePopupData(it.seq.toString())) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread; at most one banner, the first ad, is shown per
                    // load.
                    showBanner(
                        it,
                        impressionDisposables
                    )
                }, Timber::e)
    }

    /**
     * Sends the view analytic right away, then publishes the banner and sets visible to true
     * before scheduling the delayed impression in the given set.
     */
    private fun showBanner(
        banner: SydaTraBanner,
        disposables: CompositeDisposable
    ) {
        BannerAnalytics("banner_event_popup_click", "MPB", "banner_view")
            .sendAnalytics(banner.url)
        this.banner.set(banner)
        visible.set(true)
        // The impression is traced only if the popup stays visible for 3000 ms, since hiding
        // clears this set.
        disposables +=
            Single.timer(3000, TimeUnit.MILLISECONDS)
                .doOnDispose(TraceDisposeAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        tracer.tracking(
                            PromoRecommendImpressionTag()
                                .promotion("view")
                                .promotionAreaName("MPB")
                                .promotionContentId(banner.linkUrl())
                                .promotionContentName(banner.flatTitle)
                                .toTraceModel()
                        )
                    },
                    Timber::e
                )
    }

    /**
     * Handles a tap on the ad: it hides the popup, then, if a banner is set, sends track code
     * 65024 with its url (skipped when the url is null) and two GA traces.
     */
    fun showEvent() {
        Timber.d("[EVENT POPUP] SHOW EVENT ${banner.get()?.url}")
        visible.set(false)
        banner.get()?.let {
            it.url?.apply {
                trackCode(65024, this)
            }
            tracer.tracking(
                MainEventGaTag()
                    .label(it.flatTitle)
                    .toTraceModel()
            )
            tracer.tracking(
                MainEventPromoGaTag()
                    .promotionContentName(it.flatTitle)
                    .promotionContentId(it.linkUrl())
                    .toTraceModel()
            )
        }
    }

    /**
     * Hides the popup and logs the given area as the GA label; unlike dismissForToday, it saves no
     * date.
     */
    fun closePopup(area: String) {
        Timber.d("[EVENT POPUP] CLOSE")
        visible.set(false)
        tracer.tracking(
            MainEventGaTag()
                .label(area)
                .toTraceModel()
        )
    }

    fun dismissForToday(area: String) {
        Timber.d("[EVENT POPUP] STOP WATCHING")
        visible.set(false)
        // With no banner, seq falls back to 0, so the time is saved under "0"; a banner with seq
        // 12 saves under "12", the key loadPopup later checks.
        val seq = banner.get()?.seq ?: 0
        if (seq >= 0) {
            dataManager.saveNoticePopupDate(
                seq.toString(),
                System.currentTimeMillis()
            )
        }
        tracer.tracking(
            MainEventGaTag()
                .label(area)
                .toTraceModel()
        )
    }

    /**
     * impressionDisposables is private to this class, so it is disposed here.
     */
    override fun onCleared() {
        super.onCleared()
        impressionDisposables.dispose()
    }

    companion object {
    }
}
