package com.lornera.wadiz.view.main.web.reuse.container

import Hd.b_2
import Hd.d_2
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
    recentUseCaseBuilder: HomeRecentUseCase.Builder
) : BaseRxViewModel(), HeaderViewModelContract, FabInterface, UiEvents by liveEventInterface {
    override val hidden: LiveData<Boolean> = MutableLiveData(false)
    val hiddenState = MutableLiveData(true)
    val lottieLoadingVisible = MutableLiveData(false)
    val recentUseCase: HomeRecentUseCase = recentUseCaseBuilder.build { }
    private val _visible = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = _visible

    init {
        // Reloads the recently viewed items each time the limited recently-viewed flow emits
        viewModelScope.launch {
            // Any exception from the flow or the reload is caught here. Collection then stops for
            // good instead of failing the view model scope, and it is not restarted.
            runCatching {
                // collectLatest cancels a reload still in progress when the flow emits again, so
                // only the newest emission's load runs to completion. The same limit of 12 is used
                // for the observed flow and for the reload.
                recentUseCase.repository.getLimitRecentlyViewsFlow(12).collectLatest {
                    recentUseCase.loadRecentlyViews(12)
                }
            }
        }
    }

    override val title = MutableLiveData<String>()
    override val navigation: LiveData<Unit> = MutableLiveData()
    override val hiddenShowTop = MutableLiveData<Boolean>()
    override val headerVisible = ObservableBoolean(true)
    override val headerTransparent = ObservableBoolean(false)
    private val hiddenShowInquire = SingleLiveEvent<Unit>()
    override val hiddenShowNts: LiveData<Boolean> = MutableLiveData(true)
    override val hiddenShowRecent: LiveData<Boolean> = MutableLiveData()
    override val sydaTraEvent = SingleLiveEvent<Unit>()
    override val closeEvent = SingleLiveEvent<Unit>()
    override val observeLnbType: d_2<MainViewItem> = b_2.o0<MainViewItem>().m0()
    override val observeFabType: d_2<MainViewItem> = b_2.o0<MainViewItem>().m0()
    private val _enabled = MutableLiveData<Boolean>().setInitialValue(true)
    private val enabled: LiveData<Boolean> = _enabled
    private val loading = MutableLiveData(false)
    override val alpha = ObservableFloat(resource.dpToPx(60))
    override val topVisibility = ObservableInt(0)
    override val topVisible = SingleLiveEvent<Unit>()
    override val topClicks = SingleLiveEvent<Unit>()
    override val recentHidden = SingleLiveEvent<Boolean>()
    override val helpdeskHidden = SingleLiveEvent<Boolean>()
    val inquireHidden = SingleLiveEvent<Boolean>()

    init {
        // Kotlin runs property initializers and init blocks in declaration order. This block sits
        // after the overridden properties so that they are already set when initFab runs.
        initFab(disposables, helpdeskInterface)
    }

    fun updateVisible(isVisible: Boolean) {
        _visible.value = isVisible
    }

    fun showLottieLoadingBar() {
        // The 300 ms delay runs off the main thread, then the code switches back to Main.
        // LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            delay(300L)
            withContext(Dispatchers.Main) {
                lottieLoadingVisible.value = true
            }
        }
    }

    fun hideHelpdesk() {
        // postValue may be called from any thread and is delivered on the main thread later. If
        // several posts arrive before delivery, only the last value is seen.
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
        postEmptyStringEvent("showPageInfo")
    }

    override fun fireCloseEvent() {

    }

    override fun setHelpdeskHidden(isHidden: Boolean) {
        helpdeskHidden.postValue(isHidden)
    }

    override fun onClickHelpdesk() {
        setEmptyStringEvent("onClickHelpdesk")
    }

    override fun showRecentDialog() {
        postEmptyStringEvent("showRecentDialog")
    }

    override fun updateTitle(title: String) {
        this.title.postValue(title)
    }

    override fun setRecentHidden(isHidden: Boolean) {
        recentHidden.postValue(isHidden)
    }

    override fun setTopHidden(isHidden: Boolean) {
        hiddenShowTop.postValue(isHidden)
    }

    override fun onClickTop() {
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

    override fun onClickSearch() {
        postEmptyStringEvent("onClickSearch")
    }

    override fun onClickHome() {
        postEmptyStringEvent("onClickHome")
    }

    companion object
}
