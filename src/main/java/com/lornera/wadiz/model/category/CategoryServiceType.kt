package com.lornera.wadiz.model.category

/**
 * Declaration order sets each ordinal, so reordering entries changes ordinal values.
 */
enum class CategoryServiceType {
    ALL,  // 전체
    FUNDING,  // 펀딩
    PREORDER, // 예약 판매
    STORE, // 스토어
    COMING_SOON // 커밍쑨
}
