/*
 * Turns user clicks on home, store, search, alarm and My Wadiz screens into TraceModel values for
 * analytics. Each function first builds a GA tag, mostly through GATagClick and in a few cases
 * with an inline GaTag builder. Most functions then pair that tag with a Wadi model from
 * WadiTagEvent, either derived from the finished GA tag or built from the same inputs. The
 * ad-card, benefit, shorts and My Wadiz recent-card clicks carry only the GA tag. No state is kept
 * between calls, so the functions can be called in any order.
 */
package com.lornera.wadiz.analytics.event

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagClick
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.model.home.search.HomeBannerItem
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.model.home.store.StoreAnalyticsCommonType
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.CollectionCard
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.network.dto.inbox.AlarmTraceModelType
import com.lornera.wadiz.network.dto.vo.SearchCardInfo

/**
 * Stateless holder of click-event factories. Wadi models built in parallel with the GA tag pass
 * the fixed text "클릭" as the event kind, the same value each card click in this object uses.
 */
object TraceModelClick {
    /** 홈 펀딩 카드 광고 클릭 */
    fun clickAdHomeFunding(card: RewardCardType): TraceModel = TraceModel(
        GATagClick.clickAdHome(
            card.reward?.adCreativeId.toString(),
            card.reward?.sectionCode,
            linkUrl = card.reward?.linkUrl.toString()
        ),
    )

    /** 홈 펀딩예정 카드 광고 클릭 */
    fun clickAdHomeFundingSoonCard(card: ComingSoonCardType): TraceModel = TraceModel(
        GATagClick.clickAdHome(
            card.comingSoon?.adCreativeId.toString(),
            card.comingSoon?.sectionCode,
            linkUrl = card.comingSoon?.linkUrl.toString()
        ),
    )

    /** 홈 프리오더 카드 광고 클릭 */
    fun clickAdHomePreorder(card: PreorderCardType): TraceModel = TraceModel(
        GATagClick.clickAdHome(
            card.reward?.adCreativeId.toString(),
            card.reward?.sectionCode,
            linkUrl = card.reward?.linkUrl.toString()
        ),
    )

    /** 홈 스토어 카드 광고 클릭 */
    fun clickAdHomeStoreCard(card: StoreCardType): TraceModel = TraceModel(
        GATagClick.clickAdHome(
            card.store?.adCreativeId.toString(),
            card.store?.sectionCode,
            linkUrl = card.store?.linkUrl.toString()
        ),
    )

    /** 알림 클릭 */
    fun clickAlarm(type: AlarmTraceModelType): TraceModel {
        // The GA tag is built first because the Wadi model is derived from it, so both halves
        // describe the same alarm event.
        val gaTag = GATagClick.clickAlarm(type)
        // clickCommon takes the whole GA tag, so its title, URL, category and label carry over to
        // the Wadi side.
        val tag = WadiTagEvent.clickCommon(gaTag)
        // Named arguments keep the GA tag and the Wadi model from being swapped in the TraceModel
        // constructor.
        return TraceModel(gaTag = gaTag, wadiModel = tag)
    }

    /** 마이와디즈(서포터)에서 혜택 클릭 */
    fun clickBenefitHomeFromMyWadizSupporter(): TraceModel = TraceModel(
        gaTag = GaTag()
            .title("마이와디즈")
            .url("/web/mywadiz/supporter")
            .action(EventActionType.Click.korean)
            .category("마이와디즈")
            .label("혜택"),
    )

    /** 혜택 홈 아이템 클릭 */
    fun clickBenefitHomeItem(label: String): TraceModel = TraceModel(
        gaTag = GaTag()
            .title("혜택(홈)")
            .url("/web/benefit/main")
            .action(EventActionType.Click.korean)
            .category("혜택(홈)")
            .label(label),
    )


    /** 스토어 홈 공통 클릭 이벤트 */
    fun clickCommonStoreHome(type: StoreAnalyticsCommonType, label: String): TraceModel {
        // The store-home type and label decide the GA fields. The Wadi model below copies them
        // through clickCommon rather than rebuilding them.
        val gaTag = GATagClick.clickCommonStoreHome(type, label)
        // Store-home clicks share the same GA-then-Wadi path as clickAlarm, just inlined in the
        // return.
        return TraceModel(gaTag = gaTag, wadiModel = WadiTagEvent.clickCommon(gaTag))
    }


    /** 펀딩예정 알림 클릭 이벤트 */
    fun clickFundingSoonNotification(
        pageTitle: String,
        url: String,
        isRequestNotification: Boolean
    ): TraceModel {
        // isRequestNotification tells the GA tag whether this click turns the notification on.
        // Cancelling has its own function below.
        val gaTag =
            GATagClick.clickFundingSoonNotification(pageTitle, url, isRequestNotification)
        // url is passed again beside the GA tag, so the Wadi model receives the screen URL
        // separately from the GA tag.
        val tag = WadiTagEvent.clickFundingSoonNotification(gaTag, url)
        // The pair goes out unchanged. Callers get one TraceModel per toggle.
        return TraceModel(gaTag = gaTag, wadiModel = tag)
    }

