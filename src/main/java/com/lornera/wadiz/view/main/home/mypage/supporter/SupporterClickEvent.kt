package com.lornera.wadiz.view.main.home.mypage.supporter

import app.bridge.BridgeActions

/**
 * Click actions passed on as BridgeActions, one for each supporter page element named beside its
 * constant.
 */
enum class SupporterClickEvent : BridgeActions {
    CLICK_POINT, // 포인트

    CLICK_COUPON, // 쿠폰

    CLICK_RECENT, // 최근 본 상품

    CLICK_WISH_MENU, // 관심

    CLICK_CREDIT_CARD, // 신용 카드

    CLICK_FUNDING_COUNT, // 펀딩 참여 개수

    CLICK_STORE_COUNT, // 스토어 참여 개수

    CLICK_MULTI_BOARD_BANNER, // 멀티보드 배너

    CLICK_SUPPORTER_CLUB_BANNER, // 서포터 클럽 배너

    CLICK_SATISFACTION_BANNER, // 만족도 조사 배너

    CLICK_SIGNATURE_POINT_BANNER, // 시그니처 포인트 배너

    CLICK_FUNDING_MAKER_BANNER, // 펀딩 배너

    CLICK_LOGOUT, // 로그아웃

    CLICK_BENEFIT,

    CLICK_GIFT
}
