/*
 * Lists card kinds; names match cardType strings such as summaryInfoCard.
 */
package com.lornera.wadiz.network.dto.mypage

enum class MakerCardType {
    productCard,
    bannerCard,
    summaryInfoCard,
    titleCard,
    storeSummaryInfoCard,
    storeProductCardList,
    productSimpleCard,
}
