/*
 * Builds the equity demand screen's view model from four delegates covering loading, navigation,
 * banners and view clicks. One object implements all four interfaces and passes each call straight
 * to the delegate that owns it. Refresh state and banner streams therefore live in those
 * delegates, not here.
 */
package com.lornera.wadiz.view.main.equity.demand

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import banner.BannerDelegate
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.SydaTraBanner
import common.ViewDelegate
import eo.e_2
import eo.q_2
import ep.d_2
import navigation.NavigationDelegate
import refresh.LoadingDelegate

/**
 * This uses the same forwarding pattern as the coming-soon screen, without the coming-soon and
 * analytics delegates. Each member calls the matching constructor field unchanged.
 */
class EquityDemandViewModel(
    private val loadingDelegate: LoadingDelegate,
    private val navigationDelegate: NavigationDelegate,
    private val bannerDelegate: BannerDelegate,
    private val viewDelegate: ViewDelegate
) :
    BaseRxViewModel(),
    LoadingDelegate,
    NavigationDelegate,
    BannerDelegate,
    ViewDelegate {

    /**
     * The companion object is empty: it holds no constants or factory methods.
     */
    companion object

    override fun onBannerClick(banner: SydaTraBanner?) = bannerDelegate.onBannerClick(banner)

    override fun openCampaign(onlyInApp: Boolean, campaignId: Long, dtmCode: String?) = navigationDelegate.openCampaign(onlyInApp, campaignId, dtmCode)

    override fun openBannerUrl(url: String, bannerNo: Int) = navigationDelegate.openBannerUrl(url, bannerNo)

    /**
     * The ticker and banner subject come straight from the banner delegate, with nothing added
     * here.
     */
    override fun bannerTicker(): e_2<Long> = bannerDelegate.bannerTicker()

    override fun openUrl(url: String, dtmCode: String?) = navigationDelegate.openUrl(url, dtmCode)

    override fun loadBanners(dataManager: DataManager, bannerType: String): q_2<List<SydaTraBanner>> =
        bannerDelegate.loadBanners(dataManager, bannerType)

    /**
     * Views bound to this flag observe the loading delegate's instance directly.
     */
    override fun isSwipeRefreshing(): ObservableBoolean = loadingDelegate.isSwipeRefreshing()

    override fun setClickListener(position: Int, listener: (View) -> Unit) = viewDelegate.setClickListener(position, listener)

    override fun onRefresh() = loadingDelegate.onRefresh()

    /**
     * This view model's lifecycle is the view delegate's lifecycle.
     */
    override fun getLifecycle(): Lifecycle = viewDelegate.lifecycle

    override fun finishRefresh() = loadingDelegate.finishRefresh()

    override fun bannerSubject(): d_2<List<SydaTraBanner>> = bannerDelegate.bannerSubject()

    /**
     * The return type is inferred from the view delegate's canClick.
     */
    override fun canClick(position: Int) = viewDelegate.canClick(position)

    override fun onViewClick(position: Int, view: View) = viewDelegate.onViewClick(position, view)
}
