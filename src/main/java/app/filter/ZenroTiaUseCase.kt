package app.filter

import com.lornera.wadiz.data.repository.ZenroTiaRepository
import com.lornera.wadiz.model.CustomToastModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keyword alarm operations. Results arrive through a callback taking a CustomToastModel, and
 * openUrlCallback, where given, receives a URL string.
 */
interface ZenroTiaUseCase {

    val zenroTiaRepository: ZenroTiaRepository

    fun observeKeyword(keyword: String): MutableStateFlow<Boolean>

    suspend fun addKeyword(
        keyword: String,
        openUrlCallback: ((url: String) -> Unit)? = null,
        callback: (CustomToastModel) -> Unit
    )

    suspend fun openZenroTiaList(openUrlCallback: ((url: String) -> Unit)?, callback: (CustomToastModel) -> Unit)

    suspend fun removeKeyword(
        keyword: String,
        openUrlCallback: ((url: String) -> Unit)? = null,
        callback: (CustomToastModel) -> Unit
    )

    suspend fun setAlarmEnabled(toggle: Boolean): Boolean

    suspend fun isAlarmEnabled(): Boolean

    suspend fun resetZenroTia()

    /** Brings the local keywords in line with the server's, when logged in. */
    suspend fun syncKeywords() = resetZenroTia()

    /** After a login, syncs and registers the keyword asked for while logged out. */
    suspend fun onResume(openUrlCallback: ((String) -> Unit)?, callback: (CustomToastModel) -> Unit) =
        openZenroTiaList(openUrlCallback, callback)
}
