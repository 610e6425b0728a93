package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.card.CommonCard
import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.card.FundingSoonCommonCardModel
import com.lornera.wadiz.model.card.SearchEmptyCardModel
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.network.dto.SearchProjectResultDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import com.lornera.wadiz.network.dto.search.SearchResultComingSoon
import com.lornera.wadiz.network.dto.search.SearchResultEmptyDto
import com.lornera.wadiz.network.dto.search.SearchResultFunding
import com.lornera.wadiz.network.dto.search.SearchResultProjectCardDto
import com.lornera.wadiz.network.dto.search.SearchResultStore

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Turns search responses into card models. Three input families are handled: search result card
 * DTOs, bare search result projects and personalized project results. Any other input yields null.
 */
class SearchCardConverter<T : ModelConvertible> : GenericModelConverter<T, BaseModel> {

    /**
     * Builds a card from two sources. Per-user state (wish and notification flows, card type)
     * comes from personalCard, and every other field comes from content. Content types other than
     * funding, coming-soon and store yield null.
     */
    private fun convertBaseSearchResultProject(
        personalCard: BasePersonalCardInterface,
        content: BaseSearchResultProject
    ): CommonCard? {
        return when (content) {
            is SearchResultFunding -> {
                with(content) {
                    // Missing values fall back to defaults instead of failing. No ad info means
                    // not an ad, no total means 0, and a missing end flag counts as ended. A
                    // missing wish flow becomes a new MutableStateFlow(false) made for this call
                    // only, so nothing else observes it.
                    FundingCommonCardModel(
                        // campaignId, campaign명, 이미지 경로, landing 경로
                        campaignId,
                        title,
                        photoUrl.orEmpty(),
                        landingUrl.orEmpty(),

                        // 메이커 명
                        corpName.orEmpty(),

                        // 홍보 표시
                        ad?.isAd ?: false,

                        // 달성률 (펀딩일 경우, %) 구매자수 (예약 주문일 경우)
                        achievementRate,

                        // 남은 날수
                        remainingDay,

                        // 총 펀딩 금액
                        totalBackedAmount?.toLong() ?: 0L,

                        // 진행 중, 종료됨
                        isEnded ?: true,

                        // 찜
                        personalCard.isWishFlow ?: MutableStateFlow(false),

                        // 펀딩, 예약주문, 오픈예정 상태
                        personalCard.personalCardType,

                        // 등급
                        makerClubIconUrl,

                        // 뱃지
                        badgeUrls
                    )
                }
            }
            is SearchResultComingSoon -> {
                with(content) {
                    // A missing notification flow is replaced by a new MutableStateFlow(false)
                    // made per conversion, so toggling it affects only this card.
                    FundingSoonCommonCardModel(
                        // campaignId, campaign명, 이미지 경로, landing 경로
                        campaignId,
                        title,
                        photoUrl.orEmpty(),
                        landingUrl.orEmpty(),

                        // 메이커 명
                        corpName.orEmpty(),

                        // 홍보 표시
                        ad?.isAd ?: false,

                        // 카드 타입
                        personalCard.personalCardType,

                        // 펀딩오픈알림
                        personalCard.isNotificationFlow ?: MutableStateFlow(false),

                        // 펀딩 오픈 예정 날짜
                        periodFinishDate,

                        // 등급
                        makerClubIconUrl,

                        // 뱃지
                        badgeUrls
                    )
                }
            }
            is SearchResultStore -> {
                with(content) {
                    // Absent price and satisfaction values become 0, and absent label and policy
                    // lists become empty. The inflow page info stays null on this path, and the ad
                    // section code fills the last slot.
                    StoreCommonCardModel(
                        // campaignId, campaign명, 이미지 경로, landing 경로
                        campaignId,
                        title,
                        photoUrl.orEmpty(),
                        landingUrl.orEmpty(),

                        // 메이커 명
                        corpName.orEmpty(),

                        // 홍보 표시
                        ad?.isAd ?: false,

                        // 찜
                        personalCard.isWishFlow ?: MutableStateFlow(false),

                        // 펀딩, 예약주문, 오픈예정 상태
                        personalCard.personalCardType,

                        // 스토어 전용 메인 필드
                        sellingPrice?.toLong() ?: 0L,

                        // 와디즈 픽 유무
                        wadizOnly ?: false,

                        // 레이블 리스트
                        storeLabels.orEmpty(),

                        // 배송비 정책 정보
                        shippingChargePolicy.orEmpty(),

                        // 배송 만족도 카운트 (구매 평 카운트)
                        satisfactionCount ?: 0,

                        // 배송 만족도 스코어 (구매 평 스코어)
                        satisfactionScore?.toFloat() ?: 0f,

                        // 펀딩 만족도 스코어 (펀딩 평 스코어)
                        baseFundingSatisfactionScore?.toFloat() ?: 0f,

                        // 프로모션 타겟 아이콘
                        promotionTargetIconUrl,

                        // 할인률
                        discountRate,

                        // 등급
                        makerClubIconUrl,

                        // 뱃지
                        badgeUrls,

                        // 카테고리 코드
                        categoryCode,

                        "검색_결과_상품카드_스토어",

                        // 유입 페이지 정보
                        null,

                        content.ad?.sectionCode
                    )
                }
            }
            else -> null
        }
    }


