package com.lornera.wadiz.network.dto.home

/**
 * Names mirror the cardType labels. KAKAO_BIZBOARD has no registered subtype, so JSON carrying it
 * decodes to UnknownType.
 */
enum class CardType {
    QUICK_MENU,
    CARD_REWARD,
    CARD_COMING_SOON,
    CARD_STORE,
    CARD_BANNER_RECTANGLE,
    CARD_RECENT_SEARCH,
    CURATION_RECENT, //최근본
    CURATION_RANKING, //펀딩랭킹
    CURATION_FUNDING, //펀딩
    CARD_COLLECTION,
    CARD_PREORDER,
    CURATION_SIMILAR, //비슷한프로젝트
    CURATION_SHORTS, //숏츠
    CURATION_PROJECT, //프로젝트
    CURATION_STORE, //스토어
    KAKAO_BIZBOARD,
    CARD_BANNER_CAROUSEL, //캐러셀 배너
    CARD_EQUITY,
}
