/*
 * Backs the maker tab of a my-page screen by building one flat list of card models and exposing it
 * through a LiveData that the bindings read. The list holds a profile header, project and
 * dashboard cards, a project-creation card and a fixed menu. loadData rebuilds the whole list.
 * refreshMakerErrorData, refreshDashboard and refreshProfile change only part of the existing
 * list, and the two list splices use the first T_MAKER_MODEL card as the boundary. Tab selection,
 * scroll offsets and display width feed small flags that the view observes. Clicks become trace
 * events and navigation events sent through the delegated UiEvents.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.mypage.MakerApiData
import com.lornera.wadiz.model.mypage.MakerBannerModel
import com.lornera.wadiz.model.mypage.MakerErrorState
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MakerLogoutModel
import com.lornera.wadiz.model.mypage.MakerMenuModel
import com.lornera.wadiz.model.mypage.MakerModel
import com.lornera.wadiz.model.mypage.MakerPage
import com.lornera.wadiz.model.mypage.MakerPageState
import com.lornera.wadiz.model.mypage.MakerSingleTitleMenuModel
import com.lornera.wadiz.model.mypage.MakerSubMenuModel
import com.lornera.wadiz.model.mypage.MakerTabEnum
import com.lornera.wadiz.model.mypage.MakerTitleModel
import com.lornera.wadiz.model.mypage.MyWadizMakerLoginModel
import com.lornera.wadiz.model.mypage.MyWadizMakerModel
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import com.lornera.wadiz.network.dto.mypage.MyWadizContactUs
import com.lornera.wadiz.network.dto.mypage.MyWadizErrorCard
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardModel
import com.lornera.wadiz.network.dto.mypage.StoreProductCardListModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings
import app.deeplink.DateFormatter
import app.deeplink.ServerEnvironment
import app.ext.substLoginUrl
import app.ext.parseColor
import util.TimeUtil
import app.ui.ext.formatCount
import app.inbox.InboxUnreadCountUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.base.UiEvents
import app.ui.wish.ProductClickListener
import home.refresh.FlagPresenter
import app.platform.ServerErrorState
import timber.log.Timber
import usecase.MyWadizCommonUseCase

/**
 * Implements UiEvents, FlagPresenter, ServerErrorState and MyWadizCommonUseCase by delegation, so
 * their members forward to the constructor arguments of those types. swipeRefresh is also called
 * directly to end the pull-to-refresh indicator.
 */
