/*
 * Picks one head-up banner for the home screen and publishes it through a LiveData.
 * subscribeBanners zips two streams: an app-update stream built from the version-control remote
 * config and a MAT ad stream from the banner API. It chooses one banner, putting update banners
 * ahead of MAT ones, and posts it on the main thread. Both sources turn errors into empty lists so
 * the zip can still emit. A forced update produces no banner and sends a UI event instead.
 */
package home.usecase

import app.home.banner.BannerMapper
import app.platform.DeviceEnvironment
import app.ui.base.UiEvents
import app.ext.Optional
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.RecommendHeadUpBannerModel
import com.lornera.wadiz.network.dto.DisplayAd
import com.lornera.wadiz.network.remoteconfig.AppVersionControlDto
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class RecommendHeadUpBannerManager (
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val system: DeviceEnvironment,
    private val adsMapBannerParser: BannerMapper
): BannerMapper {
    /**
     * The mutable holder behind banners. It is written by postBannerResult on the main thread and
     * by clearBannerLiveData.
     */
    private val bannerLiveData: MutableLiveData<RecommendHeadUpBannerModel> = MutableLiveData()

    /**
     * 배너 LiveData Getter
     */
    val banners: LiveData<RecommendHeadUpBannerModel>
        get() = bannerLiveData
    /**
     * 상단 배너 데이터 조회
     * 1. APP_VERSION_CONTROL
     * 2. MAT
     *
     * 우선순위
     * 1. APP_VERSION_CONTROL
     * 2. MAT
     */
    fun subscribeBanners(disposable: CompositeDisposable, liveEventInterface: UiEvents) {
        val appUpdateBanners = fetchAppUpdateBanners(disposable, liveEventInterface)
        val earlyBirdBanners = fetchMatBanners()

        // zip emits only after both streams have emitted and pairs their items in order. Errors in
        // either stream were already replaced with empty results upstream.
        val earlyBirdSubscription = appUpdateBanners
            .zipWith(earlyBirdBanners, { updateBanners, matBanners ->
                pickHeadUpBanner(updateBanners, matBanners)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                postBannerResult(it)
            }, Timber::e)
        // Added to the caller's CompositeDisposable, so clearing it stops a pending result from
        // being posted.
        disposable += earlyBirdSubscription
    }

    /**
     * 앱 업데이트 배너 조회
     * @param disposable 구독 해제를 위한 CompositeDisposable
     * @param liveEventInterface 이벤트 인터페이스(강제 업데이트 시)
     */
    private fun fetchAppUpdateBanners(
        disposable: CompositeDisposable,
        liveEventInterface: UiEvents
    ): Observable<ArrayList<RecommendHeadUpBannerModel>> {
        // The map step runs buildUpdateBanners, which can also start the force-update side effect.
        // Any error becomes an empty list, so the zip is not cut off.
        return remoteConfigRepository.appVersionControlConfig()
            .map { dto -> buildUpdateBanners(disposable, this,liveEventInterface, dto) }
            .doOnError(Timber::e)
            .onErrorReturnItem(arrayListOf())
            .toObservable()
    }

    private fun buildUpdateBanners(
        disposable: CompositeDisposable,
        manager: RecommendHeadUpBannerManager,
        liveEventInterface: UiEvents,
        dto: AppVersionControlDto
    ) = arrayListOf<RecommendHeadUpBannerModel>().apply {
        Timber.d("[APP UPDATE] ${dto.update} current : 447, latest : ${dto.latestVersion}")
        // The current version is fixed at 447. A latestVersion of 447 or lower gives an empty
        // list, while 448 leads to a soft banner or a force event.
        if (dto.latestVersion <= 447) {
            return@apply
        }

        // The underline text is wrapped in u tags after the title. For example, title "New" and
        // underlineText "Update" give "New <u>Update</u>".
        val titleAnchor = "<u>${dto.underlineText}</u>"
        val bannerTitle = "${dto.title} $titleAnchor"

        // An update value other than "soft" or "force" adds nothing, so a MAT banner can win.
        when (dto.update) {
            "soft" -> {
                val updateUrl = dto.url
                val bannerUrl = if (updateUrl.isEmpty()) {
                    "market://details?id=" + manager.system.getPackageName()
                } else {
                    updateUrl
                }
                add(
                    RecommendHeadUpBannerModel(
                        bannerUrl, bannerTitle, true, bundleOf(
                            KEY_CURRENT_VERSION to 447,
                            KEY_TARGET_VERSION to dto.latestVersion
                        )
                    )
                )
            }

            "force" -> {
                // The force event is sent on the main thread through a separate subscription. The
                // returned list stays empty, so pickHeadUpBanner falls through to MAT banners.
                val subscription = Single.just<String>(dto.title)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        sendForceUpdateEvent(liveEventInterface, it)
                    }
                    .subscribe()
                disposable += subscription
            }
        }
    }

    private fun sendForceUpdateEvent(liveEventInterface: UiEvents, title: String) {
        liveEventInterface.trackEvent(
            EVENT_FORCE_APP_UPDATE,
            title
        )
    }


    /**
     * 사전예약 배너 데이터 조회
     * - MAT, MCB 타입의 광고를 조회하지만 MAT 타입만 사용함
     */
    private fun fetchMatBanners(): Observable<List<RecommendHeadUpBannerModel>> {
        // Requests MAT and MCB ads in one comma-joined call, but only the MAT entry is kept after
        // mapping.
        return dataManager.getBannersByList(MAT + "," + MCB)
            .subscribeOn(Schedulers.io())
            .map { response -> response.data.displayAdsMap }
            .doOnError(Timber::e)
            // 예외 발생 시 빈 맵으로 처리.
            .onErrorReturn {
                Timber.e(it)
                // A missing MAT key becomes an empty list through orEmpty, and filterIsInstance
                // drops items that are not RecommendHeadUpBannerModel.
                mapOf()
            }
            .toObservable()
            .map { toBanners(it) }
            .map { bannerMap: Map<String, List<Any>> ->
                //AD_TYPE 이 MAT인 것만 필터링함
                val resources = bannerMap[MAT]
                    ?.filterIsInstance<RecommendHeadUpBannerModel>()
                    .orEmpty()
                return@map resources
            }
    }

    /**
     * 앱 업데이트 배너와 MAT 배너 중 가장 우선순위가 높은 것을 선택
     * -> 1. APP_VERSION_CONTROL.SOFT, 2. MAT
     * @return 최종 배너
     */
    private fun pickHeadUpBanner(
        updateBanners: ArrayList<RecommendHeadUpBannerModel>,
        matBanners: List<RecommendHeadUpBannerModel>
    ): Optional<RecommendHeadUpBannerModel> {
        // Only the first element of each list matters. An empty update list and a MAT list [a, b]
        // give a; two empty lists give an empty Optional.
        val targetBanner = updateBanners.firstOrNull()
            ?: matBanners.firstOrNull()
        return Optional.ofNullable<RecommendHeadUpBannerModel>(targetBanner)
    }

    /**
     * 배너 최종 결과 업데이트
     * @param banner 배너 데이터
     */
    private fun postBannerResult(banner: Optional<RecommendHeadUpBannerModel>) {
        // banner.value is null when neither source had a banner.
        bannerLiveData.value = banner.value
    }

    /**
     * API Response 데이터를 파싱하기 위한 함수 (adsMapBannerParser에 위임)
     * @param adsMap 조회된 광고
     * @return 광고 타입별 배너 Map
     */
    override fun toBanners(adsMap: Map<String, List<DisplayAd>>): Map<String, List<EarlyBirdItem>> {
        // Satisfies BannerMapper by passing the map unchanged to the injected parser.
        return this.adsMapBannerParser.toBanners(adsMap)
    }

    /**
     * 배너 LiveData 초기화
     */
    fun clearBannerLiveData() {
        bannerLiveData.value = null
    }

    /**
     * MAT and MCB are the requested ad types. The version keys fill the soft banner's bundle, and
     * the event name goes with force updates.
     */
    companion object {
        private const val MAT = "MAT"
        private const val MCB = "MCB"
        private const val KEY_CURRENT_VERSION = "current_version"
        private const val KEY_TARGET_VERSION = "target_version"
        private const val EVENT_FORCE_APP_UPDATE = "EVENT_FORCE_APP_UPDATE"
    }
}
