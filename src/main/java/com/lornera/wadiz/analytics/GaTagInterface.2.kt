package com.lornera.wadiz.analytics

import com.lornera.wadiz.model.HomeEarlyBirdProjectModel
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.ProjectSummary
import com.lornera.wadiz.model.ProjectSummaryObservable
import com.lornera.wadiz.model.RecommendHeadUpBannerModel
import com.lornera.wadiz.model.mypage.MyPageBannerModel
import com.lornera.wadiz.model.mypage.MyWadizBannerInterface
import com.lornera.wadiz.model.rewards.FundingProductModel
import com.lornera.wadiz.model.rewards.FundingSoonProductModel
import com.lornera.wadiz.model.rewards.PreOrderProductModel
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import com.lornera.wadiz.network.dto.vo.RewardCardInfo

/**
 * Screen titles for analytics events. Values are Korean display labels, so editing one changes
 * what gets reported.
 */
const val GA_TITLE_HOME = "홈"
const val GA_TITLE_STORE_HOME = "스토어 홈"
const val GA_TITLE_MY_WADIZ = "마이와디즈"
const val GA_TITLE_MY_WADIZ_SUPPORTER = "서포터 탭"
const val GA_TITLE_MY_WADIZ_MAKER = "메이커 탭"
const val GA_TITLE_BENEFIT = "혜택"

/**
 * Project type codes. Values differ from the constant names, for example the funding type is
 * reported as "REWARD".
 */
const val GA_PROJECT_TYPE_FUNDING_SOON = "COMING_SOON"
const val GA_PROJECT_TYPE_PREORDER = "PREORDER"
const val GA_PROJECT_TYPE_STORE = "STORE"
const val GA_PROJECT_TYPE_EQUITY = "EQUITY"
const val GA_PROJECT_TYPE_FUNDING = "REWARD"

/**
 * The trailing underscore means this is a prefix for a longer action label.
 */
const val GA_ACTION_NOTIFICATION_CLICK = "알림클릭_"
const val GA_ACTION_CLICK = "클릭"
const val GA_ACTION_IMPRESSION = "노출"
const val GA_ACTION_MODAL_OPEN = "모달열림"
const val GA_ACTION_MODAL_CLOSE = "모달닫힘"
const val GA_ACTION_FUNDING_SOON_NOTIFICATION_ON = "알림신청_추가"
const val GA_ACTION_FUNDING_SOON_NOTIFICATION_OFF = "알림신청_취소"
const val GA_ACTION_FUNDING_SOON_OFF_IN_MODAL = "알림신청_취소완료"
const val GA_ACTION_WISH_ON = "찜하기_추가"
const val GA_ACTION_WISH_OFF = "찜하기_취소"
const val GA_ACTION_DELETE = "삭제"
const val GA_ACTION_ALL_DELETE = "전체삭제"

/**
 * Private twins of the public GA_ACTION_* values below. If a value changes, update both sets.
 */
private const val ECOMMERCE_ACTION_PRODUCT_CLICK = "productClick"
private const val ECOMMERCE_ACTION_PROMO_CLICK = "promoClick"
private const val ECOMMERCE_ACTION_PROMO_IMPRESSION = "promoImpression"
private const val ECOMMERCE_ACTION_STORE_PRODUCT_CLICK = "Store_productClick"

/**
 * These values match the private ECOMMERCE_ACTION_* strings above, so the two sets must stay in
 * sync.
 */
const val GA_ACTION_CLICK_AD_PRODUCT = "promoClick"
const val GA_ACTION_CLICK_EQUITY = "Equity_productClick"
const val GA_ACTION_CLICK_FUNDING_SOON = "Coming_productClick"
const val GA_ACTION_CLICK_PREORDER = "Preorder_productClick"
const val GA_ACTION_CLICK_PRODUCT = "productClick"
const val GA_ACTION_CLICK_STORE = "Store_productClick"
const val GA_ACTION_IMPRESSION_AD_PRODUCT = "promoImpression"
const val GA_ACTION_IMPRESSION_EQUITY = "Equity_productImpression"
const val GA_ACTION_IMPRESSION_FUNDING_SOON = "Coming_productImpression"
const val GA_ACTION_IMPRESSION_PREORDER = "Preorder_productImpression"
const val GA_ACTION_IMPRESSION_PRODUCT = "productImpression"
const val GA_ACTION_IMPRESSION_STORE = "Store_productImpression"

