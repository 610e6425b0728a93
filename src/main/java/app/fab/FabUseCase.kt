/*
 * Gives a floating button a helpdesk count stream and a thumbnail from the recently viewed list,
 * each gated by a flag. init() stores the flags and start index, then calls getRecent() on each
 * emission of the repository stream capped at 50. getRecentImage() maps the resulting recentList.
 */
package app.fab

import app.entity.RecentlyViewedEntity
import app.helpdesk.Helpdesk
import home.usecase.HomeRecentUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

class FabUseCase(
    private val helpdeskInterface: Helpdesk,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder
) {
    private val recentUseCase = recentUseCaseBuilder.build(::onRecentListChanged)
    private var enabledRecent = true
    private var enabledHelpdesk = true
    private var startIndex = 0

    // Change notifications are ignored; the recent list is reloaded in init()
    private fun onRecentListChanged(entity: RecentlyViewedEntity) {
    }

    fun isHelpdeskEnabled(): Boolean = enabledHelpdesk
    fun isRecentEnabled(): Boolean = enabledRecent

    /**
     * When helpdesk is disabled, the returned flow completes at once without emitting a count.
     */
    fun getHelpdeskCountFlow(): Flow<Int> =
        if (isHelpdeskEnabled()) helpdeskInterface.countFlow else emptyFlow()

    suspend fun init(
        enabledRecent: Boolean = true,
        enabledHelpdesk: Boolean = true,
        startIndex: Int = 0
    ) {
        this.enabledRecent = enabledRecent
        this.enabledHelpdesk = enabledHelpdesk
        this.startIndex = startIndex
        // Suspends until the repository flow completes; any failure from it or from getRecent() is
        // dropped.
        runCatching {
            recentUseCase.repository
                .getLimitRecentlyViewsFlow(50)
                .collectLatest {
                    recentUseCase.getRecent()
                }
        }
    }

    fun getRecentImage(): Flow<String?> =
        if (isRecentEnabled()) {
            recentUseCase.recentList
                .map {
                    // With startIndex 2 and a two-item list this yields null, as does an item
                    // without a campaign.
                    it.elementAtOrNull(startIndex)?.campaign?.thumbnail
                }
        } else {
            emptyFlow()
        }
}
