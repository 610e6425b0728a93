package cardlist

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.reward.RewardCardContract
import app.reward.RewardViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.data.datasource.reward.RewardCardDataFactory
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSource
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of a screen's paged reward card list. The repository reads the subclass's [requestParams]
 * on each page; [updateRequestParams] swaps them and hands them to the card component, whose
 * listener (the screen) reloads the list. The list loads in pages of 48, then 24.
 */
abstract class ListItem(
    private val repositoryInterface: BaseProjectCardRepositoryInterface<RewardCardInfo>,
    private val rewardItemComp: RewardCardContract,
    private val dataManager: DataManager
) : ViewModel(), RewardViewModel {

    val compositeDisposable = CompositeDisposable()

    abstract var requestParams: RewardCardDataSource.RequestParams

    private val noResult = MutableLiveData(false)
    private val emptyState = ObservableBoolean(false)
    private val noResultObserver = Observer<Boolean> { emptyState.set(it == true) }

    private val pagedList: LiveData<PagedList<RewardCardInfo>> = LivePagedListBuilder(
        RewardCardDataFactory(repositoryInterface, compositeDisposable, noResult),
        PagedList.Config.Builder()
            .setPageSize(RewardCardDataFactory.LOAD_MORE_SIZE)
            .setInitialLoadSizeHint(RewardCardDataFactory.LOAD_FIRST_SIZE)
            // The data source starts its cards at position 1: the empty slot 0 is the list's header.
            .setEnablePlaceholders(true)
            .build()
    )
        // Loads start on the main thread: the data source sets its no-result LiveData there (its request runs on OkHttp's).
        .setFetchExecutor(ArchTaskExecutor.getMainThreadExecutor())
        .build()

    /** True from a change of the params until the reloaded list arrives. */
    private val loading = MediatorLiveData<Boolean>().apply {
        addSource(pagedList) { value = false }
    }

    init {
        noResult.observeForever(noResultObserver)
        // The personal (wish) state of the cards is requested only for a logged-in user.
        if (dataManager.loadIsLogIn()) repositoryInterface.loginScope = viewModelScope
    }

    fun pagedRewardList(): LiveData<PagedList<RewardCardInfo>> = pagedList

    /** Set while the last load found no card (the list then shows one placeholder card). */
    fun emptyVisible(): ObservableBoolean = emptyState

    fun loadingState(): LiveData<Boolean> = loading

    private val wishAnimation = ObservableBoolean(true)

    override fun wishAnimationEnabled(): ObservableBoolean = wishAnimation

    fun requestParams(): RewardCardDataSource.RequestParams = requestParams

    fun updateRequestParams(params: RewardCardDataSource.RequestParams) {
        requestParams = params
        loading.value = true
        rewardItemComp.changeRewardCardData(params)
    }

    override fun onCleared() {
        noResult.removeObserver(noResultObserver)
        compositeDisposable.clear()
        super.onCleared()
    }
}