    override fun convertToModel(card: T): BaseModel? {
        return when (card) {
            is SearchResultCardDto -> {
                // An empty-result DTO always yields the empty-state card. Other card DTO subtypes
                // yield null.
                when (card) {
                    is SearchResultProjectCardDto -> {
                        // The DTO supplies the per-user state and its content supplies the project
                        // fields. Null content yields no card.
                        card.content?.let { convertBaseSearchResultProject(card, it) }
                    }
                    is SearchResultEmptyDto -> SearchEmptyCardModel()
                    else -> null
                }
            }
            is BaseSearchResultProject -> {
                // Here a single object is both the project and the holder of its per-user state,
                // so it fills both parameters.
                convertBaseSearchResultProject(card, card)
            }
            is SearchProjectResultDto -> {
                // The card type selects the model. Funding and pre-order share the funding card,
                // coming-soon and store each get their own, and any other type yields null.
                when (card.personalCardType) {
                    PersonalCardType.FUNDING,
                    PersonalCardType.PREORDER -> {
                        // endYn is parsed as a number. Any positive value such as "1" means ended
                        // and "0" means in progress. Null or a non-numeric value such as "Y" also
                        // counts as ended. The maker club icon is always null on this path.
                        FundingCommonCardModel(
                            // campaignId, campaign명, 이미지 경로, landing 경로
                            card.project.campaignId.toLong(),
                            card.project.title.orEmpty(),
                            card.project.photoUrl.orEmpty(),
                            card.project.landingUrl,

                            // 메이커 명
                            card.project.corpName.orEmpty(),

                            // 홍보 표시
                            card.project.advertisement ?: false,

                            // 달성률 (펀딩일 경우, %) 구매자수 (예약 주문일 경우)
                            if (card.personalCardType == PersonalCardType.PREORDER)
                                card.project.participationCnt
                            else
                                card.project.achievementRate,

                            // 남은 날수
                            card.project.remainingDay,

                            // 총 펀딩 금액
                            card.project.totalBackedAmount,

                            // 진행 중, 종료됨
                            card.project.endYn?.toIntOrNull()?.let { it > 0 } ?: true,

                            // 찜
                            card.isWishFlow,

                            // 펀딩, 예약주문, 오픈예정 상태
                            card.personalCardType,

                            // 등급
                            null,

                            // 뱃지
                            card.project.badgeUrls
                        )
                    }
                    PersonalCardType.COMING_SOON -> {
                        FundingSoonCommonCardModel(
                            // campaignId, campaign명, 이미지 경로, landing 경로
                            card.project.campaignId.toLong(),
                            card.project.title.orEmpty(),
                            card.project.photoUrl.orEmpty(),
                            card.project.landingUrl,

                            // 메이커 명
                            card.project.corpName.orEmpty(),

                            // 홍보 표시
                            card.project.advertisement ?: false,

                            // 카드 타입
                            card.personalCardType,

                            // 펀딩오픈알림
                            card.isNotificationFlow,

                            // 펀딩 오픈 예정 날짜
                            card.project.periodFinishDate,

                            // 등급
                            null,

                            // 뱃지
                            card.project.badgeUrls
                        )
                    }
                    // Unlike the search-result store card, this path fills the inflow page info
                    // from the project's acid and leaves the ad section code null. The maker club
                    // icon is null here as well.
                    PersonalCardType.STORE -> {
                        StoreCommonCardModel(
                            // campaignId, campaign명, 이미지 경로, landing 경로
                            card.project.campaignId.toLong(),
                            card.project.title.orEmpty(),
                            card.project.photoUrl.orEmpty(),
                            card.project.landingUrl,

                            // 메이커 명
                            card.project.corpName.orEmpty(),

                            // 홍보 표시
                            card.project.advertisement ?: false,

                            // 찜
                            card.isWishFlow,

                            // 펀딩, 예약주문, 오픈예정 상태
                            card.personalCardType,

                            // 스토어 전용 메인 필드
                            card.project.sellingPrice ?: 0L,

                            // 와디즈 픽 유무
                            card.project.wadizOnly ?: false,

                            // 레이블 리스트
                            card.project.storeLabels.orEmpty(),

                            // 배송비 정책 정보
                            card.project.shippingChargePolicy.orEmpty(),

                            // 배송 만족도 카운트 (구매 평 카운트)
                            card.project.satisfactionCount ?: 0,

                            // 배송 만족도 스코어 (구매 평 스코어)
                            card.project.satisfactionScore?.toFloat() ?: 0f,

                            // 펀딩 만족도 스코어 (펀딩 평 스코어)
                            card.project.baseFundingSatisfactionScore,

                            // 프로모션 타겟 아이콘
                            card.project.promotionTargetIconUrl,

                            // 할인률
                            card.project.discountRate,

                            // 등급
                            null,

                            // 뱃지
                            card.project.badgeUrls,

                            // 카테고리 코드
                            card.project.categoryCode,

                            "검색_결과_상품카드_스토어",

                            // 유입 페이지 정보
                            card.project.acid,

                            null
                        )
                    }
                    else -> null
                }
            }

            else -> null
        }
    }
}
