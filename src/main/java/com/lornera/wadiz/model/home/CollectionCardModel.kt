/*
 * Wraps a BaseProductDto as a diffable list item whose display fields are filled by constructor
 * defaults read from that dto. productType maps to a Korean card label, or null for an unknown
 * type, and a null title or displayText becomes an empty string. For a StoreDto only,
 * promotionLabel is the discount rate's integer part followed by "%", and it stays null when
 * toNullIfZero or the rate yields null. Both trace models are mutable and skipped by Moshi, and
 * viewType is always 0.
 */
package com.lornera.wadiz.model.home

import com.squareup.moshi.Json
import app.ext.toNullIfZero
import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.StoreDto

/**
 * 홈 리스트 아이템
 * - 펀딩/예약구매/바로구매/오픈예정 에서 사용하는 데이터
 */
data class CollectionCardModel(
    val dto: BaseProductDto,
    val cardName: String? = when (dto.productType) {
        "REWARD" -> "펀딩"
        "PREORDER" -> "예약구매"
        "STORE" -> "바로구매"
        "COMING_SOON" -> "오픈예정"
        else -> null
    },
    val imageUrl: String? = dto.thumbnail,
    val title: String = dto.title.orEmpty(),
    val promotionTargetIconUrl: String? = dto.promotionTargetIconUrl,
    val displayText: String = dto.displayText.orEmpty(),
) : DiffableItem<Long> {

    // Items are matched by the product id, so two cards for the same product count as the same
    // item.
    override fun diff() = dto.id

    @Json(ignore = true)
    var clickTraceModel: TraceModel? = null

    @Json(ignore = true)
    var impressionTraceModel: TraceModel? = null

    override val viewType: Int
        get() = 0

    /** 홈 바로구매 할인율 */
    val promotionLabel = (dto as? StoreDto)?.discountRate?.toNullIfZero()?.let { "${it.toInt()}%" }
}
