/*
 * Declares what the coming-soon screen uses: a trigger to reload, a stream of project lists, and
 * an action that opens one project.
 */
package app.comingsoon

import io.reactivex.rxjava3.core.Observable
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import com.lornera.wadiz.analytics.AnalyticsInterface

interface ComingSoonContract {
    fun refresh()

    val comingSoonList: Observable<List<ComingSoonInfo>>

    /**
     * Opens the page of the given coming-soon project.
     */
    fun openComingSoon(project: ComingSoonInfo?, analyticsInterface: AnalyticsInterface?)
}
