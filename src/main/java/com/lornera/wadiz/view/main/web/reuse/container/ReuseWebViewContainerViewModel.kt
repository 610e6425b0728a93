/*
 * View model for a reusable web-view container screen. It holds the visibility state of the
 * header, floating buttons, navigation bar and loading indicators as LiveData, data-binding
 * observables and StateFlows. Click handlers become string-keyed events through the delegated
 * UiEvents. Recent products come from the use case built in the constructor: they load once for
 * each emission of the recently-viewed flow and again on each loadData call. Most setters use
 * postValue, so they can be called from any thread, but the value is applied later on the main
 * thread.
 */
package com.lornera.wadiz.view.main.web.reuse.container

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.MainViewItem
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import app.ext.setInitialValue
import app.fab.FabInterface
import app.ui.header.HeaderViewModelContract
import app.helpdesk.Helpdesk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.platform.ResourceProvider
import home.usecase.HomeRecentUseCase

class ReuseWebViewContainerViewModel(
    private val liveEventInterface: UiEvents,
    val helpdeskInterface: Helpdesk,
    resource: ResourceProvider,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder
) : BaseRxViewModel(), HeaderViewModelContract, FabInterface, UiEvents by liveEventInterface {
    /**
     * Exposed read-only but created as a MutableLiveData, because setHidden2 casts it back to
     * write to it.
     */
    override val hidden: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true, so the FAB stays hidden until showFab, reset or setHiddenAnimated(false) posts
     * false.
     */
    override val hiddenState = MutableLiveData(true)
    val lottieLoadingVisible = MutableLiveData(false)
    val recentUseCase: HomeRecentUseCase = recentUseCaseBuilder.build { }
    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible

    init {
        // Reloads the recently viewed items each time the limited recently-viewed flow emits
        viewModelScope.launch {
            // The result is discarded, so an exception from the repository or from getRecent ends
            // collection quietly instead of crashing the scope.
            runCatching {
                // collectLatest cancels a getRecent still in progress when a newer emission
                // arrives; both here and in loadData the limit is 12.
                recentUseCase.repository.getLimitRecentlyViewsFlow(12).collectLatest {
                    recentUseCase.getRecent(12)
                }
            }
        }
    }

    override val title = MutableLiveData<String>()
    override val navigation: LiveData<Unit> = MutableLiveData()
    val hiddenShowTop = MutableLiveData<Boolean>()
    val headerVisible = ObservableBoolean(true)
    val headerTransparent = ObservableBoolean(false)
    private val hiddenShowInquire = SingleLiveEvent<Unit>()
    val hiddenShowNts: LiveData<Boolean> = MutableLiveData(true)
    val hiddenShowRecent: LiveData<Boolean> = MutableLiveData()
    override val sydaTraEvent = SingleLiveEvent<Unit>()
    override val closeEvent = SingleLiveEvent<Unit>()
    private val observeLnbType: PublishSubject<MainViewItem?> = PublishSubject.create()
    private val observeFabType: PublishSubject<MainViewItem?> = PublishSubject.create()
    private val _enabled = MutableLiveData<Boolean>().setInitialValue(true)
    private val enabled: LiveData<Boolean> = _enabled
    override val loading = MutableLiveData(false)
    /**
     * Starts at the pixel value that resource.dpToPx returns for 60.
     */
    override val alpha = ObservableFloat(resource.dpToPx(60).toFloat())
    override val topVisibility = ObservableInt(0)
    override val topVisible = SingleLiveEvent<Boolean>()
    override val topClicks = SingleLiveEvent<Unit>()
    val recentHidden = SingleLiveEvent<Boolean>()
    val helpdeskHidden = SingleLiveEvent<Boolean>()
    val inquireHidden = SingleLiveEvent<Boolean>()

    init {
        // Property initializers and init blocks run in declaration order, so the fields declared
        // after this block, such as topEvents and overlayVisible, are still unassigned while
        // initFab runs.
        initFab(disposables, helpdeskInterface)
    }

    fun updateVisible(isVisible: Boolean) {
        // StateFlow skips values equal to the current one, so calling this twice with the same
        // flag notifies collectors once.
        _visible.value = isVisible
    }

    fun showLottieLoadingBar() {
        // If the view model is cleared within the 300 ms delay, viewModelScope cancels the job and
        // the flag is never set.
        viewModelScope.launch(Dispatchers.IO) {
            delay(300L)
            withContext(Dispatchers.Main) {
                lottieLoadingVisible.value = true
            }
        }
    }

    fun hideHelpdesk() {
        // Each hide and show pair posts the same stream as its set...Hidden counterpart; true
        // means hidden.
        helpdeskHidden.postValue(true)
    }

    fun showHelpdesk() {
        helpdeskHidden.postValue(false)
    }

    fun hideInquire() {
        inquireHidden.postValue(true)
    }

    fun showInquire() {
        inquireHidden.postValue(false)
    }

    fun hideRecent() {
        recentHidden.postValue(true)
    }

    fun showRecent() {
        recentHidden.postValue(false)
    }

    override fun fireBackEvent() {
        // A back event posts "showPageInfo" rather than a back-navigation key.
        postEmptyStringEvent("showPageInfo")
    }

    override fun fireCloseEvent() {

    }

    fun setHelpdeskHidden(isHidden: Boolean) {
        helpdeskHidden.postValue(isHidden)
    }

    fun onClickHelpdesk() {
        // Uses setEmptyStringEvent, unlike the other click handlers, which use the post variant.
        setEmptyStringEvent("onClickHelpdesk")
    }

    fun showRecentDialog() {
        postEmptyStringEvent("showRecentDialog")
    }

    fun updateTitle(title: String) {
        // postValue coalesces calls: several quick updates before the main thread runs may deliver
        // only the last title.
        this.title.postValue(title)
    }

    fun setRecentHidden(isHidden: Boolean) {
        recentHidden.postValue(isHidden)
    }

    fun setTopHidden(isHidden: Boolean) {
        hiddenShowTop.postValue(isHidden)
    }

    fun onClickTop() {
        postEmptyStringEvent("onClickTop")
    }

    override fun showLoading()
    {

    }

    override fun hideLoading()
    {

    }

    override fun showOverlay()
    {

    }

    override fun hideOverlay()
    {

    }

    override fun onClickBack() {
        postEmptyStringEvent("onClickBack")
    }

    fun onClickSearch() {
        postEmptyStringEvent("onClickSearch")
    }

    fun onClickHome() {
        postEmptyStringEvent("onClickHome")
    }

    // What the container fragment and its binding read besides the header and FAB contracts:
    // the top bar (navVisible), the recent-products button (recentVisible) and its badge
    // (lottieVisibleFlow, set while the embedded web page is shown).
    val navVisible = MutableLiveData(true)
    val recentVisible = MutableLiveData(true)
    private val _lottieVisibleFlow = MutableStateFlow(false)
    val lottieVisibleFlow: StateFlow<Boolean> = _lottieVisibleFlow
    override val topEvents = SingleLiveEvent<Unit>()
    override val inquireVisible = SingleLiveEvent<Boolean>()
    override val skeletonVisible = ObservableBoolean(false)
    override val contentVisible = ObservableBoolean(true)
    override val overlayVisible: LiveData<Boolean> = MutableLiveData(false)

    fun setLottieVisible(visible: Boolean) {
        _lottieVisibleFlow.value = visible
    }

    /** Loads the recently viewed products the recent button shows. */
    fun loadData() {
        viewModelScope.launch { recentUseCase.getRecent(12) }
    }

    /**
     * Only toggles hiddenState through hideFab; navVisible and recentVisible are left as they are.
     */
    fun hideAll() = hideFab()

    fun showAllBars() = showFab()

    fun hideNavigation() = navVisible.postValue(false)

    fun showNavigation() = navVisible.postValue(true)

    fun hideRecentFab() = recentVisible.postValue(false)

    fun showRecentFab() = recentVisible.postValue(true)

    override fun showFab() = hiddenState.postValue(false)

    override fun hideFab() = hiddenState.postValue(true)

    /**
     * Inverted: setHidden(true) posts false to topVisible.
     */
    override fun setHidden(isHidden: Boolean) = topVisible.postValue(!isHidden)

    /**
     * Writes the same hiddenState as hideFab and showFab; no animation happens here.
     */
    override fun setHiddenAnimated(isHidden: Boolean) = hiddenState.postValue(isHidden)

    override fun release() = topClicks.clear()

    /**
     * Resetting only makes the FAB visible again.
     */
    override fun reset() = showFab()

    override fun observeLnbType(): PublishSubject<MainViewItem?> = observeLnbType

    override fun observeFabType(): PublishSubject<MainViewItem?> = observeFabType

    /**
     * Close is handled the same as back, posting "onClickBack".
     */
    override fun onClickClose() = onClickBack()

    /**
     * The cast succeeds because hidden is created as a MutableLiveData.
     */
    override fun setHidden2(isHidden: Boolean) = (hidden as MutableLiveData<Boolean>).postValue(isHidden)

    override fun fireSydaTraEvent() = sydaTraEvent.clear()

    override fun setTitle(title: String) = updateTitle(title)

    companion object
}
