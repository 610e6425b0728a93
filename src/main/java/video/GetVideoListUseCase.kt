/*
 * Loads a short-form video list once and publishes the processed result through a StateFlow.
 * getVideoList builds a one-shot flow that picks a source from remote config and sorts it, then
 * collects it to apply an optional transform, a size limit and de-duplication before storing it
 * and calling success. getVideoListStartingAt reuses this with a transform that moves one video to
 * the front. Every call returns the same videos instance, so each call overwrites what earlier
 * collectors see.
 */
package video

import app.deeplink.CrashReporter
import timber.log.Timber
import app.ui.base.UiEvents
import com.lornera.wadiz.data.datasource.platform.PlatformVideoDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class GetVideoListUseCase(
    private val platformVideoDataSource: PlatformVideoDataSource,
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /**
     * Shared by all calls; starts empty and keeps the last processed list.
     */
    private val liveVideos = MutableStateFlow<List<ShortFormDataResponse>>(emptyList())
    val videos = liveVideos as StateFlow<List<ShortFormDataResponse>>

    suspend fun getVideoList(
        scope: CoroutineScope,
        take: Int? = null,
        liveEventInterface: UiEvents? = null,
        error: ((Throwable) -> Unit)? = null,
        success: ((List<ShortFormDataResponse>) -> Unit)? = null,
        customAction: ((List<ShortFormDataResponse>) -> List<ShortFormDataResponse>)? = null
    ): StateFlow<List<ShortFormDataResponse>> {
        // collectLatest runs here, so the function suspends until the single emission has been
        // stored, then returns.
        flow {
            CrashReporter.logMessage("getVideoList flow emit")
            // Any failure while fetching, including in the CDN fallback, yields an empty list;
            // results are sorted by ascending priority with ties broken by randomValue.
            val list = runCatching {
                // A null config value counts as disabled, so the CDN list is used.
                if(remoteConfigRepository.shortsApiEnabled() != true) {
                    platformVideoDataSource.getDefaultCDNVideoJson()
                } else {
                    // The CDN list is fetched and used if the shorts API call fails
                    runCatching {
                        platformVideoDataSource.getShortFormVideoJson()
                    }.getOrElse { platformVideoDataSource.getDefaultCDNVideoJson() }
                }.sortedWith(
                    compareBy<ShortFormDataResponse> { it.priority }
                        .thenBy { it.randomValue }
                )
            }.getOrElse {
                emptyList()
            }
            emit(list)
        }.catch {
            CrashReporter.logMessage(it.toString())
            liveEventInterface?.setEmptyStringEvent("show_error_dialog")
            error?.invoke(it)
            Timber.e(it)
        }.collectLatest {
            val list = customAction?.invoke(it) ?: it
            // Limiting runs before de-duplication: with take 3 and [A, A, B, C], the result is [A,
            // B], not three items.
            val taken = take?.let { n-> list.take(n) } ?: list
            // Items match when both youtubeId and title are equal; the first occurrence is kept.
            val distinct = taken.distinctBy { video ->
                video.youtubeId to video.title
            }
            liveVideos.value = distinct
            success?.invoke(liveVideos.value)
        }
        return videos
    }

    suspend fun getVideoListStartingAt(
        scope: CoroutineScope,
        take: Int?,
        startVideoId: String?,
        liveEventInterface: UiEvents?
    ) = startVideoId?.let { id ->
        getVideoList(scope, take, liveEventInterface, customAction = { moveToFront(id, it) })
    } ?: getVideoList(scope, take, liveEventInterface)

    private fun moveToFront(
        youtubeId: String,
        list: List<ShortFormDataResponse>
    ): List<ShortFormDataResponse> {
        // Index 0 means the video is already first, and -1 means it is absent; both return the
        // list unchanged. For [a, b, c] and id c, the result is [c, a, b].
        val index = list.indexOfFirst { it.youtubeId == youtubeId }
        return if(index > 0) list.toMutableList().apply { add(0, removeAt(index)) } else list
    }

    companion object
}
