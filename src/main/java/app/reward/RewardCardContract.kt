/*
 * Declares the reward card presenter's contract: project binding inherited from the analytics
 * listener, a data change hook and a refresh callback.
 */
package app.reward

import adapter.reward.ProjectAnalyticsListener
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSource
import com.lornera.wadiz.network.dto.vo.RewardCardInfo

interface RewardCardContract : ProjectAnalyticsListener<RewardCardInfo> {

    fun changeRewardCardData(param: RewardCardDataSource.RequestParams)

    interface Listener {
        fun onRefresh()
    }
}
