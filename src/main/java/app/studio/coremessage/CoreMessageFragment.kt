/*
 * Edits a campaign's core message: on view creation it wires text changes to enabling save, reads
 * the campaign id from arguments, subscribes to save results and loads the stored message. The
 * loaded text is kept as initialMessage. Back navigation compares the input against it to decide
 * whether to confirm leaving. loadContent hands the current input to the view model's
 * messageSubject. Both view models are shared state: ToolbarScreen at activity scope, the modify
 * view model per fragment.
 */
package app.studio.coremessage

import com.lornera.wadiz.view.base.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.CoreMessageBinding
import app.ext.showToast
import app.toolbar2.ToolbarScreen
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseCoreMessageDTO
import com.lornera.wadiz.view.startup.modify.fragments.message.ModifyCoreMessageViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber

class CoreMessageFragment : BaseBindingFragment<CoreMessageBinding>(R.layout.fragment_modify_core_message) {

    private val studioViewModel: ToolbarScreen by activityViewModels()
    private val modifyViewModel: ModifyCoreMessageViewModel by viewModels()

    /**
     * Built on first read from the arguments present then, and also used as screenName.
     */
    private val endpointUrl: String by lazy {
        buildEndpoint()
    }

    override val screenName: String get() = endpointUrl
    /**
     * True lets the back action proceed, and forceBack skips the unsaved-change check.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if (forceBack) {
            return true
        }
        // Edited text opens a confirm dialog with refreshOnSave and noOp as its actions, and
        // returning false keeps the screen.
        if(modifyViewModel.initialMessage != binding.messageInput.text.toString()) {
            showConfirmDialog(
                ::refreshOnSave,
                ::noOp,
            )
            return false
        }
        return true
    }

    override fun loadContent() {
        val stringContent = binding.messageInput.text.toString()
        modifyViewModel.messageSubject.onNext(stringContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this.modifyViewModel)
        // 목적 : 인풋감지하여 저장버튼 활성화
        // 기능 : 텍스트변경여부 감지로 저장버튼 활성화
        modifyViewModel.textChanges(binding.messageInput)
            .subscribe(::onTextChanged) { Timber.e(it) }
        // Save starts disabled until a text change reports non-empty input.
        studioViewModel.setModifyEnabledState(false)
        arguments?.let {
            // Bundle.getLong without a default yields 0 for a missing key, while buildEndpoint
            // falls back to -1.
            modifyViewModel.campaignId = it.getLong("BUNDLE_TYPE_CAMPAIGN")
        }
        // Subscribed before loading, and observed on the main thread because handlers touch views
        // and toasts.
        disposables += modifyViewModel.saveResponse
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleResponse, ::handleResponseError)
        disposables += modifyViewModel.loadCoreMessage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleCoreMessageLoaded, ::handleDtoError)
    }

    private fun buildEndpoint(): String {
        // Missing arguments or key give -1, e.g. /studio/startup/-1/coreMessage, and id 42 gives
        // /studio/startup/42/coreMessage.
        val campaignIdx = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L
        return "/studio/startup/" + campaignIdx + "/coreMessage"
    }

    private fun handleResponse(response: BaseResponse) {
        // Failure shows the server's message. Success shows the saved notice and reports
        // completion to the toolbar screen.
        if (!response.isSuccess) {
            activity?.showToast(response.returnMsg)
        } else {
            activity?.showToast(getString(R.string.return_message_save))
            studioViewModel.onModifyCompleted()
        }
    }

    private fun handleResponseError(t: Throwable) {
        Timber.e(t)
        activity?.showToast(getString(R.string.return_message_error))
    }

    private fun onTextChanged(text: String) {
        // 목적 : 인풋감지하여 저장버튼 활성화
        // 기능 : 텍스트변경여부 감지로 저장버튼 활성화
        val visibility = text.isNotEmpty()
        modifyViewModel.visibility.set(visibility)
        studioViewModel.setModifyEnabledState(visibility)
    }

    private fun handleDtoError(error: Throwable) {
        // Process error
        Timber.e(error)
        activity?.showToast(getString(R.string.return_message_error))
    }

    private fun handleCoreMessageLoaded(dto: ResponseCoreMessageDTO) {
        if (dto.isSuccess) {
            // A null message is stored as empty, so the back check compares against empty input.
            modifyViewModel.initialMessage = dto.data ?: ""
            binding.messageInput.setText(dto.data)
        } else {
            activity?.showToast(dto.returnMsg)
        }
    }

    private fun noOp() {
        return
    }

    /**
     * Only reports completion and does not send the current text.
     */
    private fun refreshOnSave() {
        studioViewModel.onModifyCompleted()
    }

    companion object {
        /**
         * Sets no arguments, so campaignId isn't assigned and the endpoint uses -1 unless
         * arguments are added.
         */
        fun newInstance(): CoreMessageFragment {
            return CoreMessageFragment()
        }
    }
}
