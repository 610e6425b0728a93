/*
 * Opens content links through an optional LinkContract and reports the same navigation through an
 * optional AnalyticsInterface. The shorter openAnalyticsContents overloads forward to the
 * five-argument form, filling the missing arguments with nulls. The campaign and URL methods first
 * open a link and then send a URL or label. A null link handler or a null analytics interface
 * simply skips its step, so an instance built without a handler only reports analytics.
 */
package com.lornera.wadiz.analytics

import app.browser.LinkContract
import timber.log.Timber
import app.deeplink.ServerEnvironment
import app.ext.appendQueryParam
import com.lornera.wadiz.model.BaseProjectModel
import com.lornera.wadiz.model.ProjectSummary

class AnalyticsContentsImpl(
    private val openContentsInterface: LinkContract? = null,
    private val serverMode: ServerEnvironment.ServerMode,
) : AnalyticsContentsInterface {

    override fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String) {
        openAnalyticsContents(analyticsInterface, action, null, null, null)
    }

    // url만 보내는 케이스
    override fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String, url: String?) {
        openAnalyticsContents(analyticsInterface, action, url, null, null)
    }

    override fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String, url: String?, label: String?) {
        openAnalyticsContents(analyticsInterface, action, url, label, null)
    }

    /**
     * Logs, opens and sends the action with its label and value: null url, label or value print as
     * empty text, and nothing opens when url is null.
     */
    override fun openAnalyticsContents(
        analyticsInterface: AnalyticsInterface?,
        action: String,
        url: String?,
        label: String?,
        value: String?,
    ) {
        Timber.d("[Analytics] OPEN : ${url ?: ""}, ${label ?: ""}, ${value ?: ""}")
        // A link opens only for a non-null url; every open call in this class passes an empty
        // string as the second argument.
        url?.let { this.openContentsInterface?.openLink(it, "") }
        analyticsInterface?.sendAnalytics(label, action, value)
    }

    override fun openAnalyticsContentsPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        isReward: Boolean,
        campaignId: Long,
    ) {
        // The campaign URL comes from the server mode, and the same URL is then sent as the
        // analytics label, because label is the first parameter of sendAnalytics.
        val url = serverMode.getCampaignUrlFor(isReward, campaignId)
        openContentsInterface?.openLink(url, "")
        analyticsInterface?.sendAnalytics(url)
    }

    override fun openAnalyticsContentsPageWithCampaignId(baseProjectModel: BaseProjectModel) {
        openAnalyticsContentsPageWithCampaignId(null, baseProjectModel)
    }

    override fun openAnalyticsContentsPageWithCampaignId(analyticsInterface: AnalyticsInterface?, baseProjectModel: BaseProjectModel) {
        // Chooses the page code for getCampaignUrl. A ProjectSummary whose isStore is true gives
        // 2; a null isStore counts as false. Otherwise a reward project gives 0 and any other
        // project gives 1.
        val result = if (baseProjectModel is ProjectSummary && baseProjectModel.isStore == true) {
            baseProjectModel.participants
            2
        } else if (baseProjectModel.isReward) 0 else 1

        val url = serverMode.getCampaignUrl(result, baseProjectModel.id)
        // Tags the URL with the caller's action as _refer_section_st, or with an empty value when
        // there is no analytics interface. The tagged URL is both opened and sent.
        val appended = url.appendQueryParam("_refer_section_st", analyticsInterface?.action ?: "")

        openContentsInterface?.openLink(appended, "")
        analyticsInterface?.sendAnalytics(appended)

    }

    override fun openAnalyticsContentsPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        baseProjectModel: BaseProjectModel,
        callbackMethod: ((BaseProjectModel?) -> Unit)?,
    ) {
        // The callback runs only after the page has been opened and reported, and it receives the
        // same model.
        openAnalyticsContentsPageWithCampaignId(analyticsInterface, baseProjectModel)
        callbackMethod?.invoke(baseProjectModel)
    }

    override fun openAnalyticsComingSoonPageWithCampaignId(analyticsInterface: AnalyticsInterface?, isReward: Boolean, campaignId: Long) {
        // Builds a relative path without the server mode. For example, isReward true with
        // campaignId 42 gives "/web/wcomingsoon/rwd/42".
        val url = "${if (isReward) "/web/wcomingsoon/rwd/" else "/web/equity/campaign/"}$campaignId"
        openContentsInterface?.openLink(url, "")
        analyticsInterface?.sendAnalytics(url)
    }

    override fun openAnalyticsContentsPageWithUrl(analyticsInterface: AnalyticsInterface?, url: String) {
        openContentsInterface?.openLink(url, "")
        // Opens the URL as given but sends the absolute form from the server mode, unlike the
        // NoLabel variant below, which sends the URL unchanged.
        analyticsInterface?.sendAnalytics(serverMode.getAbsoluteUrl(url))
    }

    override fun openAnalyticsContentsPageWithUrlNoLabel(analyticsInterface: AnalyticsInterface?, url: String) {
        openContentsInterface?.openLink(url, "")
        analyticsInterface?.sendAnalytics(url)
    }

    override fun openAnalyticsWithLabelContentsPageWithUrl(analyticsInterface: AnalyticsInterface?, url: String, label: String) {
        openContentsInterface?.openLink(url, "")
        // The caller's label is sent in place of the URL.
        analyticsInterface?.sendAnalytics(label)
    }
}