    /** 펀딩예정 알림 취소 클릭 이벤트 */
    fun cancelFundingSoonNotification(
        pageTitle: String,
        url: String
    ): TraceModel = GATagClick.cancelFundingSoonNotification(pageTitle, url)
        .run { TraceModel(gaTag = this, wadiModel = this.toWadiModel()) }

    /** GNB 클릭 이벤트 */
    fun clickGNB(name: String, currentScreenInfo: ScreenViewData): TraceModel = TraceModel(
        gaTag = GATagClick.clickGNB(name, currentScreenInfo.screenUrl, currentScreenInfo.screenTitle),
        wadiModel = WadiTagEvent.clickGNB(name, currentScreenInfo.screenUrl)
    )

    /** 홈 광고 배너 클릭 */
    fun clickHomeAdBanner(card: HomeBannerItem): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeAdBanner(card),
        wadiModel = WadiTagEvent.eventHomeBanner(card, "클릭")
    )

    /** 홈 펀딩예정 카드 클릭 */
    fun clickHomeFundingSoonCard(card: ComingSoonCardType): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeFundingSoonCard(card),
        wadiModel = WadiTagEvent.eventHomeFundingSoonCard(card, "클릭")
    )

    /** 홈 해시태그 클릭 */
    fun clickHomeHashTag(
        card: BaseProductDto, index: Int,
        option: ((Any) -> Unit)?
    ): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeHashTag(card, index, option),
        wadiModel = WadiTagEvent.eventHomeHashTag(card, index, "클릭", option)
    )

    /** 홈 프리오더 카드 클릭 */
    fun clickHomePreorderCard(card: PreorderCardType): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomePreorderCard(card),
        wadiModel = WadiTagEvent.eventHomePreorderCard(card, "클릭")
    )

    /** 홈 랭킹 카드 클릭 */
    fun clickHomeRanking(card: BaseProductDto, index: Int): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeRanking(card, index),
        wadiModel = WadiTagEvent.eventHomeRanking(card, index, "클릭")
    )

    /** 홈 최근 본 상품 클릭 */
    fun clickHomeRecentCard(card: RecentlyViewedModel, index: Int): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeRecentCard(card, index),
        wadiModel = WadiTagEvent.eventHomeRecentCard(card, index, "클릭")
    )

    /** 홈 리워드 카드 클릭 */
    fun clickHomeRewardCard(card: RewardCardType): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeRewardCard(card),
        wadiModel = WadiTagEvent.eventHomeRewardCard(card, "클릭")
    )

    /** 홈 스토어 카드 클릭 */
    fun clickHomeStoreCard(card: StoreCardType): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeStoreCard(card),
        wadiModel = WadiTagEvent.eventHomeStoreCard(card, "클릭")
    )

    /** 홈 비디오 쇼츠 카드 클릭 */
    fun ShortFormDataResponse.clickHomeVideoShortsCardItem(index: Int): TraceModel = TraceModel(
        gaTag = GaTag().title("홈")
            .url("/web/main")
            .category("홈_비디오카드_숏폼")
            .action(EventActionType.Click.korean)
            .label(index.toString()),
    )

    /** 메이커 모달 열기/닫기 클릭 이벤트 */
    fun clickMakerModalOpenOrClose(
        isOpen: Boolean,
        currentScreenInfo: ScreenViewData
    ): TraceModel {
        // The GA side gets the full ScreenViewData, while the Wadi side below only needs the
        // screen URL.
        val gaTag = GATagClick.clickMakerModalOpenOrClose(isOpen, currentScreenInfo)
        // isOpen is passed to both builders so the open and close clicks stay distinguishable in
        // each system.
        val tag =
            WadiTagEvent.clickMakerModalOpenOrClose(isOpen, currentScreenInfo.screenUrl)
        // Returns the pair. Nothing here checks isOpen against the modal's real state.
        return TraceModel(gaTag = gaTag, wadiModel = tag)
    }

    /** 숏폼 상세 상품 카드 클릭 */
    fun ShortFormDataResponse.Project.clickMultiProjectCardItem(position: Int): TraceModel = TraceModel(
        gaTag = GaTag().title("숏폼_상세($parentYoutubeId)")
            .category("숏폼(상세)_상품카드")
            .action(EventActionType.Click.korean)
            .label(position.toString()),
    )

    /** 마이와디즈 탭 클릭 이벤트 */
    fun clickMyWadiz(title: String): TraceModel {
        // title becomes part of the GA tag and so decides which My Wadiz tab the event is reported
        // for.
        val gaTag = GATagClick.clickMyWadiz(title)
        // The Wadi model always uses the supporter path "/web/mywadiz/supporter", whatever title
        // was clicked.
        val tag = WadiTagEvent.myWadizWadiModel(gaTag, "/web/mywadiz/supporter")
        // Combined result, built in the same GA-first order as the other paired events.
        return TraceModel(gaTag = gaTag, wadiModel = tag)
    }

    /** 마이와디즈 최근 본 상품 클릭 */
    fun clickMyWadizRecentCard(card: RecentlyViewedModel, index: Int, isRelated: Boolean): TraceModel = TraceModel(
        gaTag = GATagClick.clickMyWadizRecentCard(card, index, isRelated)
    )

    /** 알림센터 아이콘 클릭 이벤트 */
    fun clickNotificationCenterIcon(url: String): TraceModel {
        // Despite its name, tag holds the GA tag. The Wadi model is derived from it on the next
        // line.
        val tag = GATagClick.clickNotificationCenterIcon(url)
        // Same clickCommon derivation as clickAlarm, so the two systems report identical fields.
        return TraceModel(gaTag = tag, wadiModel = WadiTagEvent.clickCommon(tag))
    }

    /** QR CODE 클릭 이벤트 */
    fun clickQRCode(): TraceModel {
        // Takes no input. The GA tag is fully fixed inside GATagClick.clickQrCode.
        val gaTag = GATagClick.clickQrCode()
        // The Wadi side is derived from the fixed GA tag rather than built on its own.
        val tag = WadiTagEvent.clickCommon(gaTag)
        // Each call builds fresh objects, so returned models are never shared between clicks.
        return TraceModel(gaTag = gaTag, wadiModel = tag)
    }

    /** 퀵메뉴 아이템 클릭 */
    fun clickQuickMenuItem(item: QuickMenuItem): TraceModel = TraceModel(
        gaTag = GATagClick.clickQuickMenuItem(item),
        wadiModel = WadiTagEvent.clickQuickMenuItem(item)
    )

    /** 최근 검색 클릭 */
    fun clickRecentSearch(): TraceModel = TraceModel(
        gaTag = GATagClick.clickRecentSearch(),
        wadiModel = WadiTagEvent.clickRecentSearch(),
    )

    /** 최근 검색 전체 삭제 클릭 */
    fun clickRecentSearchAllDelete(): TraceModel = TraceModel(
        gaTag = GATagClick.clickRecentSearchAllDelete(),
        wadiModel = WadiTagEvent.clickRecentSearchAllDelete(),
    )

    /** 최근 검색 삭제 (개별) */
    fun clickRecentSearchDelete(): TraceModel = TraceModel(
        gaTag = GATagClick.clickRecentSearchDelete(),
        wadiModel = WadiTagEvent.clickRecentSearchDelete(),
    )

    /** 최근 검색 상품 클릭 */
    fun clickRecentSearchProjectClick(
        info: SearchCardInfo,
        index: Int
    ): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeRecentSearchKeywordProject(info, index),
        wadiModel = WadiTagEvent.getRecentSearchProject(info, index, false)
    )

    /**
     * The GA tag built from hasRewardPoint becomes the receiver of run, so this inside the block
     * is that tag.
     */
    fun clickSignatureBanner(hasRewardPoint: Boolean): TraceModel = GATagClick.clickMyWadizSignatureBanner(hasRewardPoint = hasRewardPoint)
        .run {
            // The Wadi model is derived from the GA tag, as in clickAlarm.
            val tag = WadiTagEvent.clickCommon(this)
            // run returns this last expression, which is the function's result.
            TraceModel(gaTag = this, wadiModel = tag)
        }

    /**
     * isRequestWishOn marks whether the click adds or removes a wish. projectType, url and
     * pageTitle all feed the GA tag.
     */
    fun clickCardWish(
        projectType: String,
        url: String,
        pageTitle: String,
        isRequestWishOn: Boolean
    ): TraceModel = GATagClick.clickCardWish(projectType, url, pageTitle, isRequestWishOn)
        .run {
            // url is passed again because the Wadi builder takes it apart from the GA tag.
            val tag = WadiTagEvent.clickCardWish(this, url)
            // The result of the run block becomes the returned TraceModel.
            TraceModel(gaTag = this, wadiModel = tag)
        }

    /**
     * index is the collection card's position and goes to both builders, so the two systems
     * receive the same index.
     */
    fun clickCollectionCard(card: CollectionCard, index: Int): TraceModel = TraceModel(
        gaTag = GATagClick.clickCollectionCard(card, index),
        wadiModel = WadiTagEvent.eventHomeCollectionCard(card, index, "클릭")
    )

    /**
     * Reports a click on an item inside a collection card. index is the item's position, and
     * parentIndex and group are passed through to both builders. The Wadi builder takes "클릭"
     * between index and parentIndex, so its argument order differs from the GA call. Adding a
     * parameter needs care in both calls.
     */
    fun clickCollectionCardInItem(
        baseProductDto: BaseProductDto,
        index: Int,
        parentIndex: Int,
        group: String,
    ): TraceModel = TraceModel(
        gaTag = GATagClick.clickHomeCollectionCardInItem(baseProductDto, index, parentIndex, group),
        wadiModel = WadiTagEvent.eventHomeCollectionCardInItem(baseProductDto, index, "클릭", parentIndex, group)
    )


}
