/*
 * Builds a tag describing one user click, for the home screen, store home, my page, search
 * results, notifications and the share and QR flows. The object keeps no state: every function
 * returns a freshly built GaTag, either directly or by calling another function here and adjusting
 * its result. Most product-card functions follow the same pattern. They set the category to
 * "Enhanced Ecommerce" and pick an action and label from the product type. They fill the purchase
 * fields from the card, and add price and discount fields only for store products. Simpler
 * functions only set title, url, category, action and label for a fixed UI element.
 */
package com.lornera.wadiz.analytics.event.ga

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.model.home.search.HomeBannerItem
import com.lornera.wadiz.model.home.search.HomeFundingItem
import com.lornera.wadiz.model.home.search.HomeFundingSoonItem
import com.lornera.wadiz.model.home.search.HomePreorderItem
import com.lornera.wadiz.model.home.search.HomeStoreItem
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.model.home.store.StoreAnalyticsCommonType
import com.lornera.wadiz.network.dto.SearchProjectResultDto
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.CollectionCard
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.inbox.AlarmTraceModelType
import com.lornera.wadiz.network.dto.search.SearchResultBanner
import com.lornera.wadiz.network.dto.vo.SearchCardInfo

object GATagClick {
    /**
     * Returns the concrete GaTag rather than GaTagInterface and sets fields as separate
     * statements. The url is set in both branches, but the title is set only when pageTitle is
     * non-empty.
     */
    fun cancelFundingSoonNotification(pageTitle: String, url: String): GaTag {
        val tag = GaTag()
        tag.url(url)
        // An empty page title means the cancel came from the pre-reservation flow
        if (pageTitle.isEmpty()) {
            tag.action("클릭")
            tag.category("사전예약_취소")
            tag.label("취소하기")
        } else {
            tag.action("알림신청_취소완료")
            tag.title(pageTitle)
            tag.category("오픈예정_취소하기")
        }
        return tag
    }

