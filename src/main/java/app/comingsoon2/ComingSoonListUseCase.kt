/*
 * Supplies the coming-soon list to ComingSoonPresenter. It fetches the list for the given
 * collection off the main thread, reports any advertisement tags, and adds one extra entry at the
 * front before emitting. Opening an item passes the campaign's coming-soon path and title to the
 * link opener.
 */
package app.comingsoon2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.deeplink.AdTagTracker
import app.browser.LinkContract
import app.comingsoon.ComingSoonPresenter
import url.comingSoonPath

import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.ResponseComingSoonList
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo

class ComingSoonListUseCase(
    private val collection: String = "",
    private val dataManager: DataManager,
    private val openContents: LinkContract,
    private val analyticsTag: String? = ""
) : ComingSoonPresenter() {

    override fun createComingSoonSource(): Observable<List<ComingSoonInfo>> {
        // The request is subscribed on the io scheduler, so buildComingSoonList and its ad-tag
        // call run there too; the single response becomes a one-item Observable.
        return dataManager.requestGetRewardComingSoonList(collection).toObservable().subscribeOn(Schedulers.io()).map(::buildComingSoonList)
    }

    override fun openComingSoon(project: ComingSoonInfo?, analyticsInterface: AnalyticsInterface?) {
        // A null project opens nothing.
        project?.run{
            openContents.openLink(campaignId.comingSoonPath(), title)
        }
    }

    private fun buildComingSoonList(responseComingSoonList: ResponseComingSoonList): List<ComingSoonInfo> {
        responseComingSoonList.advertisement?.let {
            AdTagTracker.sendAdTags(analyticsTag, it)
        }
        // A placeholder entry is put at the head of the list
        return responseComingSoonList.comingSoonList.toMutableList()
            .apply{ add(0, ComingSoonInfo(listType = -1)) }
    }
}
