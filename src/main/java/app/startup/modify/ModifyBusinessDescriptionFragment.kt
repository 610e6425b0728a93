/*
 * Edits a campaign's business description taken from the arguments. The field's text stream drives
 * a length counter, a hint and the parent screen's modify button, and loadContent pushes the
 * current text to the view model's message subject. Save results come back through saveResponse,
 * and success closes the activity. Going back asks for confirmation only when the text differs
 * from the loaded one.
 */
package app.startup.modify

import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.SearchInputBinding
import app.decoration.WordBreakTransformationMethod
import app.ext.showToast
import app.toolbar2.ToolbarScreen
import com.lornera.wadiz.R
import com.lornera.wadiz.view.startup.modify.fragments.business.model.ModifyBusinessModelViewModel
import timber.log.Timber

class ModifyBusinessDescriptionFragment :
    BaseBindingFragment<SearchInputBinding>(R.layout.fragment_modify_business_model) {

    private val parentViewModel by activityViewModels<ToolbarScreen>()
    private val businessModelViewModel by viewModels<ModifyBusinessModelViewModel>()

    /**
     * Evaluated once, on first access; -1 is used when there are no arguments, as after
     * newInstance.
     */
    override val screenName by lazy {
        "/studio/startup/${arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L}/businessModel"
    }

    /**
     * Returns true to let the back proceed: when forced, or when the field still equals
     * initialMessage. Otherwise it opens the dialog and returns false. Confirming re-enters
     * through handleBackPressed with forceBack true, which passes here at once.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if (forceBack) return true
        if (businessModelViewModel.initialMessage == binding.etBmDesc.text.toString()) {
            return true
        }
        confirmBack({ handleBackPressed(true) }, {})
        return false
    }

    private fun confirmBack(onConfirm: () -> Unit, onCancel: () -> Unit) {
        showConfirmDialog(onConfirm, onCancel)
    }

    /** Leaves the page as its siblings do (the modify is completed) once the back check passes. */
    private fun handleBackPressed(forceBack: Boolean) {
        if (onTitleBackClick(forceBack)) parentViewModel.onModifyCompleted()
    }

    /** The description's text as the user edits it (the view model's text stream). */
    private fun ModifyBusinessModelViewModel.observeText(view: android.widget.TextView) = textChanges(view)

    override fun loadContent() {
        // Sends the field's text at the moment of the call, not an earlier emission.
        sendDescription()
    }

    private fun sendDescription() {
        val desc = binding.etBmDesc.text.toString()
        businessModelViewModel.messageSubject.onNext(desc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etBmDesc.apply {
            transformationMethod = WordBreakTransformationMethod.instance
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        binding.titleText.text = String.format(getStringById(R.string.fragment_modify_item_desc_title), "0")

        disposables.add(businessModelViewModel.observeText(binding.etBmDesc).subscribe(
                { desc ->
                    val length = desc.length
                    binding.titleText.text = String.format(getStringById(R.string.fragment_modify_item_desc_title), length.toString())

                    // Lengths of 20 or less get the invalid hint, so 20 characters shows invalid
                    // and 21 shows valid. The modify button below is enabled for any non-empty
                    // text, such as 5 characters.
                    if (length <= 20) {
                        binding.subtitleText.setText(R.string.fragment_modify_item_desc_invalid)
                    } else {
                        binding.subtitleText.setText(R.string.fragment_modify_item_desc_valid)
                    }

                    parentViewModel.setModifyEnabledState(desc.length > 0)
                },
                { Timber.e(it) }
            )
        )

        // Starts with modify disabled; the text handler enables it once the field holds text.
        parentViewModel.setModifyEnabledState(false)

        // Bundle.getLong without a default gives 0 when arguments exist but lack the key. -1
        // results only when arguments are null.
        val campaignId = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN") ?: -1L
        businessModelViewModel.campaignId = campaignId
        val description = arguments?.getString("BUNDLE_DATA_CAMPAIGN") ?: ""
        // This is the baseline that onTitleBackClick compares against, so leaving with the text
        // unchanged needs no confirmation.
        businessModelViewModel.initialMessage = description
        binding.etBmDesc.setText(description)

        // Observed on the main thread because the handlers touch views and the activity. A failed
        // response shows its returnMsg and stays on the screen. A stream error ends this
        // subscription, so later results are not received.
        disposables.add(businessModelViewModel.saveResponse
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.isSuccess) {
                            val msg = getString(R.string.fragment_modify_item_save_success)
                            activity?.showToast(msg, Toast.LENGTH_SHORT, false, false)
                            activity?.finish()
                        } else {
                            activity?.showToast(response.returnMsg, Toast.LENGTH_SHORT, false, false)
                        }
                    },
                    { e ->
                        Timber.e(e)
                        val msg = getString(R.string.error_common)
                        activity?.showToast(msg, Toast.LENGTH_SHORT, false, false)
                    }
                )
        )
    }

    companion object {
        /**
         * Passes no arguments, so the campaign id and description take their fallbacks.
         */
        fun newInstance() = ModifyBusinessDescriptionFragment()
    }
}
