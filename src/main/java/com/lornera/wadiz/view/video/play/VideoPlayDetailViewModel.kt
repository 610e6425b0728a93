/*
 * Builds the state behind a video detail screen: a list of up to two cards, a flag for whether the
 * player is playing, and a controller-visibility flag that clears itself after a pause. On
 * creation it reads the video item, id and type from the saved state, fetches the product card and
 * the recommendation card concurrently, and publishes both together once they finish. The playing
 * flag is derived from the shared player state holder, while showController sets visibility and
 * restarts the hide timer. Wish and notification clicks run their use cases in viewModelScope and
 * turn the results into toasts, tracking events or a login event.
 */
package com.lornera.wadiz.view.video.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.entity.RecentlyViewedEntity
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.related.RelatedDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizStoreServiceDataSource
import com.lornera.wadiz.data.repository.SearchProductRepository
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.store.RequestStoreProductDto
import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel
import com.lornera.wadiz.network.dto.video.VideoDetailCardModel
import com.lornera.wadiz.network.dto.video.VideoDetailRecommendCardModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import home.usecase.HomeRecentUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import video.PlayerStateHolder
import video.PlayerState
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import app.ui.base.UiEvents

class VideoPlayDetailViewModel(
    private val liveEventInterface: UiEvents,
    val stateHandle: SavedStateHandle,
    private val searchProductRepository: SearchProductRepository,
    private val relatedDataSource: RelatedDataSource,
    private val youtubePlayerState: PlayerStateHolder,
    private val storeDataSource: WadizStoreServiceDataSource,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
    val dataManager: DataManager,
    private val clickWishUseCase: ClickWishUseCase,
    val getPersonalItemUseCase: GetPersonalItemUseCase,
    private val clickFundingSoonNotificationUseCase: FundingSoonNotiUseCase,
) : BaseRxViewModel(), UiEvents by liveEventInterface {

    companion object {}

    private var hideControllerJob: Job? = null


    private val cards = MutableStateFlow<List<BaseVideoDetailCardModel>>(emptyList())
    /**
     * Started eagerly with false, so collectors have a value before the player's LiveData emits;
     * every state other than PLAYING, paused included, maps to false.
     */
    val playerStateFlow: StateFlow<Boolean> = youtubePlayerState.playerState.asFlow().map { it == PlayerState.PLAYING }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val recentUseCase = recentUseCaseBuilder.build(
        clickCallback = this::onRecentUpdate
    )

    val itemData: LiveData<VideoYoutubeDataResponse> = stateHandle.getLiveData("item")

    private val controllerVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    init {
        youtubePlayerState.isVisible = true
        viewModelScope.launch {
            val item = stateHandle.get<VideoYoutubeDataResponse>("item")
            // An explicit "id" argument, stored as a string and parsed here, takes precedence over
            // the item's first project; "type" follows the same order.
            val id = stateHandle.get<String>("id")?.toLong() ?: item?.firstProject?.id
            val type = stateHandle.get<String>("type") ?: item?.firstProject?.type
            // Positions 0 and 1 fix the card order; both requests run at once, so the wait is that
            // of the slower one.
            val productDeferred = async { getProduct(id, type, item, 0) }
            val relatedProductsDeferred = async { getRelatedProducts(id, type, 1) }

            val firstCard = productDeferred.await()
            val secondCard = relatedProductsDeferred.await()
            // listOfNotNull drops the recommendation card when getRelatedProducts returns null;
            // getProduct always yields a card, so the list ends with one or two entries.
            cards.value = listOfNotNull(firstCard, secondCard)
        }
        // Started here so the controller hides five seconds after the screen opens even if the
        // user never touches it.
        startHideControllerJob()
    }

    /**
     * Always returns a card: its product is null only when neither the lookup nor the item's
     * projects supply one, and its title is the item's title.
     */
    private suspend fun getProduct(
        id: Long?,
        type: String?,
        item: VideoYoutubeDataResponse?,
        position: Int,
    ) = VideoDetailCardModel(
        position,
        if (id == null || type == null) {
            // Without both id and type no repository lookup is attempted.
            item?.projects?.firstOrNull()?.asProductDto()
        } else {
            // Falls back to the video's first project when the lookup fails or finds nothing
            runCatching {
                searchProductRepository.getProductThrowException(id, type)
                    ?: item?.projects?.firstOrNull()?.asProductDto()
            }.getOrElse { item?.projects?.firstOrNull()?.asProductDto() }
        },
        item?.title
    )

    private suspend fun getRelatedProducts(
        id: Long?,
        type: String?,
        position: Int,
    ): VideoDetailRecommendCardModel? {
        // A missing id or type yields no card rather than a fallback list.
        if (id == null || type == null) return null
        return try {
            val projects = relatedDataSource.getRelated(id, type).data
            if (!projects.isNullOrEmpty()) {
                VideoDetailRecommendCardModel(position, projects, "같이 보면 좋은 프로젝트")
            } else {
                // No related projects: show recently viewed ones, or the store's best sellers if there are none
                var title = "최근 본 프로젝트"
                // takeIf turns an empty recent list into null so the elvis branch runs; title is
                // reassigned only there, so an empty recent list gives the store title with
                // products from a request built from fixed values.
                val recommendedProducts =
                    recentUseCase.getRecent(5).takeIf { it.isNotEmpty() }
                        ?: run {
                            title = "스토어 베스트"
                            val dto = RequestStoreProductDto(null, 0, 5, "popular")
                            storeDataSource.storeProducts(dto).data?.list?.map {
                                it.toStoreDto()
                            }
                        }

                // recommendedProducts can still be null when the store response carries no list;
                // the card is built anyway.
                VideoDetailRecommendCardModel(position, recommendedProducts, title)
            }
        } catch (e: Throwable) {
            // Any failure, including one in the recent or store fallback, yields null, so the
            // screen shows only the product card.
            null
        }
    }

    // Hides the player controller after five seconds without interaction
    private fun startHideControllerJob() {
        // Cancelling first keeps a single timer, so repeated showController calls push the hide
        // back instead of stacking earlier hides.
        hideControllerJob?.cancel()
        hideControllerJob = viewModelScope.launch {
            delay(5000)
            controllerVisible.value = false
        }
    }

    private fun onRecentUpdate(it: RecentlyViewedEntity) {}

    fun showController() {
        controllerVisible.value = true
        startHideControllerJob()
    }

    val youtubeId by lazy {
        // Read once on first access: the item's youtubeId if an item is stored, otherwise the raw
        // "videoId" entry of any type, which may be null.
        stateHandle.get<VideoYoutubeDataResponse>("item")?.run {
            youtubeId
        } ?: stateHandle.get<Any>("videoId")
    }


    /**
     * Exposes the mutable flow only as a read-only StateFlow; it starts empty until the init
     * coroutine finishes.
     */
    fun getCards(): StateFlow<List<BaseVideoDetailCardModel>> {
        return cards
    }

    fun getControllerVisible(): StateFlow<Boolean> {
        return controllerVisible
    }

    fun getYoutubePlayerState(): PlayerStateHolder {
        return youtubePlayerState
    }

    private fun handlePersonalResult(result: UiEvent?) {
        // Each use case result becomes a tracking event or a toast; a null result does nothing.
        when (result) {
            is UiEvent.ShowDialog -> trackEvent(result.event, result.id)
            is UiEvent.ShowToast -> showToastResource(result.resId, true)
            is UiEvent.ShowDialogModel -> trackCode(2, result.dialogModel)
            is UiEvent.ShowCancelDialog -> trackEvent("SHOW_CONSENT_CANCEL_DIALOG", result.consentDialogModel)
            is UiEvent.ShowConsentDialog -> trackEvent("SHOW_CONSENT_DIALOG", result)
            is UiEvent.ShowMobileAuthDialog -> trackEvent("SHOW_MOBILE_AUTH_DIALOG", result)
            null -> Unit
        }
    }

    fun clickWished(
        item: BasePersonalCardInterface,
        title: String,
    ) {
        // The use case runs first; a toast appears only on success with a non-null resource, and
        // the login event is posted afterwards whenever the user is logged out, whatever the
        // result.
        viewModelScope.launch {
            val eventData = PersonalEventData("/web/video/detail", "비디오_상세", title)
            clickWishUseCase.invoke(item, eventData)
                .onSuccess {
                    it?.run {
                        showToastResource(this, true)
                    }
                }
            if (!dataManager.loadIsLogIn()) {
                postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
            }
        }
    }

    fun getClickFundingSoonNotificationUseCase(): FundingSoonNotiUseCase {
        return clickFundingSoonNotificationUseCase
    }


    fun clickFundingSoonNotification(id: Long, title: String) {
        // The login check happens before launching, so a logged-out user gets the login event and
        // the use case still runs.
        if (dataManager.loadIsLogIn().not()) {
            postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
        }
        viewModelScope.launch {
            val eventData = PersonalEventData("/web/video/detail", "비디오_상세", title)

            handlePersonalResult(
                clickFundingSoonNotificationUseCase.clickFundingSoonNotification(id, eventData)
            )
        }
    }

    fun cancelFundingSoonNotification(id: Long?,isOverFee:Boolean = false) {
        // A null id does nothing: no coroutine is started.
        if (id != null) {
            viewModelScope.launch {
                // The over-fee case sends an empty page type, while the path "/web/video/detail"
                // is sent in both cases.
                val type = if(isOverFee) "" else "비디오_상세"
                clickFundingSoonNotificationUseCase.cancelFundingSoonNotification(id,"/web/video/detail",type)
                    ?.run { handlePersonalResult(this) }
            }
        }
    }

    // The names VideoPlayDetailFragment reads this model under.
    val savedState: SavedStateHandle get() = stateHandle
    val personalItemUseCase: GetPersonalItemUseCase get() = getPersonalItemUseCase

    /** Cancels a notification whose consent was asked for (the over-fee case: no page type). */
    fun cancelConsentNotification(id: Long?, isOverFee: Boolean) = cancelFundingSoonNotification(id, isOverFee)
}