class MyWadizMakerViewModel(
    private val liveEventInterface: UiEvents,
    private val dataManager: DataManager,
    private val swipeRefresh: FlagPresenter,
    private val stateHandle: SavedStateHandle,
    private val stringResource: MyPageStrings,
    private val makerUseCase: MyWadizMakerUseCase,
    private val serverError: ServerErrorState,
    private val serverMode: ServerEnvironment.ServerMode,
    private val myWadizCommonUseCase: MyWadizCommonUseCase,
    private val inboxUnreadCountUseCase: InboxUnreadCountUseCase
) : BaseRxViewModel(), ProductClickListener, UiEvents by liveEventInterface, FlagPresenter by swipeRefresh, ServerErrorState by serverError, MyWadizCommonUseCase by myWadizCommonUseCase {

    /**
     * Index of the selected tab. isGeneralTab treats 1 and 2 as special and every other value as
     * the general tab. The menu visibility, the make-project button and the tab lambda all read
     * it.
     */
    private val selectedTabPosition = ObservableInt(0)
    /**
     * The lambda stores the position before calling updateDisplayItemByTabPosition, because that
     * call reads the value back with get().
     */
    private val selectTabFunction: ObservableField<(Int) -> Unit> =
        ObservableField({ tabPosition: Int ->
            selectedTabPosition.set(tabPosition)
            updateDisplayItemByTabPosition(selectedTabPosition.get())
        })
    /**
     * The login flag read with get() and handed out as an ObservableBoolean. Every logged-in check
     * against the list state goes through it or dataManager.loadIsLogIn().
     */
    private val _makerAccountStatusLiveData = dataManager.isLogin

    /**
     * The single list behind the screen. Every find, splice and position lookup below reads its
     * current value. Paths that use postValue update it asynchronously, so a read right after such
     * a post can still see the previous list.
     */
    private val _initDataLiveData = MutableLiveData<List<BaseMakerCardType>>()
    /**
     * True only while the dashboard scrolls past the threshold checked in
     * updateCheerIndicatorVisibility.
     */
    private val _makerProjectCheerIndicatorVisibility = MutableStateFlow(false)
    /**
     * True while the list is scrolled away from offset 0. onScrollChanged uses it to detect the
     * first move off the top.
     */
    private val _moveToFloatingScreenEventFlag = MutableStateFlow(false)
    /**
     * Set once per call of checkDailyFirstAccess by comparing stored and current date text.
     */
    private val _isDailyFirstAccess = MutableStateFlow(false)
    private val _detectedNarrowDeviceFlag = MutableStateFlow(false)
    private val _showCommentDialog = MutableLiveData<Boolean>()
    private val _retryProductImpression = MutableLiveData<Int>()
    private val deeplinkLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Despite its name, this flag marks a dashboard refresh in progress. refreshDashboard sets it
     * for at least two seconds and refuses to start while it is true. getLoadingFlow and
     * getProgressVisible expose the same flow.
     */
    private val _showMakerAiAdvisorTooltip: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Held so onCleared can dispose the login subscription.
     */
    private var loginDisposable: Disposable? = null


    companion object {}

    init {
        // The use case calls back whenever the maker page changes elsewhere, and the whole list is
        // rebuilt.
        makerUseCase.setOnMakerPageUpdated {
            // The callback runs in a suspending context, so it switches to Main before loadData,
            // which calls reset and starts a coroutine from there.
            withContext(Dispatchers.Main) {
                loadData()
            }
        }
        // Subscribes on the io scheduler and observes on the main thread. Only a change to
        // logged-in triggers a reload; a logout leaves the current list in place.
        loginDisposable = dataManager.changedLogin
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ login ->
                if (login) {
                    loadData()
                }
            }, Timber::e)
    }

    override fun onCleared() {
        // Disposes the login subscription before the base class clears, so no reload fires on a
        // cleared ViewModel.
        loginDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Applies per-tab visibility and links to menu items already in the list. If the list is null
     * or a title is not found, that item is skipped. Position 0 shows the project sub menu and
     * supporter inquiry and hides the opening guide. Position 1 hides those two and shows the
     * guide with the tab-1 link. Position 2 hides all three but still sets the guide's link to the
     * tab-2 link.
     */
    private fun updateDisplayItemByTabPosition(position: Int) {
        // 선택한 탭에 대한 항목만 표시하도록 업데이트
        findSubMenu(stringResource.projectSubMenuTitle())?.run {
            isVisible.set(position < 1)
        }
        findSingleTitleMenu(stringResource.supporterInquiryTitle())?.run { isVisible.set(position < 1) }
        findSubMenu(stringResource.openingGuideTitle())?.run {
            isVisible.set(position == 1)

            // The link changes even when the item is hidden, so it is ready when the tab changes
            // back. Any position other than 1 or 2 gets the link that getMenuItemList builds by
            // default.
            link = when (position) {
                1 -> "https://makercenter.crowdsite.example/board/basic/163"
                2 -> "https://help.crowdsite.example/ko/collections/523615-9-%EC%99%80%EB%94%94%EC%A6%88-%ED%88%AC%EC%9E%90%ED%94%84%EB%A1%9C%EC%A0%9D%ED%8A%B8-%EC%B0%B8%EC%97%AC-%EA%B0%9C%EC%84%A4-%EA%B0%80%EC%9D%B4%EB%93%9C"
                else -> "https://help.crowdsite.example/ko/collections/523298-3-%ED%8E%80%EB%94%A9-%ED%94%84%EB%A1%9C%EC%A0%9D%ED%8A%B8-%EA%B0%9C%EC%84%A4%EB%B0%A9%EB%B2%95%EC%9D%B4-%EA%B6%81%EA%B8%88%ED%95%98%EB%8B%A4%EB%A9%B4"
            }
        }

    }

    /**
     * Rebuilds the whole list. It resets state synchronously, then fetches and builds the list in
     * a coroutine. After that it hides the skeleton, runs MyWadizMakerViewModelAA, re-applies the
     * tab settings to the new menu models, resolves a maker-home deeplink and, for swipe
     * refreshes, ends the indicator.
     */
    fun loadData(isSwipeRefresh: Boolean = false, deeplink: String? = null) {
        reset()
        // Exceptions inside the coroutine are only logged, and the steps after the failing one do
        // not run.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }

        viewModelScope.launch(exceptionHandler) {
            // Assigned with value on the main dispatcher rather than posted, so
            // updateDisplayItemByTabPosition below already finds the new menu models.
            _initDataLiveData.value = getItemList()
            _skeletonVisible.value = false
            MyWadizMakerViewModelAA(this@MyWadizMakerViewModel).run()
            // The menu models from getMenuItemList carry the general-tab link, so the current tab
            // is applied again here.
            updateDisplayItemByTabPosition(selectedTabPosition.get())
            setDisplayMakerProfile(deeplink)

            if (isSwipeRefresh) {
                // Only swipe refreshes end the indicator, since onSwipeRefresh is the only caller
                // that turned it on.
                swipeRefresh.reset2()
            }
        }
    }

    /**
     * Opens a maker page only when logged in and the deeplink starts with the maker-home URL and
     * has a numeric corpNo. For example, the maker-home URL plus "?corpNo=123" calls
     * displayMakerPageCoroutine(123). With "corpNo=abc", toLongOrNull gives null and nothing
     * happens. runCatching swallows any exception from parsing or from the call.
     */
    private suspend fun setDisplayMakerProfile(deeplink: String?) {
        runCatching {
            if (!_makerAccountStatusLiveData.get() || deeplink == null) return@runCatching

            // 메이커 홈 딥링크일 때만 corpNo로 메이커 페이지 조회
            val corpNo = deeplink
                .takeIf { it.startsWith(MakerTabEnum.MAKER_HOME.url) }
                ?.let { Uri.parse(it).getQueryParameter("corpNo") }
                ?.toLongOrNull()
                ?: return@runCatching

            dataManager.displayMakerPageCoroutine(corpNo)
        }
    }

    /**
     * Returns the first single-title menu whose title matches, or null when none does or the list
     * is unset.
     */
    private fun findSingleTitleMenu(menuTitle: String) = _initDataLiveData.value?.find {
        if (it !is MakerSingleTitleMenuModel) return@find false
        it.menuTitle == menuTitle
    } as? MakerSingleTitleMenuModel

    /**
     * Same lookup for sub-menu models; the cast narrows the found item to MakerSubMenuModel.
     */
    private fun findSubMenu(title: String) = _initDataLiveData.value?.find {
        if (it !is MakerSubMenuModel) return@find false
        it.title == title
    } as? MakerSubMenuModel

    /**
     * A custom message box with an empty title. Only the positive button navigates, to the reward
     * registration path.
     */
    fun showRewardRegistrationDialog() {
        val modalData = DialogDataModel(
            style = DialogStyle(modalType = ModalType.CUSTOM_MESSAGE_BOX),
            title = "",
            positiveButtonText = stringResource.registrationPositiveButtonText(),
            negativeButtonText = stringResource.registrationNegativeButtonText(),
            positiveCallback = { moveToContent("/studio/reward/registration") },
            message = stringResource.registrationMessage()
        )

        showDesignSystemDialog(modalData)
    }

    fun checkNarrowDevice(displayWidth: Float?) {
        // A null width counts as 0 and therefore as narrow. For example, 320f gives true and 360f
        // gives false.
        _detectedNarrowDeviceFlag.value = (displayWidth ?: 0f) <= 320f
    }

    /**
     * Works out the QR menu's target from the current state, not from the menu's link. Logged out,
     * it returns the absolute maker my-page URL. Logged in with no page, no state or state None,
     * it returns the registration path. Otherwise it returns the preview path with a bundle
     * holding the absolute URL of the page's project list.
     */
    private fun getQrCodeLink(): Pair<String, Bundle?> {
        // The login model is found in the list by type, so the page data reflects whatever the
        // last refresh posted into it.
        val makerLoginState = _initDataLiveData.value?.find {
            it is MyWadizMakerLoginModel
        } as? MyWadizMakerLoginModel
        val pageData: MakerPage? = makerLoginState?.makerPage?.value

        return if (!_makerAccountStatusLiveData.get()) {
            Pair(serverMode.getAbsoluteUrl("/web/mywadiz/maker"), null)
        } else {

            val pageState = pageData?.state?.status
            if (
                pageData == null ||
                pageState == null ||
                pageState == MakerPageState.None
            ) {
                // The caller recognises this case by its path prefix and asks before navigating.
                Pair("/web/maker/registration", null)
            } else {
                // The bundle key is what the preview screen reads the maker page link from.
                Pair(
                    "/web/mywadiz/maker/qrcodemaker/preview",
                    bundleOf(
                        "MAKER_PAGE_LINK_KEY" to serverMode.getAbsoluteUrl("/web/maker/detail/${pageData.id}/projects")
                    )
                )
            }
        }
    }

    /**
     * Traces the click first, then either asks the user to create a maker page or opens the QR
     * preview with its bundle.
     */
    private fun onQrCodeClick(link: String) {
        postTrace(
            TraceModel(
                GaTag()
                    .dt("메이커 탭")
                    .dl("/web/mywadiz/maker")
                    .ec("마이페이지_메이커탭")
                    .ea("클릭")
                    .el("QR 홍보 이미지 제작")
            )
        )
        // The passed link is not used; the target comes from getQrCodeLink.
        val (linkUrl, linkData) = getQrCodeLink()

        if (linkUrl.startsWith("/web/maker/registration")) {
            showDialog(
                DialogModel(
                    message = "메이커 페이지가 있어야 이용할 수 있는 서비스입니다. 메이커 페이지를 만들어 볼까요?",
                    title = "먼저 메이커 페이지가 필요해요",
                    positiveCallback = {
                        moveToContent(linkUrl)
                    },
                    negativeCallback = {
                    },
                    type = 10,
                    cancelable = true,
                    positiveButtonText = "네, 만들고 싶어요",
                    negativeButtonText = "아니요",
                    isExistCloseBtn = true,
                )
            )
        } else {
            openUrlWithBundle(linkUrl, linkData)
        }
    }

    /**
     * Traces with the survey's title as the label, then opens the link taken from the menu model.
     */
    private fun onSurveyClick(link: String) {
        postTrace(
            TraceModel(
                GaTag()
                    .dt("메이커 탭")
                    .dl("/web/mywadiz/maker")
                    .ec("마이페이지_메이커탭")
                    .ea("클릭")
                    .el(stringResource.surveyTitle())
            )
        )
        openUrl(link)
    }

    private fun onMakerCenterClick(link: String) {
        // Traced as a click before the navigation event is sent.
        sendMakerEvent(MakerEventType.MAKER_CENTER, true)
        moveToContent(link)
    }

    private fun onKakaoChannelClick(link: String) {
        moveToContent(link)
        postTrace(
            TraceModelEvent.eventMyWadizMakerEvent(
                MakerEventType.MAKER_KAKAO_CHANNEL,
                isClick = true
            )
        )
    }

    /**
     * Copies the new values into the login model already in the list instead of replacing the
     * item. The list instance stays the same and only observers of those LiveData fields update.
     * makerPages is copied only on refresh. Nothing happens when the list has no login model.
     */
    private fun updateLoginModel(newLoginModel: MyWadizMakerLoginModel, isRefresh: Boolean = false) {
        val makerLoginState = _initDataLiveData.value?.find {
            it is MyWadizMakerLoginModel
        } as? MyWadizMakerLoginModel

        makerLoginState?.run {
            makerPage.postValue(newLoginModel.makerPage.value)
            isError.postValue(newLoginModel.isError.value)
            if (isRefresh) {
                makerPages.postValue(newLoginModel.makerPages.value)
            }
        }
    }

    /**
     * Builds the list head for each error state. SUCCESS and PROFILE_ERROR both give profile,
     * project states and dashboard cards; PROFILE_ERROR is the only branch that passes true to
     * createLoginModel. DASHBOARD_ERROR swaps the dashboard for an error card whose retry is
     * refreshMakerErrorData. PROFILE_DASHBOARD_ERROR gives a single placeholder and no profile.
     * ALL_ERROR shows the server error and keeps only the profile.
     */
    private fun getHeaderItemList(
        errorState: MakerErrorState,
        makerApiData: MakerApiData
    ): List<BaseMakerCardType> = when (errorState) {
        MakerErrorState.PROFILE_ERROR -> {
            val profileModel = makerUseCase.createLoginModel(makerApiData.profile, ::refreshProfile, true)
            // A null project part leaves out its cards through orEmpty rather than failing.
            val makerProjectList = makerApiData.makerProject?.makerProjectStateList
            val dashboardModel = makerUseCase.cardsWithoutCheerIndicator(makerApiData.dashboard)
            listOf(profileModel) + makerProjectList.orEmpty() + dashboardModel.orEmpty()
        }
        MakerErrorState.DASHBOARD_ERROR -> {
            val profileModel = makerUseCase.createLoginModel(makerApiData.profile, ::refreshProfile, false)
            val makerProjectList = makerApiData.makerProject?.makerProjectStateList
            val errorCard = MyWadizErrorCard(
                MyWadizMakerViewType.T_MAKER_ERROR_CARD.diffId,
                ::refreshMakerErrorData
            )
            listOf(profileModel) + makerProjectList.orEmpty() + listOf(errorCard).orEmpty()
        }
        MakerErrorState.PROFILE_DASHBOARD_ERROR -> {
            //place holder set
            listOf(
                MakerModel(MyWadizMakerViewType.T_MAKER_ERROR.diffId, MyWadizMakerViewType.T_MAKER_ERROR)
            )
        }
        MakerErrorState.ALL_ERROR -> {
            val profileModel = makerUseCase.createLoginModel(makerApiData.profile, ::refreshProfile, false)
            // The server error surface is triggered while the list is still being built; the
            // profile card is still returned.
            showError("503")
            listOf(profileModel)
        }
        MakerErrorState.SUCCESS -> {
            val profileModel = makerUseCase.createLoginModel(makerApiData.profile, ::refreshProfile, false)
            val makerProjectList = makerApiData.makerProject?.makerProjectStateList
            val dashboardModel = makerUseCase.cardsWithoutCheerIndicator(makerApiData.dashboard)
            listOf(profileModel) + makerProjectList.orEmpty() + dashboardModel.orEmpty()
        }
    }

    /**
     * Reloads the head and keeps the rest. Everything from the first T_MAKER_MODEL card onward is
     * reused behind the new head. For example, [profile, error card, maker model, menu…] becomes
     * the new head followed by [maker model, menu…]. If no such card exists, startIndex stays 0
     * and the whole old list follows the new head.
     */
    fun refreshMakerErrorData() {
        viewModelScope.launch {
            //로그인 풀린 경우 처리 안함
            if (!dataManager.loadIsLogIn()) return@launch

            startLoading()

            // The fetch suspends between startLoading and stopLoading, so the loading state covers
            // the network call.
            val (makerApiData, errorState) = makerUseCase.refreshMaker()
            val headItem = getHeaderItemList(errorState, makerApiData)
            // The old list is read after the fetch, so any change made to it while the fetch ran
            // is kept in the tail.
            val bodyItem = _initDataLiveData.value ?: emptyList()
            var startIndex = 0
            for (index in bodyItem.indices) {
                if (bodyItem[index].viewTypeEnum == MyWadizMakerViewType.T_MAKER_MODEL) {
                    startIndex = index
                    break
                }
            }

            // Posted, not assigned, so the new list reaches observers on a later main-thread pass.
            _initDataLiveData.postValue(
                ArrayList<BaseMakerCardType>().apply {
                    addAll(headItem)
                    addAll(bodyItem.subList(startIndex, bodyItem.size))
                }
            )

            //맨 위로 scroll 하는 경우
            postEmptyStringEvent("EVENT_SCROLL_UP")
            stopLoading()
        }
    }

    /**
     * Fetches once and builds the full list in order: error-dependent head, the project model from
     * makeProject, then the menu from the banner and contact-us data.
     */
    private suspend fun getItemList(): List<BaseMakerCardType> {
        val nonMakerPageAndNonProfileModel = ArrayList<BaseMakerCardType>()
        val (makerApiData, errorState) = makerUseCase.getData()

        val makerPaeModelwithProfile = getHeaderItemList(errorState, makerApiData)

        // makeProject is a different field from the makerProject used for the head.
        val projectSlice = makerUseCase.toMakerModel(makerApiData.makeProject)

        val menuItemList: List<BaseMakerCardType> = getMenuItemList(
            makerApiData.banner,
            makerApiData.dashboard?.contactUs
        )

        with(nonMakerPageAndNonProfileModel) {
            addAll(makerPaeModelwithProfile)
            add(projectSlice)
            addAll(menuItemList)
        }

        return nonMakerPageAndNonProfileModel
    }

    /**
     * Builds the fixed menu in display order, with transparent decoration rows as separators. The
     * banner and the separator after it appear only when a banner exists. The supporter inquiry
     * badge is contactUsQty parsed as an Int and formatted by formatCount. It is null when
     * contactUs or the quantity is missing.
     */
    private fun getMenuItemList(
        bannerList: MakerBannerModel?,
        contactUsCount: MyWadizContactUs?
    ): List<BaseMakerCardType> = ArrayList<BaseMakerCardType>().apply {
        val transparentDecorationType = MyWadizMakerViewType.T_TRANSPARENT_DECORATION

        // Its link starts as the general-tab guide link; updateDisplayItemByTabPosition may
        // replace it after loadData.
        add(
            MakerSubMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.openingGuideTitle(),
                leftIcon = R.drawable.ic_co_ai_markoi_icon,
                link = "https://help.crowdsite.example/ko/collections/523298-3-%ED%8E%80%EB%94%A9-%ED%94%84%EB%A1%9C%EC%A0%9D%ED%8A%B8-%EA%B0%9C%EC%84%A4%EB%B0%A9%EB%B2%95%EC%9D%B4-%EA%B6%81%EA%B8%88%ED%95%98%EB%8B%A4%EB%A9%B4"
            )
        )
        add(MakerModel(transparentDecorationType.diffId, transparentDecorationType))
        // This item's title is what findSingleTitleMenu matches to hide it outside tab 0.
        add(
            MakerSingleTitleMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SINGLE_TITLE_MENU.diffId,
                menuTitle = stringResource.supporterInquiryTitle(),
                description = stringResource.supporterInquiryDescription(),
                leftIcon = R.drawable.ic_mymarkoi_setting_chevron_right_24,
                link = "/web/board/personalMessage/inbox".substLoginUrl(dataManager.loadIsLogIn()),
                badge = contactUsCount?.contactUsQty?.let { it.toIntOrNull().formatCount() },
                actionEvent = TraceModelEvent.eventMyWadizMakerEvent(
                    MakerEventType.SUPPORTER_INQUIRY,
                    isClick = true
                )
            )
        )
        add(MakerModel(transparentDecorationType.diffId, transparentDecorationType))
        if (bannerList != null) {
            add(bannerList)
            add(MakerModel(transparentDecorationType.diffId, transparentDecorationType))
        }
        add(
            MakerTitleModel(
                id = MyWadizMakerViewType.T_BLACK_TITLE.diffId,
                title = stringResource.makerSupportTitle()
            )
        )
        // Items built with an action run that method reference with their link on click; items
        // with an actionEvent carry a ready trace model instead.
        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_MENU.diffId,
                title = stringResource.makerCenterTitle(),
                leftIcon = R.drawable.ic_mypage_im_maker_29,
                link = "https://makercenter.crowdsite.example",
                action = ::onMakerCenterClick
            )
        )
        add(
            MakerSubMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.partnerZoneTitle(),
                leftIcon = R.drawable.ic_mypage_side,
                link = "https://www.partnerzone.crowdsite.example",
                badge = ObservableField(stringResource.partnerZoneBadge()),
                badgeColor = "#00b2b2".parseColor(),
                actionEvent = TraceModelEvent.eventMyWadizMakerEvent(
                    MakerEventType.CONTENTS_BANNER,
                    isClick = true
                )
            )
        )
        add(
            MakerSubMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.schoolTitle(),
                leftIcon = R.drawable.ic_mypage_school,
                link = "/web/school/main",
                badge = ObservableField(stringResource.schoolBadge()),
                badgeColor = "#00b2b2".parseColor(),
                actionEvent = TraceModelEvent.eventMyWadizMakerEvent(
                    MakerEventType.WADIZ_SCHOOL,
                    isClick = true
                )
            )
        )
        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.kakaoChannelTitle(),
                leftIcon = R.drawable.ic_mypage_openchat,
                link = "https://pf.kakao.com/_KAKAO_CHANNEL_ID",
                action = ::onKakaoChannelClick
            )
        )
        add(
            MakerSubMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.aiAdvisorTitle(),
                leftIcon = R.drawable.ic_mypage_aicon,
                link = "/web/project/registration?type=aiAdvisorModalOpen",
                badge = ObservableField(stringResource.aiAdvisorBadge()),
                badgeColor = "#00b2b2".parseColor(),
                actionEvent = TraceModelEvent.eventMyWadizMakerEvent(
                    MakerEventType.MAKER_AI_ADVISOR,
                    isClick = true
                )
            )
        )
        add(
            MakerSubMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.makerAcademyTitle(),
                leftIcon = R.drawable.ic_mypage_schoolon,
                link = "/link/video_for_maker",
                badge = ObservableField(stringResource.makerAcademyBadge()),
                actionEvent = TraceModelEvent.eventMyWadizMakerEvent(
                    MakerEventType.MAKER_ACADEMY,
                    isClick = true
                )
            )
        )
        // The link here is passed to onQrCodeClick but not used there.
        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.qrCodeTitle(),
                leftIcon = R.drawable.ic_mypage_fm_qrcode24,
                link = "/web/mywadiz/maker/qrcodemaker/preview",
                action = ::onQrCodeClick
            )
        )
        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_SUB_MENU.diffId,
                title = stringResource.surveyTitle(),
                leftIcon = R.drawable.ic_mypage_im_wrt_29,
                link = "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link",
                action = ::onSurveyClick
            )
        )
        add(MakerModel(transparentDecorationType.diffId, transparentDecorationType))

        add(
            MakerTitleModel(
                id = MyWadizMakerViewType.T_BLACK_TITLE.diffId,
                title = stringResource.accountSectionTitle()
            )
        )

        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_MENU.diffId,
                title = stringResource.contactTitle(),
                leftIcon = R.drawable.ic_mypage_contact_26,
                link = "/web/chat/contact",
                action = ::moveToContent,
            )
        )

        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_MENU.diffId,
                title = stringResource.makerCenterMenuTitle(),
                leftIcon = R.drawable.ic_co_ai_markoi_icon,
                link = "https://makercenter.crowdsite.example/menu/25",
                action = ::moveToContent,
            )
        )

        add(MakerModel(transparentDecorationType.diffId, transparentDecorationType))

        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_MENU.diffId,
                title = stringResource.makerCenterTermsTitle(),
                leftIcon = R.drawable.ic_mypage_im_terms_28,
                link = "https://makercenter.crowdsite.example/menu/17",
                action = ::moveToContent,
            )
        )

        add(
            MakerMenuModel(
                viewTypeId = MyWadizMakerViewType.T_MENU.diffId,
                title = stringResource.accountInfoTitle(),
                leftIcon = R.drawable.ic_mypage_im_my_29,
                link = "/web/waccount/wAccountUpdateBasicInfoIntro".substLoginUrl(dataManager.isLogin),
                action = ::moveToContent,
            )
        )

        // The logout row shows the login mode read at build time; it changes only when the list is
        // rebuilt.
        val loginModeModel = MakerLogoutModel(
            id = MyWadizMakerViewType.T_MAKER_LOGOUT.diffId,
            title = ObservableField(dataManager.getLoginMode()),
        )

        add(loginModeModel)
    }

    /**
     * Posts new pages into the existing login model's makerPages. The list itself does not change,
     * and nothing happens without a login model.
     */
    fun updateMakerPages(makerPages: List<MakerPage>) {
        viewModelScope.launch {
            val makerLoginState = _initDataLiveData.value?.find {
                it is MyWadizMakerLoginModel
            } as? MyWadizMakerLoginModel

            makerLoginState?.makerPages?.postValue(makerPages)
        }
    }

    /**
     * Replaces the dashboard cards in place. It returns early when logged out or when a refresh is
     * already running. The flag stays set for at least two seconds, while the new cards or a
     * single retry error card replace those between the cheer indicator or error card and the
     * first T_MAKER_MODEL card. A failed fetch also shows a toast.
     */
    fun refreshDashboard(isUserClickEvent: Boolean = false) {
        viewModelScope.launch {
            if (!dataManager.loadIsLogIn() || _showMakerAiAdvisorTooltip.value) {
                return@launch
            }

            if (isUserClickEvent) {
                // Only a user-started refresh scrolls the list to the dashboard.
                postEmptyStringEvent("EVENT_SCROLL_DASHBOARD")
            }

            // The start time is taken before the fetch, so the minimum wait counts the network
            // time. A 500 ms fetch leaves about 1500 ms of waiting.
            val startTime = System.currentTimeMillis()
            // Setting the flag before the suspending fetch is what blocks a second refresh from
            // starting meanwhile.
            _showMakerAiAdvisorTooltip.value = true

            val refreshedDashboard = makerUseCase.refreshDashBoard()
            // A null result means the refresh failed. The error card's retry calls
            // refreshDashboard again with the default flag, so it does not scroll.
            val dashboardModel = refreshedDashboard
                ?: listOf(
                    MyWadizErrorCard(
                        MyWadizMakerViewType.T_MAKER_ERROR_CARD.diffId,
                        { refreshDashboard() }
                    )
                )

            // The list is captured here before the wait, and the splice below is built from this
            // copy.
            val currentList = _initDataLiveData.value ?: emptyList()

            var firstIndex = 0
            var endIndex = 0
            // Scans up to the first T_MAKER_MODEL. firstIndex ends on the last cheer indicator or
            // error card before it. For example, in [profile 0, project 1, cheer 2, card 3, card
            // 4, maker model 5, …], firstIndex is 2 and endIndex is 5.
            for (index in currentList.indices) {
                val baseMainCardType = currentList[index]
                if (baseMainCardType.viewTypeEnum == MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR || baseMainCardType.viewTypeEnum == MyWadizMakerViewType.T_MAKER_ERROR_CARD) {
                    firstIndex = index
                }

                if (baseMainCardType.viewTypeEnum == MyWadizMakerViewType.T_MAKER_MODEL) {
                    endIndex = index
                    break
                }
            }

            // 로딩 표시가 최소 2초간 유지되도록 남은 시간만큼 대기
            delay(TimeUtil.getRemainingDelay(startTime, 2000))

            _showMakerAiAdvisorTooltip.value = false

            val newReplaceableList = ArrayList<BaseMakerCardType>()
            // Keeping [0, firstIndex) and [endIndex, size) drops the old dashboard. In the
            // example, [profile, project] + new cards + [maker model, …].
            newReplaceableList.addAll(currentList.subList(0, firstIndex))
            newReplaceableList.addAll(dashboardModel)
            newReplaceableList.addAll(currentList.subList(endIndex, currentList.size))

            _initDataLiveData.postValue(newReplaceableList)
            // Runs after the post, the same step loadData takes after building its list.
            MyWadizMakerViewModelAA(this@MyWadizMakerViewModel).run()

            // The toast uses the raw result, so a successful refresh shows nothing even though the
            // list was replaced.
            if (refreshedDashboard == null) {
                showToastResource(R.string.maker_refresh_failed, true)
            }
        }
    }

    /**
     * Re-initialises the product's impression trace for that position, then signals the view by
     * event and by posting the position. A null item skips the trace reset but still sends both
     * signals.
     */
    fun retryProductImpression(position: Int, item: StoreProductCardListModel?) {
        item?.initImpressionTraceModel(position)
        postEmptyStringEvent("EVENT_RETRY_IMPRESSION")
        _retryProductImpression.postValue(position)
    }

    fun showCommentBottomDialog(dialog: BaseMakerCardType.ButtonActionDialog, item: MyWadizMakerCardModel) {
        // The dialog and the campaign id travel together as one pair in the event's value.
        trackEvent("SHOW_COMMENT_BOTTOM_DIALOG", dialog to item.productInfo.campaignId)
    }

    /**
     * The button's target depends on login state and tab. Tab 0 also sends a click trace before
     * navigating. Tab 1 navigates without a trace.
     */
    fun onMakeProjectButtonClick(item: MyWadizMakerModel) {
        // linkCode is computed before the tab-2 branch and is also used there as the value of the
        // terms-check event.
        val linkCode = item.getButtonLink(dataManager.loadIsLogIn(), selectedTabPosition.get())

        // On tab 2 nothing navigates here. Logged-out users get the int event 16711684, and logged-in users
        // get the terms-check event carrying linkCode.
        if (selectedTabPosition.get() == 2) {
            if (!dataManager.loadIsLogIn()) {
                postEmptyIntEvent(16711684)
            } else {
                trackEvent("EVENT_CHECK_TERMS", linkCode)
            }
        } else {
            if (selectedTabPosition.get() == 0) {
                sendMakerEvent(MakerEventType.MAKE_PROJECT_BTN, true)
            }

            moveToContent(linkCode)
        }
    }

    /**
     * Fetches only the profile and copies it into the existing login model, including makerPages.
     */
    fun refreshProfile() {
        viewModelScope.launch {
            if (!dataManager.loadIsLogIn()) return@launch
            val makerProfileState = makerUseCase.refreshProfile()
            updateLoginModel(makerProfileState, true)
        }
    }


    /**
     * Compares the stored access date text with today's. The first call of a day gives true and
     * stores today, so later calls that day give false. For example, stored "yesterday" and
     * current "today" give true and save "today".
     */
    fun checkDailyFirstAccess() {
        val currentDate = DateFormatter.getCurrentDateText()
        val accessDate = dataManager.getMyWadizMakerAccessDate()
        _isDailyFirstAccess.value = accessDate != currentDate
        if (accessDate != currentDate) {
            dataManager.setMyWadizMakerAccessDate(currentDate)
        }
    }

    fun setShowCommentDialog(isBefore: Boolean) {
        _showCommentDialog.postValue(isBefore)
    }

    /**
     * Index of the first MyWadizMakerModel in the list, or null when there is none or the list is
     * unset.
     */
    fun getMakerModelPosition(): Int? {
        _initDataLiveData.value?.forEachIndexed { index, item ->
            if (item is MyWadizMakerModel) {
                return index
            }
        }
        return null
    }

    /**
     * Shows the cheer indicator only when all four conditions hold. The first visible item must be
     * one of the dashboard view types. Its Y offset must be below -35. The next item must not be
     * the T_MAKER_MODEL card. The user must be logged in. For example, a project card at Y -40
     * followed by a dashboard card gives true, and Y -30 or a null Y (read as 0) gives false.
     */
    fun updateCheerIndicatorVisibility(firstVisibleItemIndex: Int, cheerIndicatorViewY: Float?) {
        // getOrNull makes an index past the end, including the one after the last item, count as
        // no item.
        val firstItem = _initDataLiveData.value?.getOrNull(firstVisibleItemIndex)
        val nextItem = _initDataLiveData.value?.getOrNull(firstVisibleItemIndex + 1)
        val firstType = firstItem?.viewTypeEnum

        // 대시보드 영역이 일정 이상 위로 스크롤된 경우에만 표시
        _makerProjectCheerIndicatorVisibility.value =
            (firstType == MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR ||
                firstType == MyWadizMakerViewType.T_MAKER_DASHBOARD_TITLE ||
                firstType == MyWadizMakerViewType.T_MAKER_STORE_SUMMARY ||
                firstType == MyWadizMakerViewType.T_MAKER_STORE_PROJECT_CARD ||
                firstType == MyWadizMakerViewType.T_BANNER_TYPE_2 ||
                firstType == MyWadizMakerViewType.T_MAKER_PROJECT_CARD) &&
                (cheerIndicatorViewY ?: 0f) < -35f &&
                nextItem?.viewTypeEnum != MyWadizMakerViewType.T_MAKER_MODEL &&
                dataManager.loadIsLogIn()
    }

    /**
     * Sends both floating-button impression traces only on the move from offset 0 to a positive
     * offset. Offsets 0, 10, 20 send them once at 10. Returning to 0 clears the flag, so the next
     * scroll down sends them again.
     */
    fun onScrollChanged(offsetY: Int) {

        if (offsetY > 0 && !_moveToFloatingScreenEventFlag.value) {
            sendMakerEvent(MakerEventType.MAKER_CENTER_FLOATING, false, "플로팅")
            sendMakerEvent(MakerEventType.MAKE_PROJECT_FLOATING, false, "플로팅")
        }

        _moveToFloatingScreenEventFlag.value = offsetY > 0
    }

    fun sendMakerEvent(
        eventInfo: MakerEventType?,
        isClick: Boolean,
        eventDescription: String? = null,
    ) {
        // A null event type sends nothing.
        eventInfo ?: return

        postTrace(
            TraceModelEvent.eventMyWadizMakerEvent(
                eventInfo,
                eventDescription,
                isClick
            )
        )
    }

    /**
     * Turns the indicator on, then reloads with isSwipeRefresh so loadData turns it off when it
     * finishes. The unread inbox count refreshes in a separate coroutine, alongside the reload.
     */
    fun onSwipeRefresh() {
        swipeRefresh.enabled.set(true)
        loadData(isSwipeRefresh = true)
        viewModelScope.launch {
            inboxUnreadCountUseCase.refreshUnreadCount()
        }
    }

    /**
     * Navigation is sent as a MOVE_TO_CONTENT event for the view to handle; a null url sends
     * nothing.
     */
    fun moveToContent(url: String?) {
        if (url != null) {
            trackEvent("MOVE_TO_CONTENT", url)
        }
    }

    fun onViewAllClick(url: String, title: String) {
        // Navigates by url alone.
        moveToContent(url)
    }

    /**
     * Navigates first, then traces the click with the curation title, its suffix and the tab's
     * location.
     */
    override fun onProductClicked(item: BaseProductDto, position: Int, curationTitle: String?, endFix: String?) {
        moveToContent(item.linkUrl)
        postTrace(
            item.getCurationClickTraceModel(
                position,
                "마이페이지_메이커탭",
                curationTitle,
                endFix,
                "/web/mywadiz/maker"
            )
        )
    }

    /**
     * These getters return the mutable holders themselves, so the view observes the same instances
     * that this class writes to.
     */
    fun getMakerAccountStatus() = _makerAccountStatusLiveData
    fun getCheerIndicatorVisibility() = _makerProjectCheerIndicatorVisibility
    fun getFloatingFlag() = _moveToFloatingScreenEventFlag
    fun getIsDailyFirstAccess() = _isDailyFirstAccess
    fun getDeeplinkLiveData() = deeplinkLiveData
    fun getNarrowDeviceFlag() = _detectedNarrowDeviceFlag
    fun getSelectedTabPosition() = selectedTabPosition
    fun getSelectTabFunction() = selectTabFunction
    fun getRetryProductImpressionLiveData() = _retryProductImpression
    fun getShowCommentDialog() = _showCommentDialog
    fun getShowMakerAiAdvisorTooltip() = _showMakerAiAdvisorTooltip
    fun getMakerPageLiveData() = _initDataLiveData

    /**
     * Tabs 1 and 2 are non-general; every other value, including negatives, counts as the general
     * tab.
     */
    fun isGeneralTab(tabPosition: Int): Boolean = when (tabPosition) {
        1, 2 -> false
        else -> true
    }


    // What the maker tab's bindings read and call (MyWadizMakerBinding9, MakerCardBinding,
    // MyWadizMakerBinding2/6, MyWadizMakerCardBinding, MyWadizMakerProductsBinding,
    // MyPageMakerItemBinding(2), MakerCurationCardBinding, RecentEditCardBinding).

    /** The dashboard's "updated at" time (MM.dd HH:mm), stamped when the list or the dashboard loads. */
    val updateTime = MutableLiveData<String>()
    /**
     * Starts true and is turned off in loadData after the first list is assigned. A failed load
     * leaves it on.
     */
    private val _skeletonVisible = MutableStateFlow(true)
    /**
     * Only openDetail writes it.
     */
    private val detailVisible = ObservableBoolean(false)
    private val selectAllState = MutableLiveData(false)

    /**
     * The title text is the updateTime value.
     */
    fun getTitleText(): LiveData<String> = updateTime
    /** The dashboard card shows for a logged-in maker. */
    fun getVisibleFlag(): ObservableBoolean = _makerAccountStatusLiveData
    /** The dashboard refresh in flight (at least 2 s, see refreshDashboard). */
    fun getLoadingFlow(): StateFlow<Boolean> = _showMakerAiAdvisorTooltip
    fun getMakerCards(): LiveData<List<BaseMakerCardType>> = _initDataLiveData
    /** The skeleton shows until the first list is built. */
    fun getSkeletonVisible(): MutableStateFlow<Boolean> = _skeletonVisible
    /**
     * The same flow as getLoadingFlow, under the name one layout binds to.
     */
    fun getProgressVisible(): MutableStateFlow<Boolean> = _showMakerAiAdvisorTooltip
    /** The floating bar shows once the list has scrolled (onScrollChanged). */
    fun getContentInvisible(): MutableStateFlow<Boolean> = _moveToFloatingScreenEventFlag
    /** The floating buttons show once the dashboard has scrolled off (updateCheerIndicatorVisibility). */
    fun getFabVisible(): MutableStateFlow<Boolean> = _makerProjectCheerIndicatorVisibility
    /** The maker center label beside the floating buttons shows on the first visit of the day. */
    fun getMakerCenterLabelVisible(): MutableStateFlow<Boolean> = _isDailyFirstAccess
    /**
     * Aliases of the tab index and tab lambda for the layouts that use these names.
     */
    fun getSelectedIndex(): ObservableInt = selectedTabPosition
    fun getObservableTabs() = selectTabFunction
    fun getDetailVisible(): ObservableBoolean = detailVisible
    fun isButtonVisible(tabPosition: Int): Boolean = isGeneralTab(tabPosition)
    /** On a narrow device the in-progress card's buttons go without icons. */
    fun getStateFlow(): StateFlow<Boolean> = _detectedNarrowDeviceFlag
    /**
     * Holds only the last value given to setSelectAll, posted asynchronously.
     */
    fun getSelectAllState(): LiveData<Boolean> = selectAllState
    fun setSelectAll(selectAll: Boolean) = selectAllState.postValue(selectAll)

    /** The dashboard card's refresh: closes the detail and refreshes the dashboard. */
    fun openDetail(open: Boolean) {
        detailVisible.set(open)
        // Opening only sets the flag. Closing also calls refreshDashboard, which returns early
        // while a refresh is running.
        if (!open) refreshDashboard()
    }

    /** The floating "make a project" button scrolls the list to the make-project card. */
    fun onMainButtonClick(isClick: Boolean) {
        if (isClick) postEmptyStringEvent("EVENT_SCROLL_MAKE_PROJECT")
    }

    /**
     * Always navigates to the maker-home URL itself, without a corpNo.
     */
    fun openMakerPage() = moveToContent(MakerTabEnum.MAKER_HOME.url)
    fun onLinkClick(link: String?) = moveToContent(link)
    /**
     * A null dialog model shows nothing.
     */
    fun onItemClick(dialogModel: DialogModel?) {
        dialogModel?.let { showDialog(it) }
    }

    /** The encore card's reopen button: the reward registration dialog. */
    fun onViewModelClick() = showRewardRegistrationDialog()
    /**
     * A product card click reuses the impression retry path rather than navigating.
     */
    fun onProductCardClick(position: Int, item: StoreProductCardListModel?) = retryProductImpression(position, item)
    /**
     * Passes the key and the possibly null value straight to trackEvent.
     */
    fun emitEvent(key: String, value: String?) = trackEvent(key, value)
    /**
     * A null model is ignored; otherwise this follows the tab rules of onMakeProjectButtonClick.
     */
    fun onButtonClick(model: MyWadizMakerModel?) {
        model?.let { onMakeProjectButtonClick(it) }
    }

}
