/*
 * Backs the screen that shows a composed QR image and saves or shares it. It reads the chosen
 * template from saved state. It tracks whether a save was requested, whether saving is still
 * allowed, whether the panel is expanded and whether the image is still loading. Each save request
 * is posted as a UI event with an analytics trace.
 */
package com.lornera.wadiz.view.common.createqr

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.R
import timber.log.Timber
import androidx.lifecycle.SavedStateHandle
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagClick
import com.lornera.wadiz.view.base.BaseRxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.platform.PlayStoreLauncher
import app.ui.base.UiEvents

class MakerQRResultViewModel(
    private val stateHandle: SavedStateHandle,
    playStore: PlayStoreLauncher,
    liveEvent: UiEvents,
) : BaseRxViewModel(), UiEvents by liveEvent {

    var saveRequested: Boolean = false
        private set

    val expanded: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private val saveAvailable: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val saveAvailableState: StateFlow<Boolean> = saveAvailable.asStateFlow()
    /**
     * Read once at construction; it is null when the saved state has no entry under this key.
     */
    val templateData: QRTemplateData? = stateHandle["TEMPLATE_KEY"]

    /**
     * This is one-way, because nothing here sets saveAvailable back to true.
     */
    fun markSaveUnavailable() {
        saveAvailable.value = false
    }

    fun toggleExpanded() {
        // A null value counts as false, so the first toggle expands the panel.
        expanded.value = !(expanded.value ?: false)
    }

    /**
     * Every space becomes an underscore, including the spaces inside the label.
     */
    fun getImageFileName() =
        "홍보 QR 이미지 ${templateData?.templateType?.label}.png".replace(" ", "_")

    fun saveQrImage(type: String) {
        saveRequested = true
        postEmptyStringEvent(type)
        // Any type other than the gallery and Kakao ones is tracked with the email label.
        val eventString: String = when (type) {
            "DOWNLOAD_GALLERY" -> "사진첩"
            "SHARE_KAKAO" -> "카카오"
            else -> "이메일"
        }
        postTrace(TraceModel(GATagClick.clickSaveQrCode(eventString)))
    }

    /** Whether a save or share of the composed image was asked for. */
    fun isImageSaved(): Boolean = saveRequested

    /** True until the template image with its QR code is composed. */
    val loading = MutableLiveData(true)

    fun hideLoading() {
        loading.value = false
    }

    /** Sharing to an app that is not installed (KakaoTalk) tells the user so. */
    fun onAppNotInstalled(packageName: String) {
        Timber.d("not installed: $packageName")
        showToastResource(R.string.msg_app_not_installed, false)
    }

    companion object
}
