/*
 * Turns a share-type choice into UI events, using the ShareMessage read once from the saved state
 * when the object is built. The link, more and Facebook choices post a code and its data through
 * trackCode, and whoever observes those events does the actual sharing. The Kakao choice sends a
 * text template through snsHelper and reports the outcome as further events. Every UiEvents member
 * passes its call unchanged to the injected dispatcher. snsHelper is lateinit, so it must be
 * assigned before a Kakao share, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.lornera.wadiz.view.dialog

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.facebook.share.model.ShareLinkContent
import com.kakao.sdk.template.model.Link
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.dialog.ShareMessage
import com.lornera.wadiz.sns.kakao.CustomButton
import com.lornera.wadiz.sns.kakao.CustomLink
import com.lornera.wadiz.sns.kakao.WadizCustomKakaoTextTemplate
import com.lornera.wadiz.view.base.BaseRxViewModel

import social.login.SocialLogin

import io.reactivex.rxjava3.kotlin.plusAssign

import app.ui.base.Event
import app.ui.base.UiEventDispatcher
import app.ui.base.UiEvents

/**
 * liveEventComp owns all event streams; this class keeps only the share message and the Kakao
 * helper.
 */
class CommonShareDialogViewModel constructor(
    stateHandle: SavedStateHandle,
    private val liveEventComp: UiEventDispatcher
) : BaseRxViewModel(), UiEvents {

    /**
     * Assigned only in init and never changed afterwards; while it is null, the link and more
     * types post nothing.
     */
    private var shareMessage: ShareMessage? = null
    lateinit var snsHelper: SocialLogin

    init {
        // Without a share message only event 10000 is posted
        stateHandle.get<ShareMessage>("SHARE_MESSAGE")?.run {
            shareMessage = this
        } ?: postEmptyIntEvent(10000)
    }

    private fun shareFacebook() {
        // Only builds the Facebook link content from the message's webUrl and hands it on as the
        // data of code 10002; nothing is shown from here.
        trackCode(
            10002,
            ShareLinkContent.Builder().apply {
                setContentUrl(Uri.parse(shareMessage?.webUrl))
            }.build()
        )
    }

    private fun shareKakao() {
        // One local read keeps every field below taken from the same snapshot.
        val message = shareMessage
        // The text joins title and description with a newline, so "A" and "B" give "A\nB". Results
        // are handled in doOnSuccess and doOnError. The empty error consumer in subscribe stops
        // the already handled error from reaching RxJava's global error handler, and the
        // subscription is added to the inherited disposables.
        snsHelper
            .sendMessage(
                WadizCustomKakaoTextTemplate(
                    text = "${message?.title}\n${message?.description}",
                    link = Link(message?.webUrl, message?.webUrl),
                    buttons = listOf(
                        CustomButton(
                            "[상세정보 App에서 확인하기]",
                            CustomLink(
                                androidExecutionParams = mapOf("" to message?.deeplink.orEmpty()),
                                iosExecutionParams = mapOf("" to message?.deeplink.orEmpty())
                            )
                        )
                    )
                )
            )
            .doOnSuccess { onShareSent(it) }
            .doOnError {
                onShareError(it)
            }
            .subscribe({ }, { })
            .let { disposables += it }
    }

    private fun onShareSent(o: String?) {
        // A successful Kakao send posts empty code 10000, the same code init posts when no message
        // exists.
        postEmptyIntEvent(10000)
    }

    private fun onShareError(e: Throwable) {
        // ActivityNotFoundException, which Android throws when no activity can handle an intent,
        // gets its own fixed message; every other error gets the second message, and both use code
        // 1.
        if (e is ActivityNotFoundException) {
            trackCode(1, "인터넷 브라우저 설치가 필요합니다.")
        } else {
            trackCode(1, "카카오톡 공유하기가 실패 하였습니다.")
        }
    }

    /**
     * Each UiEvents member from here on forwards its arguments to liveEventComp and returns that
     * call's result.
     */
    override fun trackEvent(event: String, data: Any?) {
        liveEventComp.trackEvent(event, data)
    }

    override fun getStringEvents(): LiveData<Event<Pair<String, Any?>>> {
        return liveEventComp.getStringEvents()
    }

    /**
     * Only these four exact strings do anything; any other value matches no branch. Link and more
     * post the web URL itself, with codes 10003 and 10001.
     */
    fun shareByType(shareType: String) {
        when (shareType) {
            "SHARE_TYPE_KAKAO" -> {
                shareKakao()
            }
            "SHARE_TYPE_LINK" -> {
                shareMessage?.webUrl?.let {
                    trackCode(10003, it)
                }
            }
            "SHARE_TYPE_MORE" -> {
                shareMessage?.webUrl?.let {
                    trackCode(10001, it)
                }
            }
            "SHARE_TYPE_FACEBOOK" -> {
                shareFacebook()
            }
        }
    }

    override fun setTrace(model: TraceModel) {
        liveEventComp.setTrace(model)
    }

    override fun setIntEvent(key: Int, value: Any) {
        liveEventComp.setIntEvent(key, value)
    }

    override fun showAlert(message: String, title: String?) {
        liveEventComp.showAlert(message, title)
    }

    override fun showNetworkError(finish: Boolean, message: String?, positiveCallback: (() -> Unit)?) {
        liveEventComp.showNetworkError(finish, message, positiveCallback)
    }

    override fun showDesignSystemDialog(model: DialogDataModel?) {
        liveEventComp.showDesignSystemDialog(model)
    }

    override fun postEmptyIntEvent(key: Int) {
        liveEventComp.postEmptyIntEvent(key)
    }

    override fun showToast(message: String, gravityTop: Boolean) {
        liveEventComp.showToast(message, gravityTop)
    }

    override fun openUrlWithBundle(url: String?, bundle: Bundle?) {
        liveEventComp.openUrlWithBundle(url, bundle)
    }

    override fun setEmptyIntEvent(key: Int) {
        liveEventComp.setEmptyIntEvent(key)
    }

    override fun showSnackbarMessage(message: String) {
        liveEventComp.showSnackbarMessage(message)
    }

    override fun setEmptyStringEvent(key: String) {
        liveEventComp.setEmptyStringEvent(key)
    }

    override fun dismissDialog() {
        liveEventComp.dismissDialog()
    }

    override fun openUrlWithTitle(url: String, title: String) {
        liveEventComp.openUrlWithTitle(url, title)
    }

    override fun openUrl(url: String) {
        liveEventComp.openUrl(url)
    }

    override fun closeScreen() {
        liveEventComp.closeScreen()
    }

    override fun postEmptyStringEvent(key: String) {
        liveEventComp.postEmptyStringEvent(key)
    }

    override fun postTrace(model: TraceModel?) {
        liveEventComp.postTrace(model)
    }

    override fun trackUrl(url: String?) {
        liveEventComp.trackUrl(url)
    }

    override fun showSnackbarResource(resId: Int) {
        liveEventComp.showSnackbarResource(resId)
    }

    override fun showDialog(model: DialogModel) {
        liveEventComp.showDialog(model)
    }

    override fun showToastResource(resId: Int, gravityTop: Boolean) {
        liveEventComp.showToastResource(resId, gravityTop)
    }

    override fun postTraceList(models: List<TraceModel>?) {
        liveEventComp.postTraceList(models)
    }

    override fun setMessage(message: String) {
        liveEventComp.setMessage(message)
    }

    override fun postTraces(models: Array<TraceModel>) {
        liveEventComp.postTraces(models)
    }

    /**
     * Facebook, link and more shares and Kakao errors all leave this class through this call.
     */
    override fun trackCode(event: Int, data: Any?) {
        liveEventComp.trackCode(event, data)
    }

    override fun showCustomToast(customToastModel: CustomToastModel) {
        liveEventComp.showCustomToast(customToastModel)
    }

    override fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>> {
        return liveEventComp.getIntEvents()
    }

    override fun setResourceId(resId: Int) {
        liveEventComp.setResourceId(resId)
    }

    companion object
}
