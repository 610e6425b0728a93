package app.inbox

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.datasource.platform.PlatformInboxDataSource
import com.lornera.wadiz.network.dto.inbox.InboxType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The inbox's unread count, one for the whole app: the notification badges of the home toolbar,
 * my page and the web tabs read it, and a push that lands in the inbox refreshes it.
 */
class InboxUnreadCountUseCase(private val inbox: PlatformInboxDataSource) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val count = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = count

    /** Reads the count again; a failed read keeps the last one. */
    fun refreshUnreadCount() {
        scope.launch {
            runCatching { inbox.getInboxUnreadCountCoroutine(InboxType.ALL).data }
                .onSuccess { count.value = it }
                .onFailure { Timber.e(it) }
        }
    }

    /** A push for inbox message trackingCode (shown at label) arrived or was opened. */
    fun setUnreadCount(label: String?, trackingCode: String) {
        Timber.d("[INBOX] push $trackingCode $label")
        refreshUnreadCount()
    }

    fun clickTraceModel(url: String): TraceModel = TraceModelClick.clickNotificationCenterIcon(url)
}
