/*
 * Loads home curation cards page by page for a paging list, using one mutable HomePageKey as the
 * server cursor. loadInitial clears the key and loadAfter reuses it, and both go through fetch.
 * fetch calls dataManager.getCurations on the IO dispatcher, advances the key from the response
 * and decides whether more pages may load. A failed first load falls back to a default curation,
 * and loaded cards then trigger a personalised-data request in loginScope.
 */
package com.lornera.wadiz.view.main.home

import app.ext.sha1Hex
import timber.log.Timber
import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import home.usecase.QuickMenuUpdater as QuickMenuUseCase
import com.lornera.wadiz.network.dto.home.BaseCardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.paging.ItemKeyedDataSource
import java.util.Locale

/**
 * 홈 큐레이션 데이터소스.
 * 요청 파라미터: [HomePageKey]
 * 응답 타입: [BaseCardType]
 */
class HomeDataSource(
    private val dataManager: DataManager,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    private val quickMenuUseCase: QuickMenuUseCase
) : PagedListDataSource<HomePageKey, BaseCardType>() {

    override fun loadInitial(
        params: ItemKeyedDataSource.LoadInitialParams<Int>,
        callback: ItemKeyedDataSource.LoadInitialCallback<BaseCardType>
    ) {
        // 초기 로드는 항상 첫 페이지 키로 재생성
        requestParams = null
        // Clearing requestParams above makes getOrCreateRequestParams build a fresh key starting
        // at page 0, idx 0.
        fetch { result ->
            scope?.launch {
                val initialData = if (result.isSuccess) {
                    result.getOrNull()
                } else {
                    // 실패 시 기본 큐레이션(JSON 등)로 대체
                    var fallbackData: List<BaseCardType>? = null
                    // The fallback list holds at most the one default curation and is reported
                    // through callbackResult; when callbackResult is null or the JSON load throws,
                    // fallbackData stays null and callback receives nothing.
                    callbackResult?.let { onFallback ->
                        val fallback = runCatching {
                            fallbackData = listOfNotNull(dataManager.getDefaultCurationJson())
                            fallbackData ?: listOf()
                        }
                        onFallback.invoke(fallback)
                    }
                    fallbackData
                }
                if (initialData != null) {
                    loginScope?.launch(Dispatchers.IO) {
                        // Quick menu updates run before callback.onResult, so the first page is
                        // handed on only after they finish.
                        quickMenuUseCase.applyQuickMenuUpdates(initialData)
                        callback.onResult(initialData)
                        // 초기 로드 완료 알림 (UI가 관측하여 스켈레톤 해제 등에 사용)
                        withContext(Dispatchers.Main) {
                            isInitLoaded?.value = true
                        }
                        // 개인화 데이터 요청
                        val personalDataRequest = requestPersonalDataListUseCase.createBody(
                            items = initialData
                        )
                        val requestData = (
                            personalDataRequest
                        )
                        requestPersonalDataListUseCase.execute(
                            body = requestData
                        )
                    }
                }
            }
        }
    }

    override fun loadAfter(
        params: ItemKeyedDataSource.LoadParams<Int>,
        callback: ItemKeyedDataSource.LoadCallback<BaseCardType>
    ) {
        // 서버 커서는 HomePageKey.page/idx 를 사용하므로 params는 사용하지 않음.
        fetch { result ->
            result.onSuccess { list ->
                callback.onResult(list)
            }
            // A failed page is answered with an empty list so the paging request completes, and
            // isLoadAfter set to false stops further fetches.
            if (result.isFailure) {
                // 로딩 에러 발생 시 loading 종료
                isLoadAfter = false
                callback.onResult(listOf())
            }
        }
    }

    private fun fetch(
        callbackResult: ((Result<List<BaseCardType>>) -> Unit)
    ) {
        // Once isLoadAfter is false, fetch returns without invoking callbackResult, so that
        // request gets no result at all.
        if (!isLoadAfter) {
            return
        }
        scope?.launch(Dispatchers.IO) {
            val newData = runCatching {
                val requestParams = getOrCreateRequestParams()
                val utId = dataManager.loadEncUserId()
                // Logged-in users send no waId cookie, while guests send the stored cookie value
                // instead.
                val cookie = if (dataManager.isLogin.get()) {
                    null
                } else {
                    dataManager.getWaIdCookieValue("wadiz.kr")
                }
                val response = dataManager.getCurations(
                    page = requestParams.page,
                    idx = requestParams.idx,
                    hashedUserName = requestParams.hashedUserName,
                    ai = requestParams.ai,
                    waId = cookie,
                    endUserId = utId
                )

                // 응답 코드가 2001 이거나 페이지가 -1 이 아니면 다음 페이지 로드 가능
                isLoadAfter = response.code == 2001 || response.page != -1

                // 다음 요청을 위해 파라미터 갱신
                requestParams.page = response.page
                requestParams.idx = response.idx
                requestParams.ai = response.ai

                response.data.toList().apply {
                    // addLastNum receives the number of cards in this page, for example 20 for a
                    // 20-card response.
                    addLastNum(size)
                }
            }

            // Any failure, whether from building the key, loading the user id or the network call,
            // ends paging and is logged before it reaches callbackResult.
            newData.exceptionOrNull()?.let {
                isLoadAfter = false
                Timber.e(it)
            }
            callbackResult.invoke(newData)
            // 큐레이션 목록 기반 개인화 데이터 요청
            loginScope?.launch(Dispatchers.IO) {
                // Personalised data is requested only for a successful page; a failure skips this
                // step.
                newData.getOrNull()?.let { bases ->
                    val petsonalDataRequest = requestPersonalDataListUseCase.createBody(
                        items = bases
                    )
                    val requestData = (
                        petsonalDataRequest
                    )
                    requestPersonalDataListUseCase.execute(
                        body = requestData
                    )
                }
            }
        }
    }

    /**
     * Returns the cached key if there is one. Otherwise it builds a key whose hashedUserName is
     * the lowercase SHA-1 hex of the stored email, or null when no email is saved, and caches it.
     */
    private fun getOrCreateRequestParams(): HomePageKey {
        requestParams?.let { return it }
        val hashed = if (dataManager.loadEmail().isNotEmpty()) {
            dataManager.loadEmail().sha1Hex().lowercase(Locale.getDefault())
        } else null
        return HomePageKey(
            hashedUserName = hashed
        ).also {
            requestParams = it
        }
    }
}
