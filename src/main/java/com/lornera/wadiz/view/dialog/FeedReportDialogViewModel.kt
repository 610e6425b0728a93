/*
 * Wraps an existing UiEvents in a ViewModel. Every interface member forwards its arguments
 * unchanged to the injected liveEvent and returns its result, so this class adds no state or logic
 * of its own. Its LiveData getters hand out the streams of the injected object, so events posted
 * through this view model or straight through liveEvent reach the same observers. It extends plain
 * ViewModel and holds no Rx subscriptions to dispose.
 */
package com.lornera.wadiz.view.dialog

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel

import app.ui.base.Event
import app.ui.base.UiEvents

/**
 * The delegate is typed as the UiEvents interface, so any implementation can be injected, and it
 * is kept for the whole life of the view model.
 */
class FeedReportDialogViewModel constructor(private val liveEvent: UiEvents) : ViewModel(), UiEvents {
    override fun trackEvent(event: String, data: Any?) {
        liveEvent.trackEvent(event, data)
    }

    /**
     * Observers attach to whatever LiveData the delegate returns; this method creates no stream of
     * its own.
     */
    override fun getStringEvents(): LiveData<Event<Pair<String, Any?>>> {
        return liveEvent.getStringEvents()
    }

    override fun setTrace(model: TraceModel) {
        liveEvent.setTrace(model)
    }

    override fun setIntEvent(key: Int, value: Any) {
        liveEvent.setIntEvent(key, value)
    }

    override fun showAlert(message: String, title: String?) {
        liveEvent.showAlert(message, title)
    }

    override fun showNetworkError(finish: Boolean, message: String?, positiveCallback: (() -> Unit)?) {
        liveEvent.showNetworkError(finish, message, positiveCallback)
    }

    override fun showDesignSystemDialog(model: DialogDataModel?) {
        liveEvent.showDesignSystemDialog(model)
    }

    /**
     * The key passes through with no range or duplicate check here.
     */
    override fun postEmptyIntEvent(key: Int) {
        liveEvent.postEmptyIntEvent(key)
    }

    override fun showToast(message: String, gravityTop: Boolean) {
        liveEvent.showToast(message, gravityTop)
    }

    override fun openUrlWithBundle(url: String?, bundle: Bundle?) {
        liveEvent.openUrlWithBundle(url, bundle)
    }

    override fun setEmptyIntEvent(key: Int) {
        liveEvent.setEmptyIntEvent(key)
    }

    override fun showSnackbarMessage(message: String) {
        liveEvent.showSnackbarMessage(message)
    }

    override fun setEmptyStringEvent(key: String) {
        liveEvent.setEmptyStringEvent(key)
    }

    /**
     * dismissDialog and closeScreen add no guard here, so the effect of calling either one twice
     * depends on liveEvent alone.
     */
    override fun dismissDialog() {
        liveEvent.dismissDialog()
    }

    override fun openUrlWithTitle(url: String, title: String) {
        liveEvent.openUrlWithTitle(url, title)
    }

    override fun openUrl(url: String) {
        liveEvent.openUrl(url)
    }

    override fun closeScreen() {
        liveEvent.closeScreen()
    }

    override fun postEmptyStringEvent(key: String) {
        liveEvent.postEmptyStringEvent(key)
    }

    override fun postTrace(model: TraceModel?) {
        liveEvent.postTrace(model)
    }

    override fun trackUrl(url: String?) {
        liveEvent.trackUrl(url)
    }

    override fun showSnackbarResource(resId: Int) {
        liveEvent.showSnackbarResource(resId)
    }

    override fun showDialog(model: DialogModel) {
        liveEvent.showDialog(model)
    }

    override fun showToastResource(resId: Int, gravityTop: Boolean) {
        liveEvent.showToastResource(resId, gravityTop)
    }

    override fun postTraceList(models: List<TraceModel>?) {
        liveEvent.postTraceList(models)
    }

    override fun setMessage(message: String) {
        liveEvent.setMessage(message)
    }

    override fun postTraces(models: Array<TraceModel>) {
        liveEvent.postTraces(models)
    }

    /**
     * Codes and their data go to the delegate exactly as given, null data included.
     */
    override fun trackCode(event: Int, data: Any?) {
        liveEvent.trackCode(event, data)
    }

    override fun showCustomToast(customToastModel: CustomToastModel) {
        liveEvent.showCustomToast(customToastModel)
    }

    /**
     * Int events sent through setIntEvent, postEmptyIntEvent or trackCode are all handled by the
     * same delegate that supplies this stream.
     */
    override fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>> {
        return liveEvent.getIntEvents()
    }

    override fun setResourceId(resId: Int) {
        liveEvent.setResourceId(resId)
    }

    companion object
}
