package app.inbox

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.platform.PlatformInboxDataSource
import com.lornera.wadiz.network.dto.inbox.BaseInboxMessageType
import com.lornera.wadiz.network.dto.inbox.InboxHeader
import com.lornera.wadiz.network.dto.inbox.InboxMessages
import com.lornera.wadiz.network.dto.inbox.InboxType

/**
 * Paging library 에서 page 를 나누기위한 기능을 제공하는 클래스
 */
class InboxMessageDataSource(
    private val inboxDataSource: PlatformInboxDataSource
) : PagedListDataSource<RequestInboxMessageParam, BaseInboxMessageType>() {
    /**
     * 데이터를 페이지 별로 가져오면서 내부 page 값을 증가시킨다.
     * @param callback 해당 페이지에 받아온 데이터들을 넣어준다.
     */
    private suspend fun fetch(callback: (Result<List<BaseInboxMessageType>>) -> Unit) {
        //다음 페이지가 있는지 여부
        if (!isLoadAfter) return
        val params = requestParamsOrDefault()
        val result: Result<List<BaseInboxMessageType>> = runCatching {
            val inboxMessageData: InboxMessages = inboxDataSource
                .getInboxMessages(params.page, params.inboxType)
            //1페이지에 아이템이 25개 미만일경우 다음 페이지가 없도록 세팅
            isLoadAfter = inboxMessageData.data.size >= 25
            val res = inboxMessageData.mapInboxMessageData(
                params.prevIsRead,
                params.unReadCount
            )
            params.page += 1
            params.prevIsRead = inboxMessageData.data.lastOrNull()?.isRead ?: true
            params.unReadCount = res.second
            Result.success(res.first)
        }.getOrElse { Result.failure(it) }
        result.exceptionOrNull()?.let {
            isLoadAfter = false
            Timber.e(it)
        }
        callback(result)
    }

    /**
     * 현재 설정된 요청  파라미터 값을 가져오고 없다면 기본값을 가져온다.
     */
    private fun requestParamsOrDefault(): RequestInboxMessageParam =
        requestParams ?: RequestInboxMessageParam().apply { requestParams = this }

    /**
     * 아래로 스크롤 될 때 호출됌
     *
     * @param params 로드 요청 파라함
     * @param callback 페이징 결과 콜백
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<BaseInboxMessageType>
    ) {
        scope?.launch {
            fetch {
                if (it.isSuccess) {
                    val result = it.getOrThrow()
                    callback.onResult(result)
                    callbackResult?.invoke(Result.success(result))
                }

                it.exceptionOrNull()?.let {
                    isLoadAfter = false
                    callback.onResult(emptyList())
                    callbackResult?.invoke(Result.failure(it))
                }
            }
        }
    }

    /**
     * 최초 1회 호출
     *
     * @param params 로드 요청 파라함
     * @param callback 페이징 결과 콜백
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<BaseInboxMessageType>
    ) {
        scope?.launch {
            val requestParams = requestParamsOrDefault()
            requestParams.unReadCount = runCatching {
                val unReadCount = inboxDataSource
                    .getInboxUnreadCountCoroutine(InboxType.ALL).data
                Result.success(unReadCount)
            }.getOrElse { Result.failure(it) }.getOrNull() ?: 0
            fetch {
                scope?.launch(Dispatchers.IO) {
                    isInitLoaded?.postValue(true)
                    if (it.isSuccess) {
                        val result = it.getOrThrow()
                        val newResult = result
                            .toMutableList()
                            .apply {
                                add(
                                    0,
                                    InboxHeader(
                                        result.isEmpty(),
                                        requestParamsOrDefault().inboxType
                                    )
                                )
                            }
                        callback.onResult(newResult)
                        callbackResult?.invoke(Result.success(newResult))
                    }
                    it.exceptionOrNull()?.let {
                        Timber.e(it)
                        callback.onResult(emptyList())
                        callbackResult?.invoke(Result.failure(it))
                    }

                    runCatching {
                        inboxDataSource.setInboxReadAll(requestParamsOrDefault().inboxType)
                    }.onFailure { Timber.e(it) }
                }
            }
        }
    }
}
