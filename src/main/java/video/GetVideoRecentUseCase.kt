/*
 * Matches recently watched entries against the CDN video list. The fetched list is cached so that
 * a failed request reuses the last one.
 */
package video

import app.entity.ShortFormYoutubeEntity
import com.lornera.wadiz.data.datasource.platform.PlatformVideoDataSource
import com.lornera.wadiz.network.dto.ShortFormDataResponse

class GetVideoRecentUseCase(
    private val platformVideoDataSource: PlatformVideoDataSource
) {
    private var _videos: List<ShortFormDataResponse> = emptyList()
    val recentVideos: List<ShortFormDataResponse>
        get() = _videos

    /**
     * Reverses the ids so the last entry comes first and drops any id with no match. For ids [a,
     * b, x] with x absent, the result is [b, a].
     */
    suspend fun getRecentVideoList(recentVideoIds: List<ShortFormYoutubeEntity>): List<ShortFormDataResponse> =
        runCatching {
            platformVideoDataSource.getDefaultCDNVideoJson()
        }.getOrElse {
            // Falls back to the last loaded list when the request fails
            recentVideos
        }.also { _videos = it }
            .let { videos ->
                recentVideoIds.reversed().mapNotNull { entity -> videos.firstOrNull { it.youtubeId == entity.youtubeId } }
            }

}
