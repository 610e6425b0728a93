/*
 * Sends the funding app-alarm setting to EventAlarmRepository when a push update lists the funding
 * service, then reports back through an optional callback. The request runs on the io scheduler
 * and delivers on the main thread. Its subscription joins the shared CompositeDisposable, so
 * disposing that container cancels a pending update.
 */
package app.eventalarm

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import com.lornera.wadiz.network.dto.terms.ChannelConsentValue
import com.lornera.wadiz.network.dto.terms.ChannelType

class PushAlarmUpdater(
    private val disposable: CompositeDisposable,
    private val useCase: EventAlarmRepository
) : PushUpdater {

    /**
     * [onSuccessCallback]
     *
     * 성공 콜백을 처리합니다.
     */
    private fun onSuccessCallback(callback: (() -> Unit)?, response: ChannelConsentValue) {
        // The response is unused; success only signals completion.
        callback?.invoke()  // 콜백을 호출합니다.
    }

    /**
     * [onFailureCallback]
     *
     * 실패 콜백을 처리합니다.
     */
    private fun onFailureCallback(callback: (() -> Unit)?, throwable: Throwable) {
        Timber.e(throwable)  // 오류를 로깅합니다.
        // Failure still invokes the callback, so callers cannot tell it apart from success.
        callback?.invoke()  // 콜백을 호출합니다.
    }

    /**
     * [updatePush]
     *
     * 푸시 업데이트를 처리합니다. 서비스 코드에 따라 해당 채널의 알람 설정을 업데이트합니다.
     */
    override fun updatePush(dataManager: DataManager, serviceCodes: List<String>, callback: (() -> Unit)?) {
        if (!dataManager.loadIsLogIn()) {
            Timber.d("[ALARM] INVALID LOGIN")
            // A logged-out user returns here without the callback ever being invoked.
            return
        }
        Timber.d("[ALARM] UPDATE PUSH")

        if (serviceCodes.contains("funding")) {
            useCase.setChannelAlarmOption(
                ServiceCode.FUNDING,
                ChannelType.APP,
                false,
                true
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccessCallback(callback, it) }, { onFailureCallback(callback, it) })
                .run {
                    disposable.add(this)
                }
        } else {
            // Without funding in the list, no request is made and the callback runs at once on the
            // calling thread.
            callback?.invoke()
        }
    }
}
