/*
 * Builds the equity coming-soon screen's view model from six injected delegates, one for each
 * interface it implements. The screen then needs only this one object to reach banners, the
 * coming-soon list, navigation, refresh state, analytics and click handling. Each call goes
 * straight to the delegate that owns that concern. Any state, such as the swipe-refresh flag or
 * the banner streams, lives in those delegates and not here. Changing a delegate at construction
 * changes the screen's behaviour without editing this class.
 */
package com.lornera.wadiz.view.main.equity.comingsoon

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import banner.BannerDelegate
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.BaseProjectModel
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import comingsoon.ComingSoonDelegate
import common.ViewDelegate
import eo.e_2
import eo.k_2
import eo.q_2
import ep.d_2
import navigation.NavigationDelegate
import refresh.LoadingDelegate

/**
 * Every member forwards its arguments unchanged to the delegate field for the same interface. This
 * class adds no logic of its own, so all behaviour comes from the delegates it is constructed with.
 */
class EquityComingSoonViewModel(
    private val bannerDelegate: BannerDelegate,
    private val comingSoonDelegate: ComingSoonDelegate,
    private val navigationDelegate: NavigationDelegate,
    private val loadingDelegate: LoadingDelegate,
    private val analyticsDelegate: AnalyticsContentsInterface,
    private val viewDelegate: ViewDelegate
) :
    BaseRxViewModel(),
    BannerDelegate,
    ComingSoonDelegate,
    NavigationDelegate,
    LoadingDelegate,
    AnalyticsContentsInterface,
    ViewDelegate {

    /**
     * A banner click goes to the banner delegate, but opening a banner URL goes to the navigation
     * delegate. Changing one of these does not move the other.
     */
    override fun onBannerClick(banner: SydaTraBanner?) = bannerDelegate.onBannerClick(banner)

    override fun openCampaign(onlyInApp: Boolean, campaignId: Long, dtmCode: String?) = navigationDelegate.openCampaign(onlyInApp, campaignId, dtmCode)

    override fun openBannerUrl(url: String, bannerNo: Int) = navigationDelegate.openBannerUrl(url, bannerNo)

    /**
     * Returns whatever stream the banner delegate builds. No operators, scheduling or
     * subscriptions are added on the way through.
     */
    override fun bannerTicker(): e_2<Long> = bannerDelegate.bannerTicker()

    override fun comingSoonList(): k_2<List<ComingSoonInfo>> = comingSoonDelegate.comingSoonList()

    override fun openUrl(url: String, dtmCode: String?) = navigationDelegate.openUrl(url, dtmCode)

    /**
     * The caller must pass the DataManager, because this view model holds none of its own to fall
     * back on.
     */
    override fun loadBanners(dataManager: DataManager, bannerType: String): q_2<List<SydaTraBanner>> =
        bannerDelegate.loadBanners(dataManager, bannerType)

    /**
     * This is the loading delegate's own ObservableBoolean, so views bound through this view model
     * see every change that delegate makes.
     */
    override fun isSwipeRefreshing(): ObservableBoolean = loadingDelegate.isSwipeRefreshing()

    override fun setClickListener(position: Int, listener: (View) -> Unit) = viewDelegate.setClickListener(position, listener)

    override fun onRefresh() = loadingDelegate.onRefresh()

    /**
     * Reports the view delegate's lifecycle as this view model's own, so anything that observes
     * this object as a lifecycle owner follows that delegate.
     */
    override fun getLifecycle(): Lifecycle = viewDelegate.lifecycle

    override fun onComingSoonClick(item: ComingSoonInfo?) = comingSoonDelegate.onComingSoonClick(item)

    override fun finishRefresh() = loadingDelegate.finishRefresh()

    override fun openAnalyticsComingSoonPageWithCampaignId(analytics: AnalyticsInterface?, isInModeDev: Boolean, campaignId: Long) =
        analyticsDelegate.openAnalyticsComingSoonPageWithCampaignId(analytics, isInModeDev, campaignId)

    /**
     * The four openAnalyticsContents overloads differ only in how many optional event fields they
     * take. Kotlin picks one by argument count, and it reaches the delegate overload of the same
     * arity.
     */
    override fun openAnalyticsContents(analytics: AnalyticsInterface?, action: String) =
        analyticsDelegate.openAnalyticsContents(analytics, action)

    override fun openAnalyticsContents(analytics: AnalyticsInterface?, action: String, eventAction: String?) =
        analyticsDelegate.openAnalyticsContents(analytics, action, eventAction)

    override fun openAnalyticsContents(analytics: AnalyticsInterface?, action: String, eventAction: String?, eventLabel: String?) =
        analyticsDelegate.openAnalyticsContents(analytics, action, eventAction, eventLabel)

    override fun openAnalyticsContents(
        analytics: AnalyticsInterface?,
        action: String,
        eventAction: String?,
        eventLabel: String?,
        eventValue: String?
    ) =
        analyticsDelegate.openAnalyticsContents(analytics, action, eventAction, eventLabel, eventValue)

    /**
     * There are four campaign-page overloads. Three take a project model, with or without an
     * analytics sink and an optional page-data callback. One takes a raw campaign id with a
     * dev-mode flag.
     */
    override fun openAnalyticsContentsPageWithCampaignId(analytics: AnalyticsInterface?, baseProjectModel: BaseProjectModel) =
        analyticsDelegate.openAnalyticsContentsPageWithCampaignId(analytics, baseProjectModel)

    override fun openAnalyticsContentsPageWithCampaignId(
        analytics: AnalyticsInterface?,
        baseProjectModel: BaseProjectModel,
        loadPageData: ((BaseProjectModel) -> Unit)?
    ) =
        analyticsDelegate.openAnalyticsContentsPageWithCampaignId(analytics, baseProjectModel, loadPageData)

    override fun openAnalyticsContentsPageWithCampaignId(analytics: AnalyticsInterface?, isInModeDev: Boolean, campaignId: Long) =
        analyticsDelegate.openAnalyticsContentsPageWithCampaignId(analytics, isInModeDev, campaignId)

    override fun openAnalyticsContentsPageWithCampaignId(baseProjectModel: BaseProjectModel) = analyticsDelegate.openAnalyticsContentsPageWithCampaignId(baseProjectModel)

    override fun openAnalyticsContentsPageWithUrl(analytics: AnalyticsInterface?, url: String) = analyticsDelegate.openAnalyticsContentsPageWithUrl(analytics, url)

    override fun openAnalyticsContentsPageWithUrlNoLabel(analytics: AnalyticsInterface?, url: String) =
        analyticsDelegate.openAnalyticsContentsPageWithUrlNoLabel(analytics, url)

    override fun openAnalyticsWithLabelContentsPageWithUrl(analytics: AnalyticsInterface?, url: String, label: String) =
        analyticsDelegate.openAnalyticsWithLabelContentsPageWithUrl(analytics, url, label)

    override fun bannerSubject(): d_2<List<SydaTraBanner>> = bannerDelegate.bannerSubject()

    override fun loadComingSoon() = comingSoonDelegate.loadComingSoon()

    /**
     * canClick and onViewClick take the same position argument as setClickListener, so callers
     * must use matching positions.
     */
    override fun canClick(position: Int): Boolean = viewDelegate.canClick(position)

    override fun onViewClick(position: Int, view: View) = viewDelegate.onViewClick(position, view)

    /**
     * Unlike onComingSoonClick, this variant also passes the analytics sink. Both accept a null
     * item and leave how to handle it to the coming-soon delegate.
     */
    override fun openComingSoon(item: ComingSoonInfo?, analytics: AnalyticsInterface?) = comingSoonDelegate.openComingSoon(item, analytics)
}
