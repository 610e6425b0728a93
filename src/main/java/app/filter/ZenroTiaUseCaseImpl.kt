/*
 * Adds and removes alarm keywords through the repository for a logged-in user, rejecting empty,
 * spaced or symbol-bearing keywords. Each outcome is reported as a CustomToastModel passed to the
 * caller's callback, or by opening the login path when login is required. A keyword tried while
 * logged out is kept and later added by openZenroTiaList after keyword sync, unless its flow
 * already reads true. Per-keyword enabled state lives in flows inside the repository's
 * keywordAlarms map, which observeKeyword fills on demand.
 */
package app.filter

import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.ZenroTiaRepository
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.ZenroTia
import com.lornera.wadiz.usecase.InvalidKeywordException
import com.lornera.wadiz.usecase.LoginRequiredException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ZenroTiaUseCaseImpl(
    private val repository: ZenroTiaRepository,
    private val dataManager: DataManager,
) : ZenroTiaUseCase {

    // Loading state per keyword
    private val keywordAlarms = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    // Keyword entered while logged out, added again in onResume
    private var pendingKeyword: String? = null

    override val zenroTiaRepository: ZenroTiaRepository = repository

    override suspend fun resetZenroTia() {
        if (dataManager.loadIsLogIn()) {
            repository.synchronizeKeywords()
        }
    }

    override suspend fun openZenroTiaList(
        openUrlCallback: ((String) -> Unit)?,
        callback: (CustomToastModel) -> Unit
    ) {
        // When logged out, nothing syncs and any pending keyword is kept for a later call.
        if (!dataManager.loadIsLogIn()) return

        runCatching {
            repository.synchronizeKeywords()

            pendingKeyword?.let { keyword ->
                if (!observeKeyword(keyword).value) {
                    addKeyword(keyword, openUrlCallback, callback)
                }
            }
            // This is reached only if synchronizeKeywords succeeds; a failure there is logged and
            // the pending keyword stays for the next attempt. Errors inside addKeyword are
            // reported by its own toast handling, not here.
            pendingKeyword = null
        }.onFailure { e ->
            Timber.e(e)
        }
    }

    override suspend fun removeKeyword(
        keyword: String,
        openUrlCallback: ((String) -> Unit)?,
        callback: (CustomToastModel) -> Unit
    ) {
        setLoadingState(keyword, true)

        runCatching {
            if (dataManager.loadIsLogIn()) {
                repository.removeKeyword(keyword)
            } else {
                // Unlike addKeyword, a logged-out removal is not remembered; only the login path
                // is opened.
                throw LoginRequiredException()
            }
        }.let { result ->
            notifyResult(
                result = result,
                keyword = keyword,
                openUrlCallback = openUrlCallback,
                callback = callback
            )
        }

        // The loading flag is cleared even after a failure, because runCatching above absorbs
        // every exception from the repository call.
        setLoadingState(keyword, false)
    }

    override suspend fun isAlarmEnabled(): Boolean {
        return repository.fetchTogglePushNotification()
    }

    /**
     * Returns the repository's existing flow for the keyword, or creates a ZenroTia with false,
     * stores it in the repository's map and returns its flow, so repeated calls for one keyword
     * share one flow.
     */
    override fun observeKeyword(keyword: String): MutableStateFlow<Boolean> {
        return repository.keywordAlarms.value[keyword]?.isZenroTiaFlow
            ?: ZenroTia(keyword, false).also { alarm ->
                (repository.keywordAlarms.value as MutableMap<String, ZenroTia>)[keyword] = alarm
            }.isZenroTiaFlow
    }

    override suspend fun setAlarmEnabled(toggle: Boolean): Boolean {
        return repository.togglePushNotification(toggle)
    }

    override suspend fun addKeyword(
        keyword: String,
        openUrlCallback: ((String) -> Unit)?,
        callback: (CustomToastModel) -> Unit
    ) {
        setLoadingState(keyword, true)

        runCatching {
            if (dataManager.loadIsLogIn()) {
                // The checks run in order, and the first failure's message becomes the toast text.
                // Example: "a<b" passes the empty and space checks but fails isValidKeyword on
                // '<'.
                if (keyword.isEmpty()) {
                    throw InvalidKeywordException("입력된 키워드가 없어요.")
                }

                if (keyword.contains(" ")) {
                    throw InvalidKeywordException("띄어쓰기를 포함할 수 없어요")
                }

                if (!isValidKeyword(keyword)) {
                    throw InvalidKeywordException("정확한 키워드로 입력해주세요\n(이모지, 특수문자 X)")
                }

                repository.addKeyword(keyword)
            } else {
                // The keyword is stored before throwing so openZenroTiaList can add it once the
                // user is logged in.
                pendingKeyword = keyword
                throw LoginRequiredException()
            }
        }.let { result ->
            notifyResult(
                result = result,
                keyword = keyword,
                openUrlCallback = openUrlCallback,
                callback = callback
            )
        }

        setLoadingState(keyword, false)
    }

    private suspend fun setLoadingState(keyword: String, loading: Boolean) {
        withContext(Dispatchers.Default) {
            // Builds a new map with the keyword's flag replaced, so collectors of the StateFlow
            // see a fresh value.
            keywordAlarms.value = keywordAlarms.value + (keyword to loading)
        }
    }

    private fun notifyResult(
        result: Result<Any?>,
        keyword: String,
        openUrlCallback: ((String) -> Unit)?,
        callback: (CustomToastModel) -> Unit
    ) {
        // LoginRequiredException opens the login path with no toast. Other failures become a toast
        // whose text is the HTTP error body or the exception message, and no toast is built when
        // that text is null.
        result.onFailure { e ->
            when (e) {
                is LoginRequiredException -> {
                    Timber.i(e)
                    openUrlCallback?.invoke("/web/waccount/wAccountLogin")
                }

                else -> {
                    val errorMessage = when (e) {
                        is HttpException -> {
                            Timber.e(e)
                            e.response()?.errorBody()?.string()
                        }

                        else -> {
                            Timber.i(e)
                            e.message
                        }
                    }

                    // The "보러가기" button is left out when there is no openUrlCallback or the
                    // keyword failed validation.
                    errorMessage?.let { message ->
                        CustomToastModel(
                            message = message,
                            duration = 1,
                            customUi = true,
                            gravityTop = true,
                            buttonName = if (openUrlCallback == null || e is InvalidKeywordException) null else "보러가기",
                            buttonCallback = {
                                openKeywordSettingsFromError(openUrlCallback)
                            }
                        ).let(callback)
                    }
                }
            }
        }

        result.onSuccess {
            // Reads the flow's current value after the repository call, so one path serves both
            // add and remove: true gives the registered text and a button, false gives the
            // not-receiving text without one. Example: "shoes" reading true yields "shoes 알림이
            // 등록되었어요!".
            val keywordAdded = observeKeyword(keyword).value

            CustomToastModel(
                message = "$keyword ${
                    if (keywordAdded) "알림이 등록되었어요!"
                    else "알림을 받지 않아요"
                }",
                duration = 1,
                customUi = true,
                gravityTop = true,
                buttonName = if (openUrlCallback == null || !keywordAdded) null else "보러가기",
                buttonCallback = {
                    openKeywordSettingsFromAlarm(openUrlCallback)
                }
            ).let(callback)
        }
    }

    private fun openKeywordSettingsFromError(openUrlCallback: ((String) -> Unit)?) {
        openUrlCallback?.invoke("/web/waccount/notificationSetting/keyword")
    }

    private fun openKeywordSettingsFromAlarm(openUrlCallback: ((String) -> Unit)?) {
        openUrlCallback?.invoke("/web/waccount/notificationSetting/keyword")
    }

    /**
     * Only the listed ASCII symbols are rejected, and any other character passes. The space entry
     * is never reached from addKeyword, because spaces are rejected earlier.
     */
    private fun isValidKeyword(keyword: String): Boolean {
        val forbiddenSymbols = listOf('<', '>', '[', ']', '\\', '^', '`', '{', '|', '}', ' ')
        return forbiddenSymbols.none { symbol -> keyword.contains(symbol) }
    }
}