    /**
     * Promotion click for a home ad. A null sectionCode falls back to "MMC" as the area name, and
     * linkUrl is sent as the content id.
     */
    fun clickAdHome(acid: String, sectionCode: String?, linkUrl: String): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("promoClick")
            .nonInteraction()
            .promotion("click")
            .promotionAcidId(acid)
            .promotionAreaName(sectionCode ?: "MMC")
            .promotionContentId(linkUrl)
    }

    /**
     * Title, action and category each come from their own when on the alarm type.
     */
    fun clickAlarm(type: AlarmTraceModelType): GaTagInterface {
        return GaTag()
            .title(
                when (type) {
                    AlarmTraceModelType.CLICK_ALARM_SETTING -> "알림센터"
                    else -> "알림"
                }
            )
            .action(
                when (type) {
                    AlarmTraceModelType.CLICK_ALARM_SETTING -> "클릭"
                    AlarmTraceModelType.CLICK_APP_PUSH_MY_NEWS,
                    AlarmTraceModelType.CLICK_APP_PUSH_ALARM_SETTING,
                        -> "기기알림켜기"
                }
            )
            .category(
                when (type) {
                    AlarmTraceModelType.CLICK_ALARM_SETTING,
                    AlarmTraceModelType.CLICK_APP_PUSH_MY_NEWS -> "알림센터"
                    AlarmTraceModelType.CLICK_APP_PUSH_ALARM_SETTING -> "알림설정"
                }
            )
            .apply {
                if (type == AlarmTraceModelType.CLICK_ALARM_SETTING) {
                    label("알림설정")
                    url("/web/wmypage/notification")
                }
            }
    }

    /**
     * Any projectType other than "FUNDING" or "PREORDER", including unknown values, is tagged with
     * the store category. The action only records whether the wish was added or removed.
     */
    fun clickCardWish(
        projectType: String,
        url: String,
        pageTitle: String,
        isRequestWishOn: Boolean,
    ): GaTagInterface {
        return GaTag()
            .title(pageTitle)
            .url(url)
            .category(
                when (projectType) {
                    "FUNDING" -> "공통_상품카드_펀딩"
                    "PREORDER" -> "공통_상품카드_프리오더"
                    else -> "공통_상품카드_스토어"
                }
            )
            .action(
                if (isRequestWishOn) {
                    "찜하기_추가"
                } else "찜하기_취소"
            )
    }

    /**
     * The promotion area name is built from the card's group and the caller's index, so group "A"
     * at index 2 gives "MCAG2". A null mainCopy or linkUrl is sent as an empty string rather than
     * omitted.
     */
    fun clickCollectionCard(card: CollectionCard, index: Int): GaTagInterface {
        return GaTag()
            .category("Enhanced Ecommerce")
            .title("홈")
            .action("promoClick")
            .url("/web/main")
            .promotionAcidId("${card.collectionNo}")
            .promotionAreaName("MC${card.group}G${index}")
            .promotionContentName(card.mainCopy ?: "")
            .promotionContentId(card.linkUrl ?: "")
            .nonInteraction()
            .promotion("click")
    }

    /**
     * The category when has no else, so it must list every StoreAnalyticsCommonType value. The
     * label passed in by the caller is sent unchanged.
     */
    fun clickCommonStoreHome(type: StoreAnalyticsCommonType, label: String): GaTagInterface {
        return GaTag()
            .title("스토어 홈")
            .url("/web/store/main")
            .action("클릭")
            .label(label)
            .category(
                when (type) {
                    StoreAnalyticsCommonType.ORDER_CLICK -> "스토어(홈)_정렬"
                    StoreAnalyticsCommonType.CATEGORY_CLICK -> "스토어(홈)_카테고리"
                }
            )
    }

    /**
     * Same shape as clickCardWish, but with a fixed coming-soon category. The boolean chooses
     * between the add and cancel actions.
     */
    fun clickFundingSoonNotification(
        pageTitle: String,
        url: String,
        isRequestNotification: Boolean
    ): GaTagInterface {
        return GaTag()
            .title(pageTitle)
            .url(url)
            .category("공통_상품카드_오픈예정")
            .action(
                if (isRequestNotification) {
                    "알림신청_추가"
                } else "알림신청_취소"
            )
    }

    /**
     * The tab name becomes the action, and the caller supplies the page title and url.
     */
    fun clickGNB(name: String, url: String, urlTitle: String): GaTagInterface {
        return GaTag()
            .title(urlTitle)
            .url(url)
            .category("GNB")
            .action(name)
    }

    /**
     * Promotion click for a home banner. Unlike clickAdHome, it does not call nonInteraction, and
     * it passes sectionCode, mainCopy and linkUrl through without fallbacks.
     */
    fun clickHomeAdBanner(card: HomeBannerItem): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("promoClick")
            .promotion("click")
            .promotionAcidId("${card.adCreativeId}")
            .promotionAreaName(card.sectionCode)
            .promotionContentName(card.mainCopy)
            .promotionContentId(card.linkUrl)

    }

    /**
     * Product click inside a collection card. Any productType other than REWARD, PREORDER or STORE
     * falls to the coming-soon action.
     */
    fun clickHomeCollectionCardInItem(
        baseProductDto: BaseProductDto,
        index: Int,
        parentIndex: Int,
        group: String
    ): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .purchaseAction()
            .action(
                when (baseProductDto.productType) {
                    "REWARD" -> "productClick"
                    "PREORDER" -> "Preorder_productClick"
                    "STORE" -> "Store_productClick"
                    else -> "Coming_productClick"
                }
            )
            .purchaseLabel("홈_기획전${group}그룹_${ProductType.from(baseProductDto.productType)?.ga}")
            .purchaseId(baseProductDto.id.toString())
            .purchaseName(baseProductDto.title ?: "")
            .purchasePosition("${index + (parentIndex * 3)}")
            .purchaseCategory(baseProductDto.categoryCode ?: "")
            .purchaseMaker(baseProductDto.makerName ?: "")
            .projectTypeClick(baseProductDto.productType)
            .apply {
                // Price fields apply only when the DTO is a StoreDto. The price prefers
                // sellingPrice, then signaturePrice, then 0, so a null selling price with a
                // signature price of 15000 sends 15000. The discount defaults to "0".
                if (baseProductDto is StoreDto) {
                    purchasePrice(baseProductDto.sellingPrice ?: baseProductDto.signaturePrice ?: 0)
                    pr1cd25("${baseProductDto.discountRate ?: 0}")
                }
            }
    }

    /**
     * Built from a coming-soon card whose inner item may be null. The "AD_" prefix on the label
     * depends only on the card's isAd flag.
     */
    fun clickHomeFundingSoonCard(card: ComingSoonCardType): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("Coming_productClick")
            .purchaseAction()
            .purchaseLabel("${if (card.isAd) "AD_" else ""}홈_상품카드_오픈예정")
            .purchaseId(card.comingSoon?.id.toString())
            .purchaseName(card.comingSoon?.title.toString())
            .purchaseCategory(card.comingSoon?.categoryCode)
            .purchaseMaker(card.comingSoon?.makerName.toString())
            .purchasePosition(card.index.toString())
            .projectTypeClick("COMING_SOON")
            .apply {
                // The super-maker flag is set only when the maker club icon url is present and
                // non-empty. Otherwise isSuperMaker is never called.
                if (!card.comingSoon?.makerClubIconUrl.isNullOrEmpty()) {
                    isSuperMaker("true")
                }
            }
    }

    /**
     * Unlike the other card clicks, this sets no purchaseLabel. The caller can add one, or change
     * any other field, through option.
     */
    fun clickHomeHashTag(
        card: BaseProductDto,
        index: Int,
        option: ((GaTagInterface) -> Unit)?
    ): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action(
                when (card.productType) {
                    "REWARD" -> "productClick"
                    "STORE" -> "Store_productClick"
                    "COMING_SOON" -> "Coming_productClick"
                    "EQUITY" -> "Equity_productClick"
                    else -> "Preorder_productClick"
                }
            )
            .purchaseAction()
            .purchaseId(card.id.toString())
            .purchaseName(card.title ?: "")
            .purchaseCategory(card.categoryCode)
            .purchaseMaker(card.makerName ?: "")
            .purchasePosition(index.toString())
            .projectTypeClick(card.productType)
            .apply {
                if (card is StoreDto) {
                    purchasePrice(card.sellingPrice ?: card.signaturePrice ?: 0)
                    pr1cd25("${card.discountRate ?: 0}")
                }
            }
            .apply {
                // Runs after all other fields are set, so whatever option writes overrides the
                // values above. A null option leaves the tag as built.
                if (null != option) option(this)
            }
    }

    /**
     * Mirrors clickHomeRewardCard and clickHomeFundingSoonCard, reading from the reward field of
     * the preorder card. A null reward yields "null" strings the same way.
     */
    fun clickHomePreorderCard(cardType: PreorderCardType): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("Preorder_productClick")
            .purchaseAction()
            .purchaseLabel("${if (cardType.isAd) "AD_" else ""}홈_상품카드_프리오더")
            .purchaseId(cardType.reward?.id.toString())
            .purchaseName(cardType.reward?.title.toString())
            .purchaseCategory(cardType.reward?.categoryCode)
            .purchaseMaker(cardType.reward?.makerName.toString())
            .purchasePosition(cardType.index.toString())
            .projectTypeClick("PREORDER")
            .apply {
                if (!cardType.reward?.makerClubIconUrl.isNullOrEmpty()) {
                    isSuperMaker("true")
                }
            }
    }

    /**
     * The "AD_" prefix is chosen by whether the card carries an adCreativeId, not by a flag. For
     * example, an advertised STORE card gets "AD_홈_실시간랭킹_스토어".
     */
    fun clickHomeRanking(card: BaseProductDto, index: Int): GaTagInterface {
        val pre = if (null != card.adCreativeId) "AD_" else ""
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action(
                when (card.productType) {
                    "REWARD" -> "productClick"
                    "STORE" -> "Store_productClick"
                    "COMING_SOON" -> "Coming_productClick"
                    "EQUITY" -> "Equity_productClick"
                    else -> "Preorder_productClick"
                }
            )
            .purchaseAction()
            .purchaseLabel(
                when (card.productType) {
                    "REWARD" -> "${pre}홈_실시간랭킹_펀딩"
                    "STORE" -> "${pre}홈_실시간랭킹_스토어"
                    "COMING_SOON" -> "${pre}홈_실시간랭킹_오픈예정"
                    "EQUITY" -> "${pre}홈_실시간랭킹_투자"
                    else -> "${pre}홈_실시간랭킹_프리오더"
                }
            )
            .purchaseId(card.id.toString())
            .purchaseName(card.title ?: "")
            .purchaseCategory(card.categoryCode)
            .purchaseMaker(card.makerName ?: "")
            .purchasePosition(index.toString())
            .projectTypeClick(card.productType)
            .apply {
                if (card is StoreDto) {
                    purchasePrice(card.sellingPrice ?: card.signaturePrice ?: 0)
                    pr1cd25("${card.discountRate ?: 0}")
                }
            }
    }

    /**
     * Store-only variant of clickHomeRanking. It never adds the "AD_" prefix and always sets price
     * and discount, since the card is typed as StoreDto.
     */
    fun clickHomeRankingStore(card: StoreDto, index: Int): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("Store_productClick")
            .purchaseAction()
            .purchaseLabel("홈_실시간랭킹_스토어")
            .purchaseId(card.id.toString())
            .purchaseName(card.title ?: "")
            .purchasePrice(card.sellingPrice ?: card.signaturePrice ?: 0)
            .pr1cd25("${card.discountRate ?: 0}")
            .purchaseCategory(card.categoryCode)
            .purchaseMaker(card.makerName ?: "")
            .purchasePosition(index.toString())
            .projectTypeClick("STORE")
    }

    /**
     * Delegates to clickRecentCard with the home url and title. The label therefore keeps
     * clickRecentCard's default home prefix.
     */
    fun clickHomeRecentCard(card: RecentlyViewedModel, index: Int): GaTagInterface {
        return clickRecentCard(card, index, "/web/main", "홈")
    }

    /**
     * Flags are checked in a fixed order: coming soon, store, invest, preorder, and then plain
     * reward. A card with several flags set is tagged by the first one that matches. The label
     * below uses the same order.
     */
    fun clickHomeRecentSearchKeywordProject(
        info: SearchCardInfo,
        index: Int,
    ): GaTagInterface {
        val isComingSoon = info.isComingSoon
        val isStore = info.isStore
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action(
                if (isComingSoon) {
                    "Coming_productClick"
                } else if (isStore) {
                    "Store_productClick"
                } else if (info.isInvest) {
                    "Equity_productClick"
                } else if (info.isPreorder) {
                    "Preorder_productClick"
                } else {
                    "productClick"
                }
            )
            .purchaseAction()
            .purchaseLabel(
                "${if (info.advertisement == true) "AD_" else ""}" + if (isComingSoon) {
                    "홈_최근검색어_오픈예정"
                } else if (isStore) {
                    "홈_최근검색어_스토어"
                } else if (info.isInvest) {
                    "홈_최근검색어_투자"
                } else if (info.isPreorder) {
                    "홈_최근검색어_프리오더"
                } else {
                    "홈_최근검색어_펀딩"
                }
            )
            .purchaseId("${info.campaignId}")
            .purchaseName("${info.title}")
            .purchaseMaker(info.corpName ?: "")
            .purchasePosition(index.toString())
            .projectTypeClick(info.productType)
            .apply {
                if (isStore) {
                    // sellingPrice is converted with toInt before falling back to signaturePrice
                    // and then 0.
                    purchasePrice(info.sellingPrice?.toInt() ?: info.signaturePrice ?: 0)
                    pr1cd25("${info.discountRate ?: 0}")
                }
            }
            .apply {
                // For reward, store and preorder cards the category is always sent, and a null
                // code becomes the text "null". For other types it is sent only when the code is
                // non-null.
                if (info.isReward || isStore || info.isPreorder) {
                    purchaseCategory("${info.categoryCode}")
                } else if (info.categoryCode != null) {
                    purchaseCategory(info.categoryCode)
                }
            }
            .pr1cd21(info.productType)
    }

    /**
     * The "AD_" prefix comes from the card's isAd flag. The other fields are read from the
     * nullable reward, so a missing reward yields "null" strings.
     */
    fun clickHomeRewardCard(rewardCardType: RewardCardType): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("productClick")
            .purchaseAction()
            .purchaseLabel("${if (rewardCardType.isAd) "AD_" else ""}홈_상품카드_펀딩")
            .purchaseId(rewardCardType.reward?.id.toString())
            .purchaseName(rewardCardType.reward?.title.toString())
            .purchaseCategory(rewardCardType.reward?.categoryCode)
            .purchaseMaker(rewardCardType.reward?.makerName.toString())
            .purchasePosition(rewardCardType.index.toString())
            .projectTypeClick("REWARD")
            .apply {
                if (!rewardCardType.reward?.makerClubIconUrl.isNullOrEmpty()) {
                    isSuperMaker("true")
                }
            }
    }

    /**
     * Price and discount are set even when store is null, and in that case they fall back to 0 and
     * "0".
     */
    fun clickHomeStoreCard(card: StoreCardType): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action("Store_productClick")
            .purchaseAction()
            .purchaseLabel("${if (card.isAd) "AD_" else ""}홈_상품카드_스토어")
            .purchaseId(card.store?.id.toString())
            .purchaseName(card.store?.title.toString())
            .purchaseCategory(card.store?.categoryCode)
            .purchaseMaker(card.store?.makerName.toString())
            .purchasePosition(card.index.toString())
            .projectTypeClick("STORE")
            .apply {
                purchasePrice(card.store?.sellingPrice ?: card.store?.signaturePrice ?: 0)
                pr1cd25("${card.store?.discountRate ?: 0}")
            }
            .apply {
                if (!card.store?.makerClubIconUrl.isNullOrEmpty()) {
                    isSuperMaker("true")
                }
            }
    }

    /**
     * REWARD products use one title and every other type uses the other. The category joins the
     * title with detailAction, so a REWARD product with detailAction "X" gets "펀딩완료_인스타그램공유모달_X".
     */
    fun clickInstagramShareDialog(
        url: String,
        productType: String,
        detailAction: String
    ): GaTagInterface {
        val title = if (productType == "REWARD") "펀딩완료" else "구매완료"
        return GaTag()
            .title(title)
            .url(url)
            .category("${title}_인스타그램공유모달_${detailAction}")
            .action("클릭")
    }

    /**
     * Takes url and title from the screen currently shown. The action only records whether the
     * modal opened or closed.
     */
    fun clickMakerModalOpenOrClose(
        isOpen: Boolean,
        currentScreenInfo: ScreenViewData
    ): GaTagInterface {
        return GaTag()
            .url(currentScreenInfo.screenUrl)
            .title(currentScreenInfo.screenTitle)
            .category("만들기모달")
            .action(
                if (isOpen) "모달열림" else "모달닫힘"
            )
    }

    /**
     * No url is set, and the title is reused inside the category string.
     */
    fun clickMyWadiz(title: String): GaTagInterface {
        return GaTag()
            .title(title)
            .category("마이와디즈_서포터탭_$title")
            .action("클릭")
    }

    /**
     * Chooses coming soon, then store, then funding, in that order, for the action, label and
     * project type. isRelate switches the label section.
     */
    fun clickMyWadizRecentCard(
        card: RecentlyViewedModel,
        index: Int,
        isRelate: Boolean
    ): GaTagInterface {
        val isComingSoon = card.isComingSoon
        val isStore = card.isStore
        val section = if (isRelate) "마이와디즈_최근본연관" else "마이와디즈_최근본"
        return GaTag().title("마이와디즈")
            .url("/web/mywadiz/main")
            .category("Enhanced Ecommerce")
            .action(
                if (isComingSoon) {
                    "Coming_productClick"
                } else if (isStore) {
                    "Store_productClick"
                } else {
                    "productClick"
                }
            )
            .purchaseAction()
            .purchaseLabel(
                if (isComingSoon) {
                    "${section}_오픈예정"
                } else if (isStore) {
                    "${section}_스토어"
                } else {
                    "${section}_펀딩"
                }
            )
            .purchaseId(card.campaign.id.toString())
            .purchaseName(card.campaign.title.toString())
            .purchaseCategory(card.campaign.categoryCode.toString())
            .purchaseMaker(card.campaign.makerName ?: "null")
            .purchasePosition(index.toString())
            .projectTypeClick(
                if (isComingSoon) {
                    "COMING_SOON"
                } else if (isStore) {
                    "STORE"
                } else {
                    "REWARD"
                }
            )
            .apply {
                if (isStore) {
                    // The safe cast gives null when the campaign is not a StoreDto, even if
                    // isStore is true. Price and discount then fall back to 0.
                    val store = card.campaign as? StoreDto
                    purchasePrice(store?.sellingPrice ?: store?.signaturePrice ?: 0)
                    pr1cd25("${store?.discountRate ?: 0}")
                }
            }
    }

    /**
     * Uses the short-named setters, with the label chosen by whether the user has a reward point.
     */
    fun clickMyWadizSignatureBanner(hasRewardPoint: Boolean): GaTagInterface {
        return GaTag()
            .dt("마이와디즈")
            .dl("/web/mywadiz/supporter")
            .ec("마이와디즈 배너")
            .ea("클릭")
            .el(
                if (hasRewardPoint) "지지서명_포인트배너" else "지지서명_배너"
            )
    }

    /**
     * Matches by substring in the listed order, so any url containing "/web/main" is tagged as
     * home before the later checks run. A url matching none gives an empty title and an empty
     * category.
     */
    fun clickNotificationCenterIcon(url: String): GaTagInterface {
        val title =
            if (url.contains("/web/main")) "홈"
            else if (url.contains("/web/feed/main")) "피드"
            else if (url.contains("/web/wish/main")) "찜하기"
            else if (url.contains("/web/mywadiz/supporter")) "마이와디즈_서포터탭"
            else if (url.contains("/web/mywadiz/maker")) "마이와디즈_메이커탭"
            else ""
        return GaTag().url(url)
            .title(title)
            .action("클릭")
            .category(
                title
            )
            .label("알림센터종")
    }

    /**
     * Fixed tag for the toolbar QR scan. It sets a title but no url.
     */
    fun clickQrCode(): GaTagInterface {
        return GaTag()
            .title("홈")
            .ec("상단툴바")
            .ea("클릭")
            .el("QR 코드스캔")
    }

    /**
     * The tapped menu item's title becomes the action.
     */
    fun clickQuickMenuItem(item: QuickMenuItem): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("홈_퀵메뉴")
            .action(item.title)
    }

    /**
     * All optional arguments are applied after the defaults. A non-null url or title replaces the
     * default, and a null one leaves it in place, so with no url argument no url is set at all.
     */
    fun clickRecentCard(
        card: RecentlyViewedModel,
        index: Int,
        url: String? = null,
        title: String? = null,
        dataEcList: String? = null,
    ): GaTagInterface {
        val isComingSoon = card.isComingSoon
        val isStore = card.isStore
        return GaTag()
            .category("Enhanced Ecommerce")
            .title("최근본")
            .action(
                if (isComingSoon) {
                    "Coming_productClick"
                } else if (isStore) {
                    "Store_productClick"
                } else {
                    "productClick"
                }
            )
            .purchaseAction()
            .purchaseLabel(
                if (isComingSoon) {
                    "홈_최근본_오픈예정"
                } else if (isStore) {
                    "홈_최근본_스토어"
                } else {
                    "홈_최근본_펀딩"
                }
            )
            .purchaseId(card.campaign.id.toString())
            .purchaseName(card.campaign.title.toString())
            .purchaseCategory(card.campaign.categoryCode)
            .purchaseMaker(card.campaign.makerName ?: "")
            .purchasePosition(index.toString())
            .projectTypeClick(
                if (isComingSoon) {
                    "COMING_SOON"
                } else if (isStore) {
                    "STORE"
                } else {
                    "REWARD"
                }
            )
            .apply {
                if (isStore) {
                    val store = card.campaign as? StoreDto
                    purchasePrice(store?.sellingPrice ?: store?.signaturePrice ?: 0)
                    pr1cd25("${store?.discountRate ?: 0}")
                }
            }
            .apply {
                if (url != null) {
                    url(url)
                }
            }
            .apply {
                if (title != null) {
                    title(title)
                }
            }
            .apply {
                // A non-null dataEcList replaces the default home label entirely, with the type
                // suffix appended. For example, dataEcList "X" on a store card gives "X_스토어".
                if (dataEcList != null) {
                    purchaseLabel(dataEcList + if (isComingSoon) "_오픈예정" else if (isStore) "_스토어" else "_펀딩")
                }
            }
    }

    /**
     * This function and the two delete variants below share the same title, url and category and
     * differ only in the action.
     */
    fun clickRecentSearch(): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("홈_최근검색어")
            .action("클릭")
    }

    fun clickRecentSearchAllDelete(): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("홈_최근검색어")
            .action("전체삭제")
    }

    fun clickRecentSearchDelete(): GaTagInterface {
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("홈_최근검색어")
            .action("삭제")
    }

    /**
     * The caller's value goes straight to el, and the other fields are fixed.
     */
    fun clickSaveQrCode(el: String): GaTagInterface {
        return GaTag()
            .dt("QR 홍보 이미지 제작_완료")
            .ec("QR 홍보 이미지 제작_완료")
            .ea("클릭")
            .el(el)
    }

    /**
     * acid, mainCopy and linkUrl are interpolated, so null values are sent as the text "null". The
     * promotion position is fixed to "SPA".
     */
    fun clickSearchBanner(ad: SearchResultBanner): GaTagInterface {
        return GaTag().url("/web/wcampaign/search").promo1cr("${ad.acid}").promo1ps("SPA")
            .promo1nm("${ad.mainCopy}").promo1id("${ad.linkUrl}").ea("promoClick")
            .ec("Enhanced Ecommerce")
    }

    /**
     * Reuses the recent-search tag for the project, then overrides some fields. dl is blanked, dt
     * is replaced, and pal gets a suffix chosen by product type.
     */
    fun clickSearchResult(
        dt: String,
        pal: String,
        dto: SearchProjectResultDto,
        position: Int,
    ): GaTagInterface {
        return clickHomeRecentSearchKeywordProject(dto.project, position).apply {
            dl("")
            dt(dt)
            // Types other than REWARD, STORE and COMING_SOON, including EQUITY, get the preorder
            // suffix here. The action chosen earlier by clickHomeRecentSearchKeywordProject still
            // uses its own order.
            pal("${pal}_" + when (dto.project.productType) {
                "REWARD" -> "펀딩"
                "STORE" -> "스토어"
                "COMING_SOON" -> "오픈예정"
                else -> "프리오더"
            })
        }
    }
}
