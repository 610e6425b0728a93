package viewmodel.contents

import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.entity.RecentlyViewedEntity
import app.fab.FabInterface
import app.helpdesk.Helpdesk
import app.platform.ResourceProvider
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import app.ui.header.HeaderViewModelContract
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.MainViewItem
import home.usecase.HomeRecentUseCase
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of the contents screen (ContentsActivity): its header (delegated to the
 * activity's header view model), its events, and its floating buttons - the search and banner
 * hints, the recently viewed products button and the fab feature of the page it shows.
 */
class ContentsViewModel(
    private val headerViewModel: HeaderViewModelContract,
    liveEvent: UiEvents,
    helpdesk: Helpdesk,
    resource: ResourceProvider,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
) : BaseRxViewModel(), HeaderViewModelContract by headerViewModel, UiEvents by liveEvent, FabInterface {

    /** The recently viewed products behind the fab; a tap opens the product's page. */
    @get:JvmName("getFabViewModel")
    val recentUseCase: HomeRecentUseCase = recentUseCaseBuilder.build(::openRecentItem)

    /** Whether the recently viewed products button is shown. */
    @get:JvmName("getShowFabLiveData")
    val fabVisibleFlow = MutableStateFlow(false)

    private val searchHint = MutableLiveData(false)
    val searchHintVisible: LiveData<Boolean> = searchHint

    private val bannerHint = MutableLiveData(false)
    val bannerHintVisible: LiveData<Boolean> = bannerHint

    fun showSearchHint() = searchHint.postValue(true)

    fun hideSearchHint() = searchHint.postValue(false)

    fun showBanner() = bannerHint.postValue(true)

    fun hideBanner() = bannerHint.postValue(false)

    /** The page's own loading: the header's skeleton shows until the page is ready. */
    fun showLoading2() = skeletonVisible.set(true)

    fun hideLoading2() = skeletonVisible.set(false)

    /** The shown page's title, which its fragment hands up. */
    fun setUrl(title: String) = setTitle(title)

    /** Tells the fab host which floating buttons the shown page has. */
    fun setFabFeature(feature: MainViewItem) {
        fabTypeEvents.onNext(feature)
    }

    private fun openRecentItem(recent: RecentlyViewedEntity) {
        trackUrl(if (recent.notStore) "/web/campaign/detail/${recent.id}" else "/web/store/detail/${recent.id}")
    }

    // FabInterface
    private val fabTypeEvents: PublishSubject<MainViewItem?> = PublishSubject.create()
    private val lnbTypeEvents: PublishSubject<MainViewItem?> = PublishSubject.create()
    private val fabHidden = MutableLiveData(false)

    override val hiddenState: LiveData<Boolean> = fabHidden
    override val alpha = ObservableFloat(resource.dpToPx(10).toFloat())
    override val topVisibility = ObservableInt(0)
    override val topClicks = SingleLiveEvent<Unit>()
    override val topEvents = SingleLiveEvent<Unit>()
    override val topVisible = SingleLiveEvent<Boolean>()
    override val inquireVisible = SingleLiveEvent<Boolean>()

    override fun observeFabType(): PublishSubject<MainViewItem?> = fabTypeEvents

    override fun observeLnbType(): PublishSubject<MainViewItem?> = lnbTypeEvents

    override fun setHidden(isHidden: Boolean) = fabHidden.postValue(isHidden)

    override fun setHiddenAnimated(isHidden: Boolean) = setHidden(isHidden)

    override fun showFab() = setHidden(false)

    override fun hideFab() = setHidden(true)

    override fun reset() = setHidden(false)

    override fun release() {
    }

    init {
        initFab(disposables, helpdesk)
    }
}