const val GA_CATEGORY_ENHANCED_ECOMMERCE = "Enhanced Ecommerce"
const val GA_CATEGORY_EVENT_BANNER = "이벤트배너"
const val GA_CATEGORY_EXHIBITION = "홈_기획전"
const val GA_CATEGORY_GNB = "GNB"
const val GA_CATEGORY_GNB_MAKER_MODAL = "만들기모달"
const val GA_CATEGORY_SYDATRA_BANNER = "키비주얼배너"
const val GA_CATEGORY_MYWADIZ_MAKER = "마이와디즈_메이커탭"
const val GA_CATEGORY_MYWADIZ_SUPPORTER = "마이와디즈_서포터탭"
const val GA_CATEGORY_MY_WADIZ_RECENT = "마이와디즈_최근본"
const val GA_CATEGORY_MY_WADIZ_RELATED = "마이와디즈_최근본연관"
const val GA_CATEGORY_NOTIFICATION = "알림"
const val GA_CATEGORY_QUICK_MENU_ITEM = "홈_퀵메뉴"
const val GA_CATEGORY_RECENT_SEARCH = "홈_최근검색어"
const val GA_CATEGORY_RECENT_SEARCH_FUNDING = "홈_최근검색어_펀딩"
const val GA_CATEGORY_RECENT_SEARCH_INVEST = "홈_최근검색어_투자"
const val GA_CATEGORY_RECENT_SEARCH_OPEN = "홈_최근검색어_오픈예정"
const val GA_CATEGORY_RECENT_SEARCH_PREORDER = "홈_최근검색어_프리오더"
const val GA_CATEGORY_RECENT_SEARCH_STORE = "홈_최근검색어_스토어"
const val GA_CATEGORY_STORE_BEST = "스토어(베스트)"
const val GA_CATEGORY_STORE_HOME = "스토어(홈)"

const val GA_NAME_COMMON_FUNDING = "공통_상품카드_펀딩"
const val GA_NAME_COMMON_FUNDING_SOON = "공통_상품카드_오픈예정"
const val GA_NAME_COMMON_PREORDER = "공통_상품카드_프리오더"
const val GA_NAME_COMMON_STORE = "공통_상품카드_스토어"
/**
 * The leading underscore means these are suffixes joined to a preceding name segment.
 */
const val GA_NAME_FUNDING = "_펀딩"
const val GA_NAME_FUNDING_SOON = "_오픈예정"
const val GA_NAME_FUNDING_SOON_NOTIFICATION_CANCEL = "오픈예정_취소하기"
const val GA_NAME_HOME_PRODUCT_CARD_AD_BANNER = "AD_홈_운영배너"
const val GA_NAME_HOME_PRODUCT_CARD_AD_FUNDING = "AD_홈_상품카드_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_AD_FUNDING_SOON = "AD_홈_상품카드_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_AD_PREORDER = "AD_홈_상품카드_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_AD_STORE = "AD_홈_상품카드_스토어"
const val GA_NAME_HOME_PRODUCT_CARD_FUNDING = "홈_상품카드_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_FUNDING_SOON = "홈_상품카드_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_COMING_SOON = "홈_실시간랭킹_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_EQUITY = "홈_실시간랭킹_투자"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_FUNDING = "홈_실시간랭킹_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_PREORDER = "홈_실시간랭킹_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_STORE = "홈_실시간랭킹_스토어"
const val GA_NAME_HOME_PRODUCT_CARD_PREORDER = "홈_상품카드_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_FUNDING = "홈_최근본_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_FUNDING_SOON = "홈_최근본_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_PREORDER = "홈_최근본_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_STORE = "홈_최근본_스토어"
const val GA_NAME_HOME_PRODUCT_CARD_STORE = "홈_상품카드_스토어"
const val GA_NAME_PREORDER = "_프리오더"
const val GA_NAME_PROJECT_CARD = "프로젝트카드"
const val GA_NAME_RECENT_PROJECT = "나의활동_최근본_상품카드"
const val GA_NAME_STORE = "_스토어"

/**
 * Promotion event values and short area codes, kept as given.
 */
