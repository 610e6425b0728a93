/*
 * Pairs each maker-page event constant with a fixed Korean label in text; callers pick a constant
 * and read its text, since nothing here maps a label back to a constant.
 */
package com.lornera.wadiz.model.mypage

enum class MakerEventType(val text: String) {

    PROFILE("메이커페이지_프로필"),
    MANAGEMENT("메이커페이지_관리"),

    WRITE_NEWS("메이커페이지_소식작성"),
    WRITE_SURVEY("메이커페이지_설문작성"),
    CHANGE_PROFILE("메이커페이지_교체"),

    MAKER_PAGE_COMPLETE("메이커페이지_완성도"),
    OPEN_DISCLOSURE("공개유도"),
    CONTINUE_WRITING("이어서작성"),
    CONTENTS_BANNER("콘텐츠제작서비스"),

    REFRESH("새로고침"),
    DASHBOARD("대시보드"),
    DASHBOARD_SUPPORTER("대시보드_서포터문의"),
    DASHBOARD_COMMENT("대시보드_댓글달기"),
    DASHBOARD_COMMENT_MODAL("대시보드_댓글달기_댓글모달"),
    /**
     * Shares its text with DASHBOARD_COMMENT_MODAL, so the label alone cannot tell these two
     * apart.
     */
    DASHBOARD_COMMENT_MODAL_NEWS("대시보드_댓글달기_댓글모달"),

    AD_BANNER("광고서비스"),

    NEWS("새소식"),

    MAKER_CENTER_FLOATING("메이커센터"),
    MAKE_PROJECT_FLOATING("만든프로젝트"),

    MAKE_PROJECT_BTN("펀딩\u30fb프리오더탭_프로젝트만들기"),

    SUPPORTER_INQUIRY("서포터문의"),
    /**
     * Same text as MAKER_CENTER_FLOATING.
     */
    MAKER_CENTER("메이커센터"),
    MAKER_ACADEMY("메이커아카데미"),
    WADIZ_SCHOOL("와디즈스쿨"),
    MAKER_KAKAO_CHANNEL("카카오톡채널추가"),
    MAKER_AI_ADVISOR("AI어드바이저"),

    DASHBOARD_SEND_PRODUCT("대시보드_상품발송하기"),
    DASHBOARD_EXCHANGE("대시보드_교환반품")
}
