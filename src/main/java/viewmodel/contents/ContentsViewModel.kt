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
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of ContentsActivity, shared with the pages it hosts: the header (title, loading,
 * overlay, back and close) from the HeaderViewModel it is given, the page's content url, the
 * floating buttons (FabInterface) with the search-hint and banner buttons, and the recently
 * viewed products button.
 */
class ContentsViewModel(
    headerViewModel: HeaderViewModelContract,
    liveEvent: UiEvents,
    helpdesk: Helpdesk,
    resource: ResourceProvider,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
) : BaseRxViewModel(), HeaderViewModelContract by headerViewModel, UiEvents by liveEvent, FabInterface {

    val recentUseCase: HomeRecentUseCase = recentUseCaseBuilder.build(::openRecent)

    private val searchHint = MutableLiveData(false)
    val searchHintVisible: LiveData<Boolean> get() = searchHint

    private val bannerHint = MutableLiveData(false)
    val bannerHintVisible: LiveData<Boolean> get() = bannerHint

    /** The recently viewed products button shows only on screens whose feature has bottom room for it. */
    private val fabVisible = MutableStateFlow(false)
    val fabVisibleFlow: StateFlow<Boolean> get() = fabVisible

    val url = MutableLiveData<String>()

    private val fabType: PublishSubject<MainViewItem?> = PublishSubject.create()
    private val lnbType: PublishSubject<MainViewItem?> = PublishSubject.create()
    private val hiddenFab = MutableLiveData(false)
    private val topFab = SingleLiveEvent<Boolean>()

    override val hiddenState: LiveData<Boolean> get() = hiddenFab
    override val alpha = ObservableFloat(resource.dpToPx(10).toFloat())
    override val topVisibility = ObservableInt(0)
    override val topClicks = SingleLiveEvent<Unit>()
    override val topEvents = SingleLiveEvent<Unit>()
    override val topVisible: SingleLiveEvent<Boolean> get() = topFab
    override val inquireVisible = SingleLiveEvent<Boolean>()

    init {
        initFab(disposables, helpdesk)
    }

    fun getFabViewModel(): HomeRecentUseCase = recentUseCase
    fun getShowFabLiveData(): StateFlow<Boolean> = fabVisibleFlow

    /** A page's feature decides whether the floating buttons show above it. */
    fun setFabFeature(feature: MainViewItem) {
        fabVisible.value = feature.hasBottomMargin()
        fabType.onNext(feature)
    }

    /** Sets the title when there is one; a missing title keeps the current one. */
    fun setTitle(title: CharSequence?) {
        if (title != null) setTitle(title.toString())
    }

    fun setUrl(url: String) {
        this.url.value = url
    }

    /** The page skeleton shows until the page has loaded its content. */
    fun showLoading2() {
        skeletonVisible.set(true)
        contentVisible.set(false)
    }

    fun hideLoading2() {
        skeletonVisible.set(false)
        contentVisible.set(true)
    }

    fun showSearchHint() = searchHint.postValue(true)
    fun hideSearchHint() = searchHint.postValue(false)
    fun showBanner() = bannerHint.postValue(true)
    fun hideBanner() = bannerHint.postValue(false)

    private fun openRecent(recent: RecentlyViewedEntity) {
        val path = if (recent.campaignType == "store") "/web/store/detail/" else "/web/campaign/detail/"
        openUrl(path + recent.id)
    }

    override fun showFab() {
        hiddenFab.postValue(false)
    }

    override fun hideFab() {
        hiddenFab.postValue(true)
    }

    override fun setHidden(isHidden: Boolean) {
        topFab.postValue(isHidden)
    }

    override fun setHiddenAnimated(isHidden: Boolean) {
        inquireVisible.postValue(isHidden)
    }

    override fun release() {
        topClicks.clear()
    }

    override fun reset() {
        hiddenFab.postValue(false)
        topFab.postValue(false)
    }

    override fun observeFabType(): PublishSubject<MainViewItem?> = fabType
    override fun observeLnbType(): PublishSubject<MainViewItem?> = lnbType
}
