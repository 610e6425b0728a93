package com.lornera.wadiz.view.video.main

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.video.VideoMainCardType
import com.lornera.wadiz.network.dto.video.VideoMainModel

object VideoMainLayouts {
    /**
     * Keys are VideoMainCardType ordinals, so reordering that enum changes which number selects
     * each layout.
     */
    fun getMainCardLayouts(): BindingListAdapter<VideoMainModel> {
        val map = mapOf(
            VideoMainCardType.videoHomeCurationVideos.ordinal to R.layout.item_card_main_video,
            VideoMainCardType.videoHomeCurationShorts.ordinal to R.layout.item_card_main_movie,
            VideoMainCardType.videoHeader.ordinal to R.layout.item_card_main_header
        )
        return BindingListAdapter(map)
    }

    /**
     * Same item type as getYoutubeAltLayout, differing only in the layout resource.
     */
    fun getYoutubeLayout(): BindingListAdapter<VideoYoutubeDataResponse> {
        return BindingListAdapter(R.layout.item_youtube_main)
    }

    fun getYoutubeAltLayout(): BindingListAdapter<VideoYoutubeDataResponse> {
        return BindingListAdapter(R.layout.item_youtube_main_alt)
    }
}
