/*
 * Holds the data for one maker card on the my-page list and turns a selected tab index into the
 * heading, count, links, button text and visibility flag the card shows. Every getter switches on
 * the same tab index: funding (0), store (1) and invest (2) match the companion constants, and any
 * other index falls into a branch driven by startupItems. A null or empty list for a tab picks
 * fallback headings and buttons instead of the ones for items the maker made. The top-level
 * factory maps the use case's field names onto the constructor.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import app.ext.toLoginUrl
import app.ext.urlEncode

/**
 * id also serves as the base-class index, and fundingCount and investCount are var, so they can
 * change after construction.
 */
data class MyWadizMakerModel(
    val id: Int,
    val fundingItems: List<MyPageMakerSubItemModel>?,
    val investItems: List<MyPageMakerSubItemModel>?,
    val startupItems: List<MyPageMakerSubItemModel>?,
    var fundingCount: Int = 0,
    var investCount: Int = 0,
    val myMakeStore: List<MyPageMakerSubItemModel>?,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_MODEL,
) : BaseMakerCardType(index = id, viewTypeEnum = viewTypeEnum) {

    /**
     * Fixed once from viewTypeEnum, so the default T_MAKER_MODEL gives 11.
     */
    override val viewType: Int = viewTypeEnum.viewType

    /**
     * Each tab shows its made-items heading when its list has entries; with a null or empty list,
     * funding and invest fall back to a popular-items heading, while store and the default branch
     * return an empty string.
     */
    fun getTitle(tabPosition: Int): String =
        when (tabPosition) {
            TAB_MAKER_FUNDING -> when {
                fundingItems.isNullOrEmpty() -> "실시간 인기 펀딩"
                else -> "만든 프로젝트"
            }
            TAB_MAKER_STORE -> when {
                myMakeStore.isNullOrEmpty() -> ""
                else -> "만든 스토어"
            }
            TAB_MAKER_INVEST -> when {
                investItems.isNullOrEmpty() -> "실시간 인기 투자"
                else -> "만든 투자"
            }
            else -> when {
                startupItems.isNullOrEmpty() -> ""
                else -> "스타트업 관리"
            }
        }

    /**
     * Funding and invest read the stored counters even when their lists are empty, so fundingCount
     * 0 shows "0"; store counts its list instead, so three stores give "3".
     */
    fun getTitleCount(tabPosition: Int): String =
        when (tabPosition) {
            TAB_MAKER_FUNDING -> fundingCount.toString()
            TAB_MAKER_STORE -> when {
                myMakeStore.isNullOrEmpty() -> ""
                else -> myMakeStore.size.toString()
            }
            TAB_MAKER_INVEST -> investCount.toString()
            else -> ""
        }

    /**
     * Paths are relative, and tabs with no more page return an empty string rather than null.
     */
    fun getMoreLink(tabPosition: Int): String =
        when (tabPosition) {
            TAB_MAKER_FUNDING -> "/web/wmypage/myfunding/makingrewardlist"
            TAB_MAKER_STORE -> ""
            TAB_MAKER_INVEST -> "/web/wmypage/myfunding/makinginvestlist"
            else -> ""
        }

    /**
     * True when the tab's list is null or empty, which is when the card shows the fallback content
     * for that tab.
     */
    fun isVisibleTabInfo(tabPosition: Int): Boolean =
        when (tabPosition) {
            TAB_MAKER_FUNDING -> fundingItems.isNullOrEmpty()
            TAB_MAKER_STORE -> myMakeStore.isNullOrEmpty()
            TAB_MAKER_INVEST -> investItems.isNullOrEmpty()
            else -> startupItems.isNullOrEmpty()
        }

    fun getFeesLink(tabPosition: Int): String =
        when (tabPosition) {
            // The anchor is URL-encoded so the Korean fragment stays valid inside the link.
            TAB_MAKER_FUNDING -> "/web/wterms/reward_maker#${"3-수수료-정책".urlEncode()}"
            TAB_MAKER_STORE -> ""
            TAB_MAKER_INVEST -> "/web/wterms/online_invest"
            else -> ""
        }

    /**
     * With no store case, tab 1 falls into the startup branch; having startup items outranks login
     * state there.
     */
    fun getButtonTitle(tabPosition: Int, isLogin: Boolean = false): String =
        when (tabPosition) {
            TAB_MAKER_FUNDING -> "프로젝트 만들기"
            TAB_MAKER_INVEST -> when {
                investItems.isNullOrEmpty() -> "투자 유치 신청하기"
                else -> "투자 유치 시작하기"
            }
            else -> when {
                !startupItems.isNullOrEmpty() -> "성공패키지로 기업 홍보하기"
                isLogin -> "스타트업 등록하기"
                else -> "스타트업 찾기"
            }
        }

    /**
     * Logged-out users get the funding path wrapped by toLoginUrl; in the default branch login is
     * checked first, so logged-out users reach the startup main page even with startup items.
     */
    fun getButtonLink(isLogin: Boolean, tabPosition: Int): String =
        when (tabPosition) {
            TAB_MAKER_FUNDING -> "/studio/corporation/rewardRegistration".let {
                if (!isLogin) it.toLoginUrl()
                else it
            }
            TAB_MAKER_INVEST -> "/web/wsub/openfunding/equity"
            else -> when {
                !isLogin -> "/web/wstartup/main"
                startupItems.isNullOrEmpty() -> "/web/wstartup/registration"
                else -> "/web/wstartup/registration/info"
            }
        }

    companion object {
        /**
         * Tab indices every getter switches on; callers must pass these values.
         */
        const val TAB_MAKER_FUNDING = 0
        const val TAB_MAKER_STORE = 1
        const val TAB_MAKER_INVEST = 2

        const val REALTIME_POPULAR_FUNDING = "실시간 인기 펀딩"
        const val REALTIME_POPULAR_INVEST = "실시간 인기 투자"
        const val FIND_STARTUP = "스타트업 찾기"

        const val APPLY_FUNDING_OPEN = "프로젝트 만들기"
        const val APPLY_INVEST_OPEN = "투자 유치 신청하기"
        const val PROMOTE_YOUR_COMPANY = "성공패키지로 기업 홍보하기"

        const val START_INVEST_OPEN = "투자 유치 시작하기"
        const val REGISTER_FOR_STARTUP = "스타트업 등록하기"
    }
}

/**
 * The form the maker page use case builds the maker card with: the funding and invest counts and
 * the store items.
 */
fun MyWadizMakerModel(
    diffId: Int,
    fundingItems: List<MyPageMakerSubItemModel>?,
    investItems: List<MyPageMakerSubItemModel>?,
    startupItems: List<MyPageMakerSubItemModel>?,
    mySellingCnt: Int,
    mySellingBadge: Int,
    myStore: List<MyPageMakerSubItemModel>?
) = MyWadizMakerModel(
    id = diffId, fundingItems = fundingItems, investItems = investItems, startupItems = startupItems,
    fundingCount = mySellingCnt, investCount = mySellingBadge, myMakeStore = myStore
)
