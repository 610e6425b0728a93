/*
 * Drives a reward collection screen whose card list, loaded by the ListItem base class, is scoped
 * to the collection key taken from the banner URL's last path segment. At construction it sets the
 * initial request parameters and then subscribes to search bar changes, which replace those
 * parameters. It also fetches the collection header and writes the title, description and photo
 * URL into observable fields that the ExhibitionTextSource getters expose. Banner fields stand in
 * for the header whenever the fetch fails or reports no success. Wish clicks run in a coroutine.
 */
package reward.collection

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import cardlist.ListItem
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSource
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.vo.CollectionInfo
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import app.ui.base.UiEvents
import app.exhibition.ExhibitionTextSource
import kotlinx.coroutines.launch
import home.refresh.FlagPresenter
import app.reward.RewardCardContract
import app.ui.search.SearchSortContract
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers
import url.lastPathSegment
import app.personal.ClickWishUseCase

class RewardCollectionViewModel(
    private val bannerInfo: SydaTraBanner?,
    rewardSearchFilterComp: SearchSortContract,
    private val rewardItemComp: RewardCardContract,
    swipeRefresh: FlagPresenter,
    private val dataManager: DataManager,
    repositoryInterface: BaseProjectCardRepositoryInterface<RewardCardInfo>,
    liveEventInterface: UiEvents,
    private val clickWishUseCase: ClickWishUseCase
) : ListItem(repositoryInterface, rewardItemComp, dataManager),
    ExhibitionTextSource,
    SearchSortContract by rewardSearchFilterComp,
    FlagPresenter by swipeRefresh,
    UiEvents by liveEventInterface {

    private val imageUrlState = ObservableField<String>()
    private val titleState = ObservableField<String>()
    private val subCopyState = ObservableField<String>()

    /**
     * Computed once on first use. When the banner or its URL is null the result is an empty
     * string.
     */
    private val bannerUrlLazy = lazy {
        bannerInfo?.url?.lastPathSegment().orEmpty()
    }
    /**
     * Evaluated before the init block runs. When endYnSubject has no value, option index 1 is
     * used.
     */
    override var requestParams =
        RewardCardDataSource.RequestParams(
            endYn = SearchSortContract.endYnOptions[endYnSubject.value ?: 1].reward,
            collection = bannerInfo?.url?.lastPathSegment().orEmpty()
        )

    init {
        // The first emission is skipped; the initial request parameters are already set above.
        compositeDisposable.add(
            rewardSearchFilterComp.searchBarDataStream
                .skip(1)
                .subscribe({
                    // Each search bar change builds a fresh parameter set, and it always keeps the
                    // collection key so the results stay within this collection.
                    updateRequestParams(
                        RewardCardDataSource.RequestParams(
                            order = it.order.value,
                            endYn = it.endYn.reward,
                            keyword = it.keyword,
                            collection = getBannerUrl()
                        )
                    )
                }, {
                    Timber.e(it)
                })
        )

        // A response that is not a success is mapped to the banner fallback. Upstream errors are
        // logged and then replaced by the same fallback, so the screen always receives header
        // text.
        compositeDisposable.add(
            dataManager.requestGetRewardCollectionInfo(getBannerUrl())
                .subscribeOn(Schedulers.io())
                .map { responseCollectionInfo ->
                    if (responseCollectionInfo.isSuccess) responseCollectionInfo.collectionList
                    else CollectionInfo(
                        title = bannerInfo?.flatTitle,
                        description = bannerInfo?.subCopy,
                        photoUrl = bannerInfo?.image
                    )
                }
                .doOnError { Timber.e(it) }
                .onErrorReturnItem(
                    CollectionInfo(
                        title = bannerInfo?.flatTitle,
                        description = bannerInfo?.subCopy,
                        photoUrl = bannerInfo?.image
                    )
                )
                .subscribe({ info ->
                    imageUrlState.set(info.photoUrl)
                    titleState.set(info.title)
                    subCopyState.set(info.description)
                }, {
                    // Reached only for errors that onErrorReturnItem does not absorb. It falls
                    // back to the banner fields directly.
                    Timber.e(it)
                    imageUrlState.set(bannerInfo?.image)
                    titleState.set(bannerInfo?.flatTitle)
                    subCopyState.set(bannerInfo?.subCopy)
                })
        )
    }

    fun clickWished(item: RewardCardInfo) {
        // Without a banner URL, a fixed collection path is reported as the landing URL.
        val landingUrl = bannerInfo?.url ?: "/web/wreward/collection"
        viewModelScope.launch {
            clickWishUseCase(
                item, PersonalEventData(landingUrl, "기획전", item.title)
            ).run {
                // A toast appears only for a successful result that carries a non-null value.
                if (isSuccess) {
                    getOrNull()?.let { showToastResource(it, true) }
                }
            }
            // This check runs after the use case finishes, whatever its outcome.
            if (dataManager.loadIsLogIn().not()) postEmptyIntEvent(14)
        }
    }

    fun getBannerUrl() = bannerUrlLazy.value

    /**
     * Each getter returns the same ObservableField instance, so the view sees later updates from
     * the header fetch.
     */
    override val subtitle get() = imageUrlState

    override val title get() = titleState

    override val subCopy get() = subCopyState
}
