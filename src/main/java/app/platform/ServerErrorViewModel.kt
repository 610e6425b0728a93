/*
 * Drives a server-error screen from a status-code string. It exposes visibility as
 * ObservableBooleans for data binding, and title, detail and icon as MutableStateFlows. showError
 * chooses the content from the connectivity state and the code, and reset returns every field to
 * the default icon and title with no detail. Connectivity is read from the injected NetworkStatus
 * on each call rather than stored here.
 */
package app.platform

import android.content.Context

import androidx.databinding.ObservableBoolean

import kotlinx.coroutines.flow.MutableStateFlow

import com.lornera.wadiz.R
import app.ui.base.SingleLiveEvent

class ServerErrorViewModel(
    private val appContext: Context,
    private val networkStatus: NetworkStatus
) : ServerErrorState {

    private val errorVisible = ObservableBoolean(false)
    /**
     * Shown only for code 503; showError clears it on every call before deciding.
     */
    private val retryVisible = ObservableBoolean(false)
    private val title = MutableStateFlow(appContext.getString(R.string.server_error_default))
    /**
     * Null means no detail line; only the 503 branch fills it.
     */
    private val detailText = MutableStateFlow<String?>(null)
    private val iconRes = MutableStateFlow(R.drawable.ic_error_circle_orange)
    private val events = SingleLiveEvent<Unit>()

    override fun getConnectivity(): ObservableBoolean {
        return networkStatus.getConnectivity()
    }

    override fun getErrorVisible(): ObservableBoolean {
        return errorVisible
    }

    override fun getTitle(): MutableStateFlow<String> {
        return title
    }

    override fun getDetailText(): MutableStateFlow<String?> {
        return detailText
    }

    fun getRetryVisible(): ObservableBoolean {
        return retryVisible
    }

    override fun getIcon(): MutableStateFlow<Int> {
        return iconRes
    }

    override fun getEvents(): SingleLiveEvent<Unit> {
        return events
    }

    override fun showError(code: String) {
        retryVisible.set(false)

        // When offline, the content is reset to defaults but errorVisible is left alone, so an
        // error that is already visible stays visible with the default text.
        if (!networkStatus.getConnectivity().get()) {
            iconRes.value = (R.drawable.ic_error_circle_orange)
            title.value = (appContext.getString(R.string.server_error_default))
            detailText.value = (null)
            return
        }

        // The error stays hidden unless this line is reached; the offline branch above leaves
        // visibility as it was.
        errorVisible.set(true)

        // Example: "502" and "404" both produce the default icon and title with no detail; only
        // "503" differs.
        if (code == "502") {
            iconRes.value = (R.drawable.ic_error_circle_orange)
            title.value = (appContext.getString(R.string.server_error_default))
            detailText.value = (null)
        } else if (code == "503") {
            // 503 is the only code that offers a retry
            retryVisible.set(true)
            iconRes.value = (R.drawable.ic_error_message_orange)
            title.value = (appContext.getString(R.string.server_error_retry_required))
            detailText.value = (appContext.getString(R.string.server_error_delay_message))
        } else {
            iconRes.value = (R.drawable.ic_error_circle_orange)
            title.value = (appContext.getString(R.string.server_error_default))
            detailText.value = (null)
        }
    }

    /**
     * Unlike the offline path of showError, this also hides the error and the retry action.
     */
    override fun reset() {
        retryVisible.set(false)
        errorVisible.set(false)
        iconRes.value = (R.drawable.ic_error_circle_orange)
        title.value = (appContext.getString(R.string.server_error_default))
        detailText.value = (null)
    }

    companion object
}