const val GA_PROMOTION_ACTION_CLICK = "click"
const val GA_PROMOTION_ACTION_IMPRESSION = "view"
const val GA_PROMOTION_AREA_NAME_AD = "MMC"
const val GA_PROMOTION_AREA_NAME_AD_BANNER = "MMB"
const val GA_PROMOTION_AREA_NAME_INBOX = "ACCD"

/**
 * Fills the shared gaTag from one item and returns a list holding exactly one TraceModel. Any type
 * not listed throws IllegalStateException from error().
 */
fun <T> T.toImpressionTraceModel(
    gaTag: GaTagInterface
): List<TraceModel> = mutableListOf<TraceModel>().apply {
    // Branches are tested in order, so a value matching an earlier type never reaches a later one.
    // Null titles and links become "", which keeps the name field non-null.
    when (this@toImpressionTraceModel) {
        is HomeEarlyBirdProjectModel -> {
            gaTag
                .purchaseListItemIdImpression(id.toString())
                .purchaseListItemNameImpression(title)
                .toTraceModel()
        }
        is RewardCardInfo -> {
            gaTag
                .purchaseListItemIdImpression(campaignId.toString())
                .purchaseListItemNameImpression(title ?: "")

        }
        is ComingSoonInfo -> {
            gaTag
                .purchaseListItemIdImpression(campaignId.toString())
                .purchaseListItemNameImpression(title ?: "")

        }
        is FundingSoonProductModel -> {
            // If fundingSoon is null, the safe call gives null, and toString() on null yields the
            // text "null" rather than "".
            gaTag
                .promotionContentId(fundingSoon?.campaignId.toString())
                .purchaseListItemNameImpression(fundingSoon?.title ?: "")
        }
        is PreOrderProductModel -> {
            // Uses ?: "" on the id, so a null preOrder sends an empty id.
            gaTag
                .purchaseListItemIdImpression(preOrder?.campaignId?.toString() ?: "")
                .purchaseListItemNameImpression(preOrder?.title ?: "")
        }
        is FundingProductModel -> {
            gaTag
                .purchaseListItemIdImpression(funding?.campaignId.toString())
                .purchaseListItemNameImpression(funding?.title ?: "")
        }
        is RecommendHeadUpBannerModel -> {
            gaTag
                .promotionContentId(url ?: "")
                .promotionContentName(title.get() ?: "")
        }
        is SydaTraBanner -> {
            gaTag
                .promotionContentId(linkUrl())
                .promotionContentName(getFlatTitle())
        }
        is MyWadizBannerInterface ->{
            gaTag
                .promotionContentId(link.get() ?: "")
                .promotionContentName(promotionTitle())
        }
        is MyPageBannerModel -> {
            gaTag
                .promotionContentId(linkUrl)
                .promotionContentName(promotionTitle())
        }
        else -> error("Unknown Data Type")
    }

    // The clone is taken only after this item's fields are set on gaTag.
    add(gaTag.clone().toTraceModel())
}

/**
 * A null or empty list returns an empty list. Any unlisted element type throws, so earlier
 * elements already built are discarded.
 */
fun <T> List<T>?.toImpressionTraceModels(
    gaTag: GaTagInterface,
    recordPosition: Boolean = false
): List<TraceModel> = mutableListOf<TraceModel>().apply {
    // One gaTag is reused for every element. Each branch overwrites the id and name before the
    // clone, so values from the previous element do not carry over into those fields.
    this@toImpressionTraceModels?.forEachIndexed { index, it ->
        when (it) {
            is ProjectSummaryObservable -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is HomeEarlyBirdSuperModel -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is HomeEarlyBirdProjectModel -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is ProjectSummary -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is RewardCardInfo -> {
                gaTag
                    .purchaseListItemIdImpression(it.campaignId.toString())
                    .purchaseListItemNameImpression(it.title ?: "")
            }
            else -> error("Unknown Data Type")
        }

        // Position is the zero-based index as text, for example "0" for the first element. When
        // recordPosition is false, the position field is left as it was on gaTag.
        if (recordPosition) {
            gaTag.purchaseListItemPositionImpression(index.toString())
        }

        // Cloning after each element lets later elements change gaTag without touching models
        // already added.
        add(gaTag.clone().toTraceModel())
        
    }
}
