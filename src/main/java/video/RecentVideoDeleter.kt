/*
 * Removes recent-video records by id through the repository's safeDeleteRecent call.
 */
package video

import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository

class RecentVideoDeleter(
    private val videoYoutubeRepository: VideoYoutubeRepository
) {
    suspend fun deleteRecent(ids: List<String>) {
        videoYoutubeRepository.safeDeleteRecent(ids)
    }
}
