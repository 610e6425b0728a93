/*
 * Builds the list adapter for the maker cards by pairing each MyWadizMakerViewType's viewType
 * number with the layout resource used for it. The map is built fresh on every call and handed,
 * together with the caller's BaseComposable, to a BindingListAdapter typed on BaseMakerCardType.
 * Adding a card kind means adding both its view type and an entry here.
 */
package com.lornera.wadiz.view.main.home.mypage

import app.ui.base.BaseComposable
import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

object MyMakerCardLayouts {
    fun createMakerCardList (baseComposable: BaseComposable) : BindingListAdapter<BaseMakerCardType> {
        // Keys are the viewType Ints from MyWadizMakerViewType. mapOf keeps only the last pair
        // when two keys are equal, so every viewType value must be distinct or an earlier layout
        // is silently dropped. A view type with no entry here has no layout in this map. The two
        // banner types point to different layout files, so they are not interchangeable.
        val residMap = mapOf(
            MyWadizMakerViewType.T_MENU.viewType to R.layout.layout_mypage_menu,
            MyWadizMakerViewType.T_SUB_MENU.viewType to R.layout.layout_mypage_sub_menu,
            MyWadizMakerViewType.T_BLACK_TITLE.viewType to R.layout.layout_mypage_black_title,
            MyWadizMakerViewType.T_MAKER_LOGOUT.viewType to R.layout.layout_mypage_logout,
            MyWadizMakerViewType.T_SINGLE_TITLE_MENU.viewType to R.layout.layout_mypage_single_title_menu,
            MyWadizMakerViewType.T_BANNER_TYPE_1.viewType to R.layout.layout_mypage_banner,
            MyWadizMakerViewType.T_BANNER_TYPE_2.viewType to R.layout.layout_mywadiz_maker_banner,
            MyWadizMakerViewType.T_TRANSPARENT_DECORATION.viewType to R.layout.layout_mypage_transparent_decoration,
            MyWadizMakerViewType.T_MAKER_MODEL.viewType to R.layout.layout_mypage_maker,

            // 로그인
            MyWadizMakerViewType.T_MAKER_LOGIN.viewType to R.layout.layout_mywadiz_maker_login,

            // 펀딩 란
            MyWadizMakerViewType.T_MAKER_PROJECT_CARD.viewType to R.layout.layout_mywadiz_maker_in_progress_project,

            //펀딩 공개 일정
            MyWadizMakerViewType.T_MAKER_PROJECT_OPEN_DISCLOSURE.viewType to R.layout.layout_mywadiz_maker_project_open_disclosure,

            // 최근 수정 펀딩
            MyWadizMakerViewType.T_MAKER_PROJECT_RECENT_EDIT.viewType to R.layout.layout_mywadiz_maker_recent_edit,

            // 응원 현황
            MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR.viewType to R.layout.layout_mywaidz_maker_cheer_indicator,

            // 펀딩 에러 카드
            MyWadizMakerViewType.T_MAKER_ERROR_CARD.viewType to R.layout.layout_mywadiz_maker_error_card,

            // 대시보드
            MyWadizMakerViewType.T_MAKER_DASHBOARD_TITLE.viewType to R.layout.layout_mywadiz_maker_dashboard_title,

            // 스토어 요약정보
            MyWadizMakerViewType.T_MAKER_STORE_SUMMARY.viewType to R.layout.layout_mywadiz_store_summary,

            // 스토어 요약정보 카드
            MyWadizMakerViewType.T_MAKER_STORE_PROJECT_CARD.viewType to R.layout.layout_mywadiz_store_card_list,

            // 메이커 에러 로직
            MyWadizMakerViewType.T_MAKER_ERROR.viewType to R.layout.layout_mywadiz_maker_error,

            // 엔코어 큐레이션
            MyWadizMakerViewType.T_MAKER_ENCORE_CURATION.viewType to R.layout.layout_mywadiz_maker_encore
        )
        // A new adapter and map are created per call, so a caller that needs one shared adapter
        // must keep the returned instance itself.
        return BindingListAdapter(baseComposable= baseComposable, residMap= residMap)
    }
}
