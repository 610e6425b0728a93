/*
 * Video main model carrying exactly one non-null video, with its view type derived from type.
 */
package com.lornera.wadiz.network.dto.video

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse

data class VideoMainCardModel(
    override val index: Int,
    override val type: String,
    val video: VideoYoutubeDataResponse
) : VideoMainModel(index, type)
