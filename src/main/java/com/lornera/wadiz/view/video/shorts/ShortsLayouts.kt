package com.lornera.wadiz.view.video.shorts

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.ShortFormDataResponse

object ShortsLayouts {
    /**
     * One view type, 0, so every short form item uses the Compose item that VideoShortsPlayFragment fills.
     */
    fun getShortFormLayout() = BindingListAdapter<ShortFormDataResponse>(
        mapOf(
            0 to R.layout.layout_video_shorts_play_compose
        )
    )

    fun getProjectLayout() = BindingListAdapter<ShortFormDataResponse.Project>(R.layout.item_video_shorts_multi_project_thumbnail)
}
