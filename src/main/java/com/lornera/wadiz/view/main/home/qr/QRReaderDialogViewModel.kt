/*
 * Routes scanned QR URLs: openQrUrl classifies each one by host or scheme, then tracks it as
 * in-app content, opens it directly, shows a confirmation dialog built from fetched page metadata,
 * or shows an error toast. The isProcessing flag is shared with the dialog's callbacks and drops
 * scans that arrive while one is still being handled. The class also stores the intro preference
 * and toggles the intro's visibility.
 */
package com.lornera.wadiz.view.main.home.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.base.UiEvents
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import app.platform.DeviceEnvironment
import home.usecase.MetaDataUseCase
import java.net.URI

@HiltViewModel
class QRReaderDialogViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val liveEvent: UiEvents,
    private val metaDataUseCase: MetaDataUseCase,
    private val system: DeviceEnvironment
) : BaseRxViewModel(), UiEvents by liveEvent, DeviceEnvironment by system {
    /**
     * Blocks a second scan while one is being handled. Every branch below clears it except the
     * external-link one, where the dialog's closing does, whichever way it is closed.
     */
    private var isProcessing = false

    /**
     * Read once when the view model is built; setShowQrIntro writes the store but does not change
     * this value.
     */
    val showQrIntro = dataManager.isShowQrIntro()

    private fun hostOf(url: String): String? = try {
        URI(if (url.contains("://")) url else "https://$url").host?.lowercase()
    } catch (e: Exception) {
        null
    }

    /**
     * Matches the exact host or any subdomain of it; a host that ends with the same letters but
     * lacks the separating dot does not match.
     */
    private fun isWadizHost(host: String?): Boolean =
        host != null && (host == "wadiz.kr" || host.endsWith(".wadiz.kr"))

    private suspend fun getMoveToExternalDialog(url: String): DialogModel {
        val urlMetaData = metaDataUseCase.getMetaDataFromUrl(url)
        return DialogModel(
            message = urlMetaData.description
                ?: "알 수 없는 페이지입니다. 웹 브라우저로 열기 전 한 번 더 확인해 보세요.",
            title = "${urlMetaData.title ?: " 알 수 없는 페이지"}가 출력됩니다.",
            positiveCallback = {
                openUrl(url)
                dismissDialog()
            },
            negativeCallback = { isProcessing = false },
            dismissCallback = { isProcessing = false },
            cancelable = true,
            positiveButtonText = "웹 브라우저로 열기",
            titleMaxLines = 1,
            descriptionMaxLines = 2
        )
    }

    fun openQrUrl(url: String?) {
        if (isProcessing) return
        isProcessing = true
        Timber.d("QR OPEN URL " + url)
        val host = url?.let { hostOf(it) }
        when {
            (url != null && isWadizHost(host)) || (url?.startsWith("wadiz://") == true) -> {
                trackEvent("EVENT_OPEN_CONTENT", url)
                isProcessing = false
            }
            (url != null && host == "wadiz.onelink.me") -> {
                openUrl(url)
                isProcessing = false
            }
            ((url?.startsWith("https") == true) || (url?.startsWith("http") == true)) -> {
                run {
                    viewModelScope.launch {
                        showDialog(getMoveToExternalDialog(url))
                    }
                }
            }
            else -> {
                showToastResource(R.string.error_qr_reader, true)
                isProcessing = false
            }
        }
    }

    fun setShowQrIntro(isShow: Boolean) {
        dataManager.setIsShowQrIntro(isShow)
    }

    private val mutableIntroVisible = MutableLiveData(false)
    val introVisible: LiveData<Boolean> = mutableIntroVisible
    fun toggleIntroVisible() {
        mutableIntroVisible.value = !(mutableIntroVisible.value ?: false)
    }

    companion object
}
