/*
 * Loads and refreshes the data behind a maker tab and turns it into view models. getData fires the
 * banner, profile, writing-state, dashboard and maker-project requests concurrently on the IO
 * dispatcher. It derives one MakerErrorState from their Results and stores the sorted profile list
 * through applyProfile, while refreshMaker, refreshProfile and refreshDashBoard repeat subsets of
 * those requests. The stored page list and displayIndex are shared state: applyProfile replaces
 * the list and resets the index, and changeProfile reads both to pick the next profile. When
 * logged out, the profile and writing-state fetchers return null, while the dashboard fetcher
 * returns default data.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import app.ext.parseColor
import timber.log.Timber
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizMainDataSource
import com.lornera.wadiz.model.mypage.MakerApiData
import com.lornera.wadiz.model.mypage.MakerBannerModel
import com.lornera.wadiz.model.mypage.MakerErrorState
import com.lornera.wadiz.model.mypage.MakerPage
import com.lornera.wadiz.model.mypage.MakerPageState
import com.lornera.wadiz.model.mypage.MyWadizMakerLoginModel
import com.lornera.wadiz.model.mypage.MyWadizMakerModel
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.makerpage.MakerPageDto
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import com.lornera.wadiz.network.dto.mypage.CheerIndicatorCardModel
import com.lornera.wadiz.network.dto.mypage.MakerCardDTO
import com.lornera.wadiz.network.dto.mypage.MakerProjectData
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerDTO
import com.lornera.wadiz.view.main.home.mypage.toMakerPages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MyWadizMakerUseCase(
    private val dataManager: DataManager,
    private val wadizMainDataSource: WadizMainDataSource,
) {

    /**
     * Filled only by applyProfile, with the display maker moved to the front. changeProfile
     * indexes into it with displayIndex, so it can be older than the list changeProfile has just
     * fetched.
     */
    private var makerPages: List<MakerPage>? = null // 프로필 목록
    /**
     * Reset to 0 whenever applyProfile runs; changeProfile advances it by one per call and keeps
     * it within the size of the freshly fetched page list.
     */
    private var displayIndex = 0 // maker profile index
    /**
     * Invoked by getDashboardApi after each logged-in dashboard response, inside runCatching, so
     * an exception it throws turns that dashboard Result into a failure.
     */
    var refreshCallback: (suspend () -> Unit)? = null

    /**
     * What the view model runs once changeProfile has made another maker page the displayed one.
     */
    private var onMakerPageUpdated: (suspend () -> Unit)? = null

    fun setOnMakerPageUpdated(callback: suspend () -> Unit) {
        onMakerPageUpdated = callback
    }

    /**
     * Advances to the next maker profile and returns a login model for it. It refetches the
     * profile list, and a logged-out user (null Result) or a failed request both produce the error
     * model. prevSize falls back to 0 when the model's page list holds no value.
     */
    suspend fun changeProfile(makerPages: List<MakerPage>): MyWadizMakerLoginModel {

        val makerProfileDTOResult = getMakerProfileApi()

        val commonModel = createLoginModel(
            makerProfileDTOResult?.getOrNull(),
            isError = makerProfileDTOResult?.isFailure ?: true
        )


        // prevSize is the size of the list just fetched; currentSize is the size of the list the
        // caller passed in.
        val prevSize = commonModel.makerPages.value?.size ?: 0
        val currentSize = makerPages.size
        val sizeDiff = currentSize - prevSize

        // move to the next profile, compensating for profiles added or removed since the last load
        displayIndex = (++displayIndex - sizeDiff).takeIf { it >= 0 } ?: 0
        // Example: displayIndex 0, caller list of 3, fetched list of 4 gives sizeDiff -1, so the
        // index becomes 1 + 1 = 2, then 2 % 4 = 2. With a fetched list of 2, sizeDiff is 1, giving
        // 0 and 0 % 2 = 0. An empty fetch uses modulus 1, which forces index 0.
        displayIndex %= prevSize.takeIf { it != 0 } ?: 1

        // Reads the use-case's stored list, not the model's, so the pick follows the
        // display-maker-first order applyProfile set. It is null when the index is past its end or
        // no list is stored.
        val maker = this.makerPages?.getOrNull(displayIndex)

        return commonModel.apply {
            // Matched by id so the fresh page object is shown. The local selection is set even if
            // the server call fails; that failure only goes to Timber.Forest::e.
            this.makerPages.value?.find { maker != null && it.id == maker.id }?.let {
                // Inside apply, this.makerPages is the new model's LiveData. When maker is null or
                // its id is absent from the fetched list, nothing runs and the model keeps the
                // server's display maker.
                runCatching {
                    // Tells the server which page is displayed, then lets the view model react;
                    // both run before makerPage is set.
                    dataManager.displayMakerPageCoroutine(it.id)
                    onMakerPageUpdated?.invoke()
                }.onFailure(Timber.Forest::e)
                makerPage.value = it
            }
        }

    }

    /**
     * Picks one banner from the MY3 slot and wraps it with a GA click trace. An empty ad list, a
     * failed request or a mapping exception all give null, and exceptions are logged.
     */
    private suspend fun getBannerApi(): MakerBannerModel? = withContext(Dispatchers.IO) {
        runCatching {
            wadizMainDataSource.getBanner("MY3")
                .data.displayAds.randomOrNull() // one of the banners, picked at random
                ?.let { model ->
                    val header = model.content.copy?.main
                    val body = model.content.copy?.sub
                    val imageUrl = model.url
                    val landingUrl = model.content.link.url
                    // The trace uses the landing URL as both label and promotion content id, and
                    // joins header and body with a space as the content name.
                    val traceModel = GaTag()
                        .dt("마이샘플_메이커탭")
                        .dl("/web/mysample/maker")
                        .ec("마이샘플_메이커탭_MY3")
                        .ea("클릭")
                        .label(landingUrl)
                        .promotion("click")
                        .promotionAreaName("MY3")
                        .promotionContentId(landingUrl)
                        .promotionContentName("$header $body")
                        .toTraceModel()

                    MakerBannerModel(
                        id = model.seq,
                        type = model.type,
                        header = ObservableField(header),
                        imageUrl = ObservableField(imageUrl),
                        landingUrl = ObservableField(landingUrl),
                        body = ObservableField(body),
                        textColor = ObservableField(model.content.color.parseColor()),
                        visibility = ObservableBoolean(true),
                        showCpsLabel = false,
                        traceAnalyticsModels = arrayOf(traceModel)
                    )
                }
        }.onFailure(Timber.Forest::e).getOrNull()
    }

    /**
     * Logged-out users get MakerCardDTO.defaultData as a success without a request. Otherwise the
     * dashboard is fetched, refreshCallback runs, and the data field is returned, with any failure
     * logged.
     */
    private suspend fun getDashboardApi(): Result<MakerCardDTO> =
        withContext(Dispatchers.IO) {
            if (dataManager.loadIsLogIn().not()) {
                return@withContext Result.success(MakerCardDTO.defaultData)
            }
            runCatching {
                dataManager.getMakerDashboard().apply {
                    refreshCallback?.invoke()
                }
                    .data
            }.onFailure(Timber.Forest::e)

        }

    /**
     * The maker summary is fetched in both login states; only a logged-in user also gets the store
     * projects fetched alongside it.
     */
    private suspend fun getMakeProjectApi(): Result<MyWadizMakerDTO> =
        withContext(Dispatchers.IO) {
            if (dataManager.loadIsLogIn().not()) {

                // A failed request is logged before mapping, so a failure while reading data is
                // not logged here.
                return@withContext runCatching {
                    dataManager.getMyWadizMakerCoroutine()
                }
                    .onFailure(Timber.Forest::e)
                    .mapCatching { it.data }
            }
            // Both requests start before either is awaited, so they run concurrently on the IO
            // dispatcher.
            val makerData = async {
                runCatching {
                    dataManager.getMyWadizMakerCoroutine()
                }
            }
            // A failed projects request becomes null rather than failing the whole Result.
            val myProjects = async {
                runCatching {
                    dataManager.getMyMakeProjectsCoroutine()
                }.getOrNull()
            }

            val makerDataResult = makerData.await()
            val storeProjects = myProjects.await()
            // Only the summary request decides success. The projects list is attached to its data
            // object, which is changed in place.
            makerDataResult.mapCatching { response ->
                response.data.apply {
                    this.myProjects = storeProjects
                }
            }
        }

    /**
     * Three outcomes: null when logged out, a logged failure, or the page DTO, which may itself be
     * null.
     */
    private suspend fun getMakerProfileApi(): Result<MakerPageDto?>? = withContext(Dispatchers.IO) {
        if (dataManager.loadIsLogIn().not()) {
            return@withContext null
        }

        runCatching {
            dataManager.makerPagesCoroutine()
        }
            .mapCatching { it.data }
            .onFailure(Timber.Forest::e)
    }


    /**
     * Same three outcomes as the profile fetch, here for the project writing state.
     */
    private suspend fun getMakerProjectApi(): Result<MakerProjectData>? =
        withContext(Dispatchers.IO) {
            if (dataManager.loadIsLogIn().not()) {
                return@withContext null
            }
            runCatching {
                dataManager.getMakerProjectWritingState()
            }
                .mapCatching { it.data }
                .onFailure(Timber.Forest::e)
        }

    /**
     * Changes the passed DTO: when logged in and it has no in-progress project card, the first
     * cheer indicator card is marked accordingly. Returns the card list, or null for a null DTO.
     */
    fun cardsWithoutCheerIndicator(makerCardItems: MakerCardDTO?): List<BaseMakerCardType>? {
        return makerCardItems?.also { card ->
            if (dataManager.loadIsLogIn() && card.hasInProgressProjectCard().not()) {
                card.cards.filterIsInstance<CheerIndicatorCardModel>()
                    .firstOrNull()
                    ?.hasInProgressProjectCard = false
            }
        }?.cards
    }

    /**
     * Five requests run concurrently. Awaiting the same Deferred again returns its stored result,
     * so each request is made once.
     */
    suspend fun getData(): Pair<MakerApiData, MakerErrorState> = withContext(Dispatchers.IO) {

        val bannerApi = async { getBannerApi() }
        val profileApi = async { getMakerProfileApi() }
        val makerProjectApi = async { getMakerProjectApi() }
        val dashboardApi = async { getDashboardApi() }
        val makeProjectApi = async { getMakeProjectApi() }

        // Computed before the banner and writing-state results are awaited; neither affects the
        // error state.
        val makerErrorState = calculateMakerErrorState(
            makerProfile = profileApi.await(),
            makerCardItems = dashboardApi.await(),
            makeProject = makeProjectApi.await()
        )

        // Replaces the stored page list and resets displayIndex, so the next changeProfile starts
        // from index 0 of the new order.
        applyProfile(profileApi.await())

        MakerApiData(
            bannerModel = bannerApi.await(),
            makerProfile = profileApi.await()?.getOrNull(),
            makerProject = makerProjectApi.await()?.getOrNull(),
            makerCardItems = dashboardApi.await().getOrNull(),
            makeProject = makeProjectApi.await().getOrNull()
        ) to makerErrorState
    }

    /**
     * A null Result or a failure passes null makers into toMakerPages.
     */
    private fun applyProfile(profileResult: Result<MakerPageDto?>?) {
        val makers = profileResult?.getOrNull()?.makers
        makerPages = sortDisplayMakerFirst(makers.toMakerPages())
    }

    /**
     * Moves the first page flagged as display maker to the front; nothing moves when it is already
     * first or none is flagged. Example: [A, B*, C] becomes [B, A, C]. Works on a copy and resets
     * displayIndex as a side effect.
     */
    private fun sortDisplayMakerFirst(makerPages: List<MakerPage>): List<MakerPage> {
        return makerPages
            .toMutableList()
            .also { list ->
                list.indexOfFirst { it.isDisplayMaker.get() }
                    .takeIf { it > 0 }
                    ?.let { index ->
                        list.add(0, list.removeAt(index))
                    }
            }
            .also {
                displayIndex = 0
            }
    }

    /**
     * Checks in priority order: a failed maker-project request outranks everything, then profile
     * and dashboard failing together, then each alone. A null profile Result (logged out) counts
     * as no error, and a null makeProject never yields ALL_ERROR.
     */
    private fun calculateMakerErrorState(
        makerProfile: Result<MakerPageDto?>?,
        makerCardItems: Result<MakerCardDTO>,
        makeProject: Result<MyWadizMakerDTO>?,
    ): MakerErrorState {
        return when {
            makeProject?.isFailure == true -> MakerErrorState.ALL_ERROR
            makerProfile?.isFailure == true && makerCardItems.isFailure -> MakerErrorState.PROFILE_DASHBOARD_ERROR
            makerProfile?.isFailure == true -> MakerErrorState.PROFILE_ERROR
            makerCardItems.isFailure -> MakerErrorState.DASHBOARD_ERROR
            else -> MakerErrorState.SUCCESS
        }
    }


    fun createLoginModel(
        makerPageDto: MakerPageDto?,
        callBack: (() -> Unit)? = null,
        isError: Boolean = false
    ): MyWadizMakerLoginModel {
        // The error model carries only the flag and the callback; its page fields keep the model's
        // defaults.
        return if (isError) {
            MyWadizMakerLoginModel(
                diffId = MyWadizMakerViewType.T_MAKER_LOGIN.diffId,
                isError = MutableLiveData(true),
                callBack = callBack,
                makerNewsBannerMessage = null
            )
        } else {
            // Without a DTO, or without a display maker in it, a default MakerPage() becomes the
            // displayed page.
            val displayMaker = makerPageDto?.displayMaker ?: MakerPage()
            MyWadizMakerLoginModel(
                diffId = MyWadizMakerViewType.T_MAKER_LOGIN.diffId,
                makerPage = MutableLiveData(displayMaker),
                makerPages = MutableLiveData(
                    makerPageDto?.makers?.toMakerPages().orEmpty()
                ),
                isError = MutableLiveData(false),
                callBack = callBack,
                makerNewsBannerMessage = makerPageDto?.makerNewsBannerMessage.takeIf {
                    // The news message is kept only when it is non-empty and the displayed maker's
                    // status is not None; otherwise it is null.
                    !it.isNullOrEmpty() && displayMaker.state.status != MakerPageState.None
                }
            )

        }
    }

    /**
     * Null DTO fields pass through as null. mySellingCnt counts fundings and mySellingBadge counts
     * equities, both defaulting to 0.
     */
    fun toMakerModel(data: MyWadizMakerDTO?): MyWadizMakerModel =
        MyWadizMakerModel(
            diffId = MyWadizMakerViewType.T_MAKER_MODEL.diffId,
            fundingItems = data?.fundingItems,
            investItems = data?.investItems,
            startupItems = data?.startupItems,
            mySellingCnt = data?.fundings?.count ?: 0,
            mySellingBadge = data?.equities?.count ?: 0,
            myStore = data?.myProjects?.makeMakerStoreItemModel()
        )


    /**
     * getOrThrow inside runCatching turns a failed fetch into null. A logged-out user gets the
     * default cards, and refreshCallback is also triggered through getDashboardApi.
     */
    suspend fun refreshDashBoard(): List<BaseMakerCardType>? {
        val dashboardReusult = getDashboardApi()
        return runCatching {
            cardsWithoutCheerIndicator(dashboardReusult.getOrThrow())
        }.getOrNull()

    }

    /**
     * Stores the fetched list and resets displayIndex even when the fetch failed or the user is
     * logged out. Because isError is left at false, those cases yield a non-error model built from
     * a null DTO.
     */
    suspend fun refreshProfile(): MyWadizMakerLoginModel {
        val makerProfileDTOResult = getMakerProfileApi()
        applyProfile(makerProfileDTOResult)
        return createLoginModel(
            makerProfileDTOResult?.getOrNull(),
        )
    }


    /**
     * A lighter reload of profile, writing state and dashboard only. Banner and maker project stay
     * null, so ALL_ERROR cannot occur. applyProfile is not called, so the stored page list and
     * displayIndex are unchanged.
     */
    suspend fun refreshMaker(): Pair<MakerApiData, MakerErrorState> = withContext(Dispatchers.IO) {

        val profileApi = async { getMakerProfileApi() }
        val makerProjectApi = async { getMakerProjectApi() }
        val dashboardApi = async { getDashboardApi() }

        val makerErrorState = calculateMakerErrorState(
            makerProfile = profileApi.await(),
            makerCardItems = dashboardApi.await(),
            makeProject = null
        )

        MakerApiData(
            bannerModel = null,
            makerProfile = profileApi.await()?.getOrNull(),
            makerProject = makerProjectApi.await()?.getOrNull(),
            makerCardItems = dashboardApi.await().getOrNull(),
            makeProject = null
        ) to makerErrorState


    }

}
