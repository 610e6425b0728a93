/*
 * Builds the BindingListAdapter instances for the video main screen. There is one multi-layout
 * adapter for home cards and two single-layout adapters for YouTube items that differ only in
 * layout resource.
 */
package com.lornera.wadiz.view.video.main

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.video.VideoMainCardType
import com.lornera.wadiz.network.dto.video.VideoMainModel

object VideoMainLayouts {
    fun getMainCardLayouts(): BindingListAdapter<VideoMainModel> {
        // Keys are VideoMainCardType ordinals, so each item's view type must be one of these
        // ordinals to find a layout. Reordering the enum silently remaps cards, and any other card
        // type has no entry here.
        val map = mapOf(
            VideoMainCardType.videoHomeCurationVideos.ordinal to R.layout.item_video_main_youtube,
            VideoMainCardType.videoHomeCurationShorts.ordinal to R.layout.layout_video_main_shorts_horizontal,
            VideoMainCardType.videoHeader.ordinal to R.layout.layout_video_main_youtube_header
        )
        return BindingListAdapter(map)
    }

    /**
     * Same item type as getYoutubeAltLayout, differing only in the layout resource: the key-visual
     * page (VideoItemBinding) that VideoMainFragment's pager binds and plays in.
     */
    fun getYoutubeLayout(): BindingListAdapter<VideoYoutubeDataResponse> {
        return BindingListAdapter(R.layout.item_video_main_key_visual)
    }

    /**
     * Binds the same response type as getYoutubeLayout into the horizontal shorts item layout
     * instead of the key-visual page.
     */
    fun getYoutubeAltLayout(): BindingListAdapter<VideoYoutubeDataResponse> {
        return BindingListAdapter(R.layout.item_video_main_shorts_horizontal)
    }
}
