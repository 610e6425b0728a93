/*
 * Loads the recently viewed list. It reads up to 50 entries from the local history and requests
 * products only for entries missing from the repository's in-memory cache. It caches each matched
 * model, then publishes the cached models in history order through recentList and returns their
 * campaign DTOs. Because the cache lives in the repository, entries loaded once are not requested
 * again. loginState stays null until bindLoginState is called, and clicks go to the callback given
 * at construction.
 */
package home.usecase

import androidx.lifecycle.MutableLiveData
import app.campaign.CampaignRepository
import app.data.DataManagerHolder
import app.entity.RecentlyViewedEntity
import app.ext.sliceByRange
import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.database.RecentlyViewedManager
import com.lornera.wadiz.network.dto.RecentViewInfo
import com.lornera.wadiz.network.dto.home.BaseProductDto
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tooltip.ErrorMessageProvider
import tooltip.TooltipToggleImpl

class HomeRecentUseCase(
    dataManager: DataManager,
    projectRateComp: CampaignRepository,
    val repository: RecentlyViewedManager,
    private val clickCallback: (RecentlyViewedEntity) -> Unit
) : DataManagerHolder(dataManager), CampaignRepository by projectRateComp {

    companion object {}

    private val tooltip = TooltipToggleImpl(ErrorMessageResource())
    /**
     * Written only by getRecent; callers observe the read-only recentList.
     */
    private val _recentList = MutableStateFlow<List<RecentlyViewedModel>>(emptyList())
    val recentList: StateFlow<List<RecentlyViewedModel>> = _recentList
    var loadingState = MutableLiveData<Boolean>()


    /** The saved login state of the screen that shows the list; the list belongs to that login. */
    var loginState: androidx.lifecycle.LiveData<Boolean>? = null
        private set

    fun bindLoginState(state: androidx.lifecycle.LiveData<Boolean>) {
        loginState = state
    }

    fun onRecentClick(recent: RecentlyViewedEntity) {
        clickCallback.invoke(recent)
    }

    /** The stored nickname, for the list's title when the user is logged in. */
    fun loadNickName(): String = api().loadNickName()


    /**
     * Runs on the IO dispatcher, and any exception yields an empty list. The default limit of 12
     * gives a short list. A limit of 50 marks a load of the full history, which also lets
     * getRecent delete entries that have no product.
     */
    suspend fun getRecent(limit: Int = 12): List<BaseProductDto> = withContext(Dispatchers.IO) {
        runCatching {
            val recentlyProjectKeys = mutableListOf<RecentViewInfo>()
            val recentlyProjectIds = mutableListOf<RecentlyViewedEntity>()
            val recentlyProjects = repository.getLimitRecently(50)

            // Only entries that are not cached yet are requested from the server
            recentlyProjects.forEach { entity ->
                if ((entity.campaignType.orEmpty() to entity.id) !in repository.memoryCacheMap) {
                    // Entries of type "rwd" are requested as COMING_SOON. The cache key is the
                    // pair of campaignType, with null turned into an empty string, and id.
                    recentlyProjectKeys += RecentViewInfo(
                        id = entity.id,
                        productType = if (entity.campaignType == "rwd") "COMING_SOON" else entity.getProductTypeName()
                    )
                    recentlyProjectIds += entity
                }
            }

            // A failed request is skipped instead of failing the whole load
            val result = recentlyProjectKeys
                .chunked(50)
                .mapNotNull {
                    runCatching { api().getRecentView(recentlyProjectKeys, min(recentlyProjectKeys.size, limit)) }.getOrNull()?.data
                }
                .flatten()

            // Entries without a loaded product are deleted only when the full history was requested
            buildRecentItems(recentlyProjectIds, result) {
                // The launch is a child of the withContext scope, so getRecent does not return
                // until the deletions finish.
                if (limit == 50) launch(Dispatchers.IO) { repository.deleteRecent(it) }
            }

            // The order follows the local history, not the server response, and models cached by
            // earlier calls are included. Example: history [A, B, C] where A is cached, B is
            // fetched and C is not found gives [A, B].
            val recent = recentlyProjects.mapNotNull { repository.memoryCacheMap[it.campaignType.orEmpty() to it.id] }.sliceByRange(0 until limit)
            _recentList.value = recent
            _recentList.value.map { it.campaign }
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * Matches each entry to a product by id. A "store" entry matches only when notStore is false,
     * and any other entry only when notStore is true. Each match is written to the shared cache,
     * and each entry without a match is passed to needRemoveCallback.
     */
    private fun buildRecentItems(recentlyProjects:List<RecentlyViewedEntity>, result: List<BaseProductDto>, needRemoveCallback: (Long) -> Unit): List<RecentlyViewedModel> {
        return recentlyProjects
            .map { recentlyViewedEntity ->
                val isStoreType = recentlyViewedEntity.campaignType == "store"
                result
                    .firstOrNull { campaignBaseDto -> campaignBaseDto?.id == recentlyViewedEntity.id && (if (isStoreType) recentlyViewedEntity.notStore.not() else recentlyViewedEntity.notStore) }
                    ?.let { campaignBaseDto ->
                        RecentlyViewedModel(recentlyViewedEntity, campaignBaseDto).also {
                            repository.memoryCacheMap[recentlyViewedEntity.campaignType.orEmpty() to recentlyViewedEntity.id] = it
                        }
                    } ?: let {
                    needRemoveCallback(recentlyViewedEntity.id)
                    null
                }
            }
            .filterNotNull()
    }

    class ErrorMessageResource : ErrorMessageProvider {
        /**
         * Supplies the message resource used by the tooltip toggle.
         */
        override fun getErrorMessage(): Int? = R.string.msg_invalid_project_type
    }

    class RecentProductsUseCaseBuilder(
        private val dataManager: DataManager,
        private val projectRateComp: CampaignRepository,
        private val repository: RecentlyViewedManager
    ){
        /**
         * The builder holds the shared dependencies, so each caller provides only its click
         * callback.
         */
        fun build(clickCallback: (RecentlyViewedEntity) -> Unit) = HomeRecentUseCase(dataManager, projectRateComp, repository, clickCallback)
    }
}

/** The repository's cache of loaded models; its implementation keeps it as a mutable map. */
@Suppress("UNCHECKED_CAST")
private val RecentlyViewedManager.memoryCacheMap: MutableMap<Pair<String, Long>, RecentlyViewedModel>
    get() = getMemoryCacheMap() as MutableMap<Pair<String, Long>, RecentlyViewedModel>
