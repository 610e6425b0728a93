/*
 * Passes the video home list from PlatformVideoDataSource through unchanged, with no caching.
 */
package com.lornera.wadiz.data.datasource.platform

import com.lornera.wadiz.network.dto.video.VideoMainModel

class VideoRepository(private val dataSource: PlatformVideoDataSource) {
    suspend fun getVideoHome(): List<VideoMainModel> = dataSource.getVideoHome()
}
