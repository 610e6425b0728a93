/*
 * Backs the benefit home screen by publishing LiveData for the item list, point balance, coupon
 * count and status bar color, and by turning clicks into traced URL navigation. The list starts as
 * placeholder items. loadData then launches two independent coroutines: one replaces the list with
 * the repository result, and the other fills in the coupon and point values. Refresh flags, UI
 * events, link resolution and error display come from the interfaces implemented by delegation.
 * Each click handler ends in trackUrl.
 */
package com.lornera.wadiz.view.benefit

import app.ext.substLoginUrl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheUtils
import com.google.gson.JsonParseException
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.BenefitHomeRepository
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel
import com.lornera.wadiz.network.dto.mypage.MyWadizCouponPointDTO
import com.lornera.wadiz.view.update.UpdateLinkResolver
import com.squareup.moshi.JsonDataException
import app.ui.base.UiEvents
import app.ext.formatInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.platform.ServerErrorState
import app.platform.UpdateChecker
import home.refresh.FlagPresenter

class BenefitHomeViewModel(
    private val dataManager: DataManager,
    private val benefitHomeRepository: BenefitHomeRepository,
    private val liveEventDelegate: UiEvents,
    private val swipeRefreshDelegate: FlagPresenter,
    private val updateInduceDelegate: UpdateLinkResolver,
    private val updateCheckDelegate: UpdateChecker,
    private val serverErrorDelegate: ServerErrorState,
    val stateHandle: SavedStateHandle,
    val cacheUtils: CacheUtils,
) : ViewModel(),
    FlagPresenter by swipeRefreshDelegate,
    UiEvents by liveEventDelegate,
    UpdateLinkResolver by updateInduceDelegate,
    ServerErrorState by serverErrorDelegate {

    /**
     * Holds what dataManager.isLogin returned at construction; the coupon and point URLs use this
     * field, while onBenefitItemClick reads dataManager.isLogin again.
     */
    val loginState = dataManager.isLogin
    val pointBalance = MutableLiveData<String>()
    val couponCount = MutableLiveData<Int>()
    val statusBarColor = MutableLiveData<Int>()

    /**
     * Nullable because a failed load assigns null, which replaces the placeholder list.
     */
    val benefitItems = MutableLiveData<List<BenefitHomeModel>?>(createInitialItems())

    /**
     * Declared with a getter, so the URL is rebuilt through substLoginUrl on every access.
     */
    private val couponUrl: String
        get() = "/web/wmypage/mybenefit/coupon/my".substLoginUrl(loginState)
    private val pointListUrl: String
        get() = "/web/wmypage/mybenefit/pointlist".substLoginUrl(loginState)

    /**
     * Calls reset before reloading the list; coupon and point values are fetched only by loadData,
     * not here.
     */
    override fun activate() {
        reset()
        initBenefitHomeList()
    }

    /**
     * Any exception, and also a null couponPoint, leaves data null, so the previous balance and
     * count stay as they were.
     */
    private fun getCouponPoint() {
        viewModelScope.launch(Dispatchers.IO) {
            var data: MyWadizCouponPointDTO? = null
            try {
                data =
                    dataManager
                        .getMyWadizSupporter()
                        .data
                        .couponPoint
            } catch (ignored: Throwable) {
            }
            if (data != null) {
                // The LiveData values are assigned on Main after the network read on IO.
                withContext(Dispatchers.Main) {
                    pointBalance.value = data.pointBalance.formatInt()
                    couponCount.value = data.availableCouponCount
                }
            }
        }
    }

    private fun initBenefitHomeList() {
        // The result, or null on failure, is assigned on Main once the repository call returns.
        viewModelScope.launch(Dispatchers.Main) {
            val benefitItems = try {
                benefitHomeRepository.loadData()
            } catch (error: Throwable) {
                // Only Gson or Moshi parse failures trigger the update check. If that check
                // reports an update, an event asks the UI to move to the update page.
                if (error is JsonParseException ||
                    error is JsonDataException
                ) {
                    updateCheckDelegate.checkForUpdate { isUpdate: Boolean ->
                        if (isUpdate) {
                            setEmptyStringEvent("EVENT_MOVE_TO_UPDATE_INDUCE_PAGE_POP_BACKSTACK")
                        }
                    }
                }
                Timber.e(error)
                // Every failure, parse error or not, is logged, shown as error "502" and yields
                // null for the list.
                showError("502")
                null
            }
            // Qualified with this because the local val of the same name shadows the field.
            this@BenefitHomeViewModel.benefitItems.value = benefitItems
        }
    }

    fun openLandingUrl(landingUrl: String, requiredMinVersion: String?) {
        // Whatever resolveLink returns for the landing URL and minimum version is the URL that
        // gets tracked.
        val finalUrl = resolveLink(requiredMinVersion, landingUrl)
        trackUrl(finalUrl)
    }

    fun onBenefitItemClick(item: BenefitHomeModel.BenefitList.BenefitItem) {
        // Items without a link are ignored entirely, and no trace is posted.
        val originUrl = item.linkUrl ?: return
        val traceModel =
            item.mainTitle?.let { TraceModelClick.clickBenefitHomeItem(it) }
        postTrace(traceModel)

        // loginRequired 인 항목만 로그인 상태를 반영한 URL 로 변환
        val finalUrl = if (item.loginRequired == true) {
            originUrl.substLoginUrl(dataManager.isLogin)
        } else {
            originUrl
        }

        openLandingUrl(finalUrl, item.requiredMinAndroidVersion)
    }

    fun loadData() {
        initBenefitHomeList()
        getCouponPoint()
    }

    fun onCouponClick() {
        postTrace(TraceModelClick.clickBenefitHomeItem("쿠폰"))
        trackUrl(couponUrl)
    }

    fun onPointClick() {
        postTrace(TraceModelClick.clickBenefitHomeItem("포인트"))
        trackUrl(pointListUrl)
    }

    fun onSubscriptionChanged(isSubscribed: Boolean?) {
        // Null is treated like false, so an unknown subscription opens the intro page.
        val url = if (isSubscribed == true) {
            "/web/mywadiz/supporter-club"
        } else {
            "/web/supporter-club/intro"
        }

        trackUrl(url)
    }

    /**
     * 초기 더미 리스트 생성
     */
    private fun createInitialItems(): List<BenefitHomeModel> =
        listOf(
            BenefitHomeModel.SydaTra("benefit_sydatra", 1, null, null, null, null),
            BenefitHomeModel.Point("benefit_userInfo", 2, null, null),
            BenefitHomeModel.Skeleton(0),
            BenefitHomeModel.Skeleton(1),
            BenefitHomeModel.Skeleton(2),
            BenefitHomeModel.Skeleton(3),
            BenefitHomeModel.Skeleton(4),
            BenefitHomeModel.Skeleton(5),
            BenefitHomeModel.Skeleton(6),
            BenefitHomeModel.Skeleton(7),
        )

    companion object
}
