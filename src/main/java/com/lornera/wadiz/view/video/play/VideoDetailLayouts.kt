/*
 * Supplies adapters for the video play detail screen. A card-level adapter picks the product or
 * recommend layout, and a nested adapter for recommended products picks the store, coming-soon or
 * funding/preorder layout.
 */
package com.lornera.wadiz.view.video.play

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel
import com.lornera.wadiz.network.dto.video.VideoDetailRecommendCardModel

/**
 * Holds no state, and every call builds a new adapter, so adapters are never shared between lists.
 */
class VideoDetailLayouts {

    fun getCardLayouts(): BindingListAdapter<BaseVideoDetailCardModel> {
        val map = mapOf(
            BaseVideoDetailCardModel.Card.CARD_TYPE_PRODUCT.ordinal to R.layout.item_video_play_detail_product,
            BaseVideoDetailCardModel.Card.CARD_TYPE_RECOMMEND.ordinal to R.layout.item_video_play_detail_recommend
        )
        return BindingListAdapter(residMap = map)
    }

    /**
     * Typed on BaseProductDto but keyed by VideoDetailRecommendCardModel.Type ordinals, so each
     * product's view type must follow that enum's order. OTHER sends both funding and preorder
     * items to one layout.
     */
    fun getRecommendLayouts(): BindingListAdapter<BaseProductDto> {
        val map = mapOf(
            VideoDetailRecommendCardModel.Type.STORE.ordinal to R.layout.item_video_play_detail_recommend_store,
            VideoDetailRecommendCardModel.Type.COMING_SOON.ordinal to R.layout.item_video_play_detail_recommend_funding_soon,
            VideoDetailRecommendCardModel.Type.OTHER.ordinal to R.layout.item_video_play_detail_recommend_funding_or_preorder
        )
        return BindingListAdapter(residMap = map)
    }

    companion object
}
