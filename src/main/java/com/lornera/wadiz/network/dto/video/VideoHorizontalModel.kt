/*
 * Video main section decoded for both the videoHomeSydaTra and videoHomeCurationShorts labels; its
 * video list can be reassigned.
 */
package com.lornera.wadiz.network.dto.video

import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse

data class VideoHorizontalModel(
    override val index: Int,
    var videos: List<VideoYoutubeDataResponse>?,
    override val type: String,
    val title: String?
) : VideoMainModel(index, type)
