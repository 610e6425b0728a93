/*
 * Callbacks the startup screen uses to reach its host: retry and refresh, loading state, clicks on
 * URLs, categories and startups, and project list updates.
 */
package app.startup

import com.lornera.wadiz.model.startup.StartUpMainListModel

interface StartUpListener {
    fun onRetry()
    fun onUrlClick(url: String)
    fun showLoading()
    fun hideLoading()
    fun onViewAllClick()
    /** The "looking for investors?" banner: the startup's way to register. */
    fun onInvestRewardClick()
    /**
     * isConnect defaults to false, so callers may pass only project and position.
     */
    fun onClickStartup(
        project: StartUpMainListModel,
        position: Int,
        isConnect: Boolean = false
    )
    fun onCategoryClick()
    fun onRefresh()
    fun updateProjects(list: List<StartUpMainListModel>, clear: Boolean)
}
