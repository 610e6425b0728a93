/*
 * Declares how screens open content pages and report the navigation to analytics in one call. The
 * overloads differ in which of the URL, label and value are sent, and in how the page address is
 * formed: from a campaign id, a project model or a raw URL.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.model.BaseProjectModel

interface AnalyticsContentsInterface {

    // action Only (label == null)
    fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String)

    // action + url (label == null && value == null 인 케이스)
    fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String, url: String? = null)

    fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String, url: String? = null, label: String? = null)

    fun openAnalyticsContents(analyticsInterface: AnalyticsInterface?, action: String, url: String? = null, label: String? = null, value: String? = null)

    fun openAnalyticsContentsPageWithCampaignId(analyticsInterface: AnalyticsInterface?, isReward: Boolean, campaignId: Long)

    /**
     * 상세페이지에 ProjectSummary 모델로 접근해서 이동할수 있다
     */
    fun openAnalyticsContentsPageWithCampaignId(analyticsInterface: AnalyticsInterface? = null, baseProjectModel: BaseProjectModel)

    /**
     * In AnalyticsContentsImpl this form passes a null analytics interface, so the page opens with
     * an empty _refer_section_st and nothing is sent.
     */
    fun openAnalyticsContentsPageWithCampaignId(baseProjectModel: BaseProjectModel)

    /**
     * The callback gets the model after the page has been opened and reported.
     */
    fun openAnalyticsContentsPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        baseProjectModel: BaseProjectModel,
        callbackMethod: ((BaseProjectModel?) -> Unit)?,
    )

    fun openAnalyticsComingSoonPageWithCampaignId(analyticsInterface: AnalyticsInterface?, isReward: Boolean, campaignId: Long)

    /**
     * These three URL methods open the same link and differ only in the label they send: the
     * absolute URL, the raw URL or the given label.
     */
    fun openAnalyticsContentsPageWithUrl(analyticsInterface: AnalyticsInterface?, url: String)

    fun openAnalyticsContentsPageWithUrlNoLabel(analyticsInterface: AnalyticsInterface?, url: String)

    fun openAnalyticsWithLabelContentsPageWithUrl(analyticsInterface: AnalyticsInterface?, url: String, label: String)
}
