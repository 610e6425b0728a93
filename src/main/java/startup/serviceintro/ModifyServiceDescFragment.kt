/*
 * Screen for editing a campaign's service description. The text field's changes update a
 * character-count label, a hint and the shared toolbar's enabled state. Saving pushes the current
 * text into the view model's subject, and the result comes back through saveResponse as a toast.
 * On success the activity is closed.
 */
package startup.serviceintro

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.InputFormBinding
import app.decoration.WordBreakTransformationMethod
import app.ext.showToast
import app.toolbar2.ToolbarScreen
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.view.startup.modify.fragments.service.ModifyServiceDescViewModel
import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ModifyServiceDescFragment : BaseBindingFragment<InputFormBinding>(R.layout.fragment_modify_service_desc) {

    private val sharedViewModel: ToolbarScreen by activityViewModels()
    private val modifyViewModel: ModifyServiceDescViewModel by viewModels()
    /**
     * If the argument is missing, -1 is used, which gives "/studio/startup/-1/introduce". This
     * path also serves as screenName.
     */
    private val campaignPageUrl by lazy {
        val campaignId = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L
        "/studio/startup/$campaignId/introduce"
    }

    override val screenName: String
        get() = campaignPageUrl

    /**
     * Returning true lets back navigation proceed. If the text still equals the loaded message, it
     * exits at once. Otherwise it shows a dialog whose first callback calls onModifyCompleted, and
     * returns false to hold navigation.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if (forceBack) return true
        if (modifyViewModel.initialMessage == binding.inputField.text.toString()) return true

        showConfirmDialog(
            {
                sharedViewModel.onModifyCompleted()
            },
            {},
        )
        return false
    }

    override fun loadContent() {
        submitDescription()
    }

    /**
     * The count is the full length, including spaces and line breaks, so "ab c" counts as 4. Up to
     * 20 characters shows the length hint, and 21 or more shows the line hint. Editing is allowed
     * only when the text is non-empty.
     */
    private fun onDescriptionChanged(binding: InputFormBinding, text: String) {
        val textWithoutSpacesAndLineBreaks = text.length
        val descriptionCountInfo = String.format(getStringById(R.string.input_form_label), textWithoutSpacesAndLineBreaks.toString())
        binding.labelText.text = descriptionCountInfo
        if (textWithoutSpacesAndLineBreaks <= 20) {
            binding.hintText.setText(R.string.input_form_hint_length)
        } else {
            binding.hintText.setText(R.string.input_form_hint_line)
        }
        sharedViewModel.setModifyEnabledState(text.isNotEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputField.transformationMethod = WordBreakTransformationMethod.instance
        binding.inputField.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.inputField.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The label shows 0 until the first text emission.
        binding.labelText.text = String.format(getStringById(R.string.input_form_label), "0")

        val messageObservable = modifyViewModel.textChanges(binding.inputField)
        messageObservable.subscribe(
            { text -> onDescriptionChanged(binding, text) },
            { error -> Timber.e(error) }
        )

        // Editing starts disabled, and later text emissions decide the state.
        sharedViewModel.setModifyEnabledState(false)

        // initialMessage is stored before setText so that the back check compares against the
        // loaded text.
        arguments?.let { bundle ->
            modifyViewModel.campaignId = bundle.getLong("BUNDLE_TYPE_CAMPAIGN")
            modifyViewModel.initialMessage = bundle.getString("BUNDLE_DATA_CAMPAIGN") ?: ""
            binding.inputField.setText(modifyViewModel.initialMessage)
        }

        // Results are observed on the main thread because the handlers show toasts and may finish
        // the activity.
        disposables.add(modifyViewModel.saveResponse.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { response -> handleSaveResponse(response) },
            { error -> handleSaveError(error) }
        ))
    }

    private fun handleSaveResponse(response: BaseResponse) {
        if (response.isSuccess) {
            val message = getString(R.string.toast_result_success)
            activity?.showToast(message, 0, false, false)
            activity?.finish()
        } else {
            // A failed response keeps the screen open and shows the server's returnMsg.
            val message = response.returnMsg
            activity?.showToast(message, 0, false, false)
        }
    }

    /**
     * Stream errors are logged and shown with the generic failure toast.
     */
    private fun handleSaveError(error: Throwable) {
        Timber.e(error)
        val message = getString(R.string.toast_result_fail)
        activity?.showToast(message, 0, false, false)
    }

    /**
     * Nothing is saved here directly; the view model's messageSubject drives the save, which
     * replies through saveResponse.
     */
    private fun submitDescription() {
        val message = binding.inputField.text.toString()
        modifyViewModel.messageSubject.onNext(message)
    }

    companion object {
        fun newInstance() = ModifyServiceDescFragment()
    }
}
