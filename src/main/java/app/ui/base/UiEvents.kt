package app.ui.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.events.TrackingSink
import app.navigation.ContentActivityModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel

/**
 * ViewModel을 사용할 경우 LiveData로 메시지를 화면으로 전송하기 위한 인터페이스
 */
interface UiEvents : TrackingSink {

    /**
     * UiEvent 를 수신할 수 있는 LiveData 를 반환하는 메소드
     * IntEvent 는 UiEvent 에 사용됨
     */
    fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>>

    fun getStringEvents(): LiveData<Event<Pair<String, Any?>>>

    /**
     * UI 관련 이벤트를 방출함, key 에 따라 다양한 UI 이벤트방출 가능
     */
    fun setIntEvent(key: Int, value: Any)

    /**
     * 값이 없는 INT 타입의 이벤트를 방출함
     */
    fun setEmptyIntEvent(key: Int)

    /**
     * 값이 없는 STRING 타입의 이벤트를 방출함
     */
    fun setEmptyStringEvent(key: String)

    /**
     * 값이 없는 이벤트를 방출함
     */
    fun postEmptyIntEvent(key: Int)

    /**
     * 값이 없는 이벤트를 방출함
     */
    fun postEmptyStringEvent(key: String)

    /**
     * 에러발생 다이얼로그 표시 이벤트를 방출함.
     */
    fun showNetworkError(
        closeActivityOnDismiss: Boolean = true,
        debugInfo: String? = null,
        positiveButtonClickListener: (() -> Unit)? = null
    ) {
        // The observer must unpack the Triple in this order: close flag, debug info, click
        // listener.
        setIntEvent(8194, Triple(closeActivityOnDismiss, debugInfo, positiveButtonClickListener))
    }

    /**
     * 알람 다이얼로그 표시 이벤트를 방출함.
     */
    fun showAlert(message: String, title: String? = null) {
        // Posted rather than set, and shares key 2 with showDialog.
        trackCode(2, DialogModel(message, title))
    }

    /**
     * resource id 토스트 이벤트를 방출함.
     */
    fun showToastResource(resourceId: Int, gravityTop: Boolean) {

        // Keys 17 and 16 carry an Int resource id, a String or a CustomToastModel, so the observer
        // must branch on the value type.
        if (gravityTop) {
            setIntEvent(17, resourceId)
        } else {
            setIntEvent(16, resourceId)
        }
    }

    /**
     * 토스트 이벤트를 방출함.
     */
    fun showToast(message: String, gravityTop: Boolean) {

        if (gravityTop) {
            setIntEvent(17, message)
        } else {
            setIntEvent(16, message)
        }
    }

    /**
     * resource Id snackbar 이벤트를 방출함.
     */
    fun showSnackbarResource(resourceId: Int) {
        // Key 145 carries either an Int resource id or a String.
        setIntEvent(145, resourceId)
    }

    /**
     * snackbar 이벤트를 방출함.
     */
    fun showSnackbarMessage(message: String) {
        setIntEvent(145, message)
    }


    /**
     * 화면에 MESSAGE 표시 이벤트를 방출함.
     */
    fun setMessage(message: String) {
        // Key 1 likewise carries either a String or an Int.
        setIntEvent(1, message)
    }

    fun setResourceId(resourceId: Int) {
        setIntEvent(1, resourceId)
    }

    /**
     * 트래싱 추적을 위한 TraceModel 이벤트를 방출함.
     */
    fun setTrace(traceModel: TraceModel) {
        setIntEvent(4, traceModel)
    }

    /**
     * 트래싱 추적을 위한 TraceModel 이벤트를 방출함.
     */
    fun postTrace(traceModel: TraceModel?) {
        // A null model is dropped. Each trace is posted, so a burst may collapse to the last one.
        traceModel?.let { model ->
            trackCode(4, model)
        }
    }

    fun postTraces(traces: Array<TraceModel>) {
        traces.forEach {
            postTrace(it)
        }
    }

    fun postTraceList(traces: List<TraceModel>?) {
        traces?.forEach {
            postTrace(it)
        }
    }

    fun showDialog(dialogModel: DialogModel) {
        trackCode(2, dialogModel)
    }

    /**
     * alert dialog 를 닫는다
     */
    fun dismissDialog() {
        postEmptyIntEvent(3)
    }

    override fun trackUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            // Null or empty URLs are dropped. Key 5 also carries ContentActivityModel from
            // openUrlWithTitle.
            trackCode(5, url)
        }
    }

    fun openUrlWithTitle(url: String, title: String) {
        trackCode(5, ContentActivityModel(url, title))
    }

    fun openUrlWithBundle(url: String?, bundle: Bundle?) {
        if (!url.isNullOrEmpty()) {
            // Sent as a Pair of the url and a possibly null bundle.
            trackCode(146, url to bundle)
        }
    }

    fun openUrl(url: String) {
        trackCode(6, url)
    }

    /**
     * 현재 화면을 닫는 이벤트
     */
    fun closeScreen() {
        // Uses setValue, so call this only on the main thread.
        setEmptyIntEvent(8195)
    }

    /**
     * 커스텀 토스트를 띄우는 이벤트
     */
    fun showCustomToast(model: CustomToastModel) {
        setIntEvent(16, model)
    }

    /**
     * 디자인시스템용 다이얼로그 표시 이벤트를 방출함.
     */
    fun showDesignSystemDialog(dialogDataModel: DialogDataModel?) {
        // Null models are dropped. This goes out on the String channel, not the Int one.
        dialogDataModel?.let { model ->
            trackEvent("EVENT_DESIGN_SYSTEM_DIALOG", model)
        }
    }
}
