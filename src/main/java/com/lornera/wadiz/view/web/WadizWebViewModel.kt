/*
 * Backs the web screen. It forwards native-screen, compensation-code and description messages to
 * the delegated UiEvents under private integer codes. It also holds two lazily created LiveData
 * streams that carry file download requests. Callers post through downloadFile or
 * downloadDirectFile, and the screen reacts through the matching observe method.
 */
package com.lornera.wadiz.view.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.UiEvents
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.vo.DirectFileDownLoadData
import com.lornera.wadiz.network.dto.vo.FileDownLoadData
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.MainViewItem

class WadizWebViewModel(
    private val dataManager: DataManager,
    private val liveEventInterface: UiEvents,
) : BaseRxViewModel(), UiEvents by liveEventInterface {

    /**
     * Created on first access by either a download or an observe call, so both sides get the same
     * instance whichever runs first.
     */
    private val fileDownLoadLiveData = lazy {
        createFileLiveData()
    }

    private val directFileDownLoadLiveData = lazy {
        createDirectFileLiveData()
    }

    private fun getDirectFileDownLoadLiveData() = directFileDownLoadLiveData.value
    private fun getFileDownLoadLiveData() = fileDownLoadLiveData.value
    private fun createDirectFileLiveData() = MutableLiveData<DirectFileDownLoadData>()
    private fun createFileLiveData() = MutableLiveData<FileDownLoadData>()

    /**
     * Asks DataManager on every call, so nothing is cached here.
     */
    fun isLoggedIn() = dataManager.loadIsLogIn()

    fun sendNativeScreen(nativeScreen: MainViewItem) {
        trackCode(WADIZ_ERROR_CODE_SEND_NATIVE_SCREEN, nativeScreen)
    }

    fun finishScreen() {
        dismissDialog()
    }

    fun sendCompensationCode(compensationCode: String) {
        setIntEvent(WADIZ_ERROR_CODE_SEND_COMPENSATION_CODE, compensationCode)
    }

    fun sendDescription(description: String) {
        setIntEvent(WADIZ_DUE_SOON_DESCRIPTION_CODE, description)
    }

    /**
     * The cast only exposes a read-only type; observers still watch the same mutable object.
     */
    fun observeFileDownLoad() = getFileDownLoadLiveData() as LiveData<FileDownLoadData>
    fun observeDirectFileDownLoad() = getDirectFileDownLoadLiveData() as LiveData<DirectFileDownLoadData>

    fun downloadFile(url: String, fileName: String, extension: String? = null) {
        // MutableLiveData.setValue must run on the main thread. Because LiveData keeps the last
        // value, an observer that attaches later still receives this request.
        getFileDownLoadLiveData().value = FileDownLoadData(url, fileName, extension)
    }

    fun downloadDirectFile(
        origin: String,
        url: String,
        userAgent: String,
        campaignId: String,
        attachmentType: String
    ) {
        getDirectFileDownLoadLiveData().value =
            DirectFileDownLoadData(
                origin,
                url,
                userAgent,
                campaignId,
                attachmentType
            )
    }

    fun releaseWebResources() {
    }

    companion object {
        /**
         * The names are private, so receivers must match the raw values 0xFF01 to 0xFF03, which
         * are 65281 to 65283.
         */
        private const val WADIZ_ERROR_CODE_SEND_NATIVE_SCREEN = 0xFF01
        private const val WADIZ_ERROR_CODE_SEND_COMPENSATION_CODE = 0xFF02
        private const val WADIZ_DUE_SOON_DESCRIPTION_CODE = 0xFF03
    }
}
