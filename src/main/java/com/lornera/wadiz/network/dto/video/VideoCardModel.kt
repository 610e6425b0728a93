/*
 * Video main section decoded for the videoHomeCurationVideos label, holding an optional title and
 * list of videos.
 */
package com.lornera.wadiz.network.dto.video

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse

data class VideoCardModel(
    override val index: Int,
    val videos: List<VideoYoutubeDataResponse>?,
    override val type: String,
    val title: String?
) : VideoMainModel(index, type)
