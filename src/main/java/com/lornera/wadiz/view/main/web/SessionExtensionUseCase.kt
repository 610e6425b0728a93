package com.lornera.wadiz.view.main.web

import timber.log.Timber
import app.deeplink.CrashReporter
import app.deeplink.ServerEnvironment.ServerMode
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.ResponseSessionToken
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 세션 연장 UseCase
 * 세션 토큰을 재발급받아 sessionTokenFlow로 전달함.
 * 중복 세션 연장 방지를 위한 큐 시스템 포함.
 */
class SessionExtensionUseCase(
    private val dataManager: DataManager,
    private val serverMode: ServerMode
) {
    // 세션 연장 처리 코루틴 Job (null이 아니고 active이면 중복 요청 방지)
    private var currentSessionJob: Job? = null

    // 세션 연장 요청 큐 (순차 처리)
    private var sessionQueue = Channel<suspend () -> Unit>()

    companion object

    /**
     * Pair of the token (null on failure) and whether a new token was saved. Without replay,
     * values emitted while nothing collects are lost.
     */
    private val sessionTokenFlow = MutableSharedFlow<Pair<ResponseSessionToken?, Boolean>>()

    init {
        startProcessingSessionQueue()
    }

    fun getDataManager(): DataManager = dataManager

    fun getSessionTokenFlow(): SharedFlow<Pair<ResponseSessionToken?, Boolean>> = sessionTokenFlow

    /**
     * 세션 연장 큐 처리 시작
     * 큐에 쌓인 세션 연장 요청을 순차적으로 처리
     */
    private fun startProcessingSessionQueue() {
        CoroutineScope(Dispatchers.Default).launch {
            for (task in sessionQueue) {
                // 현재 세션 작업이 없거나 완료된 경우에만 새 작업 시작
                if (currentSessionJob == null || currentSessionJob?.isActive == false) {
                    // Launched as a child so the loop keeps receiving. Tasks received while this
                    // job is active are skipped, not retried.
                    currentSessionJob = launch {
                        try {
                            task()
                            currentSessionJob = null
                            closeChannel() // channel close 처리
                        } catch (e: CancellationException) {
                            currentSessionJob?.cancel()
                            Timber.d("세션이 취소되었습니다: $e")
                            CrashReporter.logMessage("currentSessionJob is cancel $e")
                        } catch (e: Exception) {
                            sessionTokenFlow.emit(Pair(null, false))
                            Timber.d("세션이 실패했습니다: $e")
                            CrashReporter.logMessage("currentSessionJob is fail $e")
                        }
                    }
                }
            }
        }
    }

    /**
     * 세션 연장
     * 마지막 발급 후 30분(1,800,000ms)이 지난 경우에만 서버에서 새 토큰을 발급받는 작업을 큐에 등록
     */
    suspend fun extendSession() {
        // Strict comparison. With 30 min = 1,800,000 ms, a call exactly 1,800,000 ms after the
        // last issue queues nothing, and one at 1,800,001 ms queues a task.
        if (System.currentTimeMillis() - dataManager.getWexternalTime() > 1000 * 60 * 30) {
            // The channel is rendezvous, so this suspends until the consumer loop receives the
            // task.
            sessionQueue.send {
                val token = dataManager.getSessionToken()
                if (token.isSuccess) {
                    dataManager.saveSessionToken(token.token)
                    // The time is updated only on success, so after a failed response the next
                    // call queues again.
                    dataManager.setWexternalTime(System.currentTimeMillis())

                    sessionTokenFlow.emit(Pair(token, true))
                } else {
                    sessionTokenFlow.emit(Pair(null, false))
                }
            }
        }
    }

    /**
     * 채널 닫기 후 새 채널로 교체
     * 남아 있는 요청은 실행하지 않고 비움
     */
    private suspend fun closeChannel() {
        if (!sessionQueue.isEmpty) {
            val oldQueue = sessionQueue
            sessionQueue = Channel()
            startProcessingSessionQueue()
            oldQueue.close()
            oldQueue.consumeEach { }
        }
    }
}
