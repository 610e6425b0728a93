/*
 * Opens a reward card's link, logs the tap, and turns data change requests into a refresh.
 * bindProject uses the card's own link, or builds a campaign URL tagged with the analytics action.
 * It opens that URL with the card title, then sends an analytics event carrying the same URL.
 */
package app.reward

import timber.log.Timber
import app.browser.LinkContract
import app.deeplink.ServerEnvironment
import app.ext.appendQueryParam
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSource
import com.lornera.wadiz.network.dto.vo.RewardCardInfo

open class RewardCardPresenter(
    private val usecase: RewardCardContract.Listener,
    private val openContents: LinkContract,
    private val serverMode: ServerEnvironment.ServerMode
) : RewardCardContract {

    override fun bindProject(project: RewardCardInfo?, analyticsInterface: AnalyticsInterface?) {
        project?.run {
            // A null or empty tu falls back to the campaign URL; if appending the parameter gives
            // null, the untagged URL is used.
            val uri = if (tu.isNullOrEmpty()) {
                val uri = serverMode.getCampaignUrlFor(true, project.campaignId)
                analyticsInterface?.run {
                    uri.appendQueryParam("_refer_section_st", action) ?: uri
                } ?: uri
            } else {
                tu
            }
            openContents.openLink(uri, title)
            if (analyticsInterface != null) {
                WadizAnalytics.sendAnalytics(
                    analyticsInterface.eventName,
                    analyticsInterface.eventCategory,
                    analyticsInterface.action,
                    uri
                )
            }
        }
    }

    override fun changeRewardCardData(param: RewardCardDataSource.RequestParams) {
        Timber.d("[changeRewardCardData] param: $param")
        // The request params are only logged; the refresh call does not receive them.
        usecase.onRefresh()
    }
}
