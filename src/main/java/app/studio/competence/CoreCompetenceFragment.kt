/*
 * Lets the user edit a campaign's core competence description and save it. In onViewCreated, the
 * view model's text stream drives the character counter, the guide text and the shared view
 * model's save-enabled state, and then the arguments seed the campaign id and starting text.
 * loadContent sends the current text to the view model, and the saveResponse subscription either
 * confirms the save and closes the activity or shows the returned message. Back navigation
 * compares the text with the starting text to decide whether to ask before leaving.
 */
package app.studio.competence

import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FormFieldBinding
import app.decoration.WordBreakTransformationMethod
import app.ext.showToast
import com.lornera.wadiz.R
import com.lornera.wadiz.view.startup.modify.fragments.core.competence.ModifyCoreCompetenceViewModel
import app.toolbar2.ToolbarScreen as StartupModifyViewModel

class CoreCompetenceFragment : BaseBindingFragment<FormFieldBinding>(R.layout.fragment_modify_core_competence) {

    private val sharedViewModel by activityViewModels<StartupModifyViewModel>()

    private val competenceViewModel by viewModels<ModifyCoreCompetenceViewModel>()

    /**
     * Built once from the campaign id argument; with no arguments or no such key the id is -1, so
     * id 42 gives "/studio/startup/42/coreSpec".
     */
    private val coreSpecPath by lazy {
        val id = arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L
        "/studio/startup/$id/coreSpec"
    }

    override val screenName: String get() {
        return coreSpecPath
    }

    /**
     * Returns true to let back proceed at once when it is forced or when the text still equals the
     * starting text. Otherwise it shows the confirm dialog and returns false, leaving the outcome
     * to the dialog: confirm calls onModifyCompleted and cancel does nothing.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if (forceBack) return true

        if (competenceViewModel.initialMessage == getBinding().etCoreDesc.text.toString()) return true

        showExitConfirmDialog(

                {
                    sharedViewModel.onModifyCompleted()
                },
                {
                }
        )
        return false
    }

    override fun loadContent() {
        saveCoreDesc()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val binding = getBinding()
        binding.run {
            etCoreDesc.transformationMethod = WordBreakTransformationMethod.instance
            etCoreDesc.imeOptions = EditorInfo.IME_ACTION_DONE
            etCoreDesc.setRawInputType(InputType.TYPE_CLASS_TEXT)

            tvCharCount.text = String.format(getStringById(R.string.twostr), "0")

            val textChanged = competenceViewModel.observeTextChanges(etCoreDesc)

            textChanged.subscribe(
                    {

                        val count = it.length
                        // The counter shows the current length, so typing "hello" shows 5 through
                        // the twostr format.
                        binding.tvCharCount.text = String.format(getStringById(R.string.twostr), count.toString())

                        // Guide text switches once the description exceeds 20 characters
                        if (count <= 20) {
                            binding.tvGuide.setText(R.string.core_desc_input_guide_2nd)
                        } else {
                            binding.tvGuide.setText(R.string.core_desc_input_guide)
                        }

                        // Saving is allowed for any non-empty text and blocked once the field is
                        // cleared.
                        sharedViewModel.setModifyEnabledState(it.isNotEmpty())

                    },
                    {
                        Timber.e(it)
                    }
            )

            // Runs after the text observer is set up, so saving starts disabled even if that
            // observer already enabled it, until the initial description or typed text arrives.
            sharedViewModel.setModifyEnabledState(false)
        }

        arguments.let { bundle ->
            competenceViewModel.run {
                // The -1 fallback applies only when there are no arguments; a bundle lacking the
                // key makes getLong return 0.
                campaignId = bundle?.getLong("BUNDLE_TYPE_CAMPAIGN") ?: -1L
                initialMessage = bundle?.getString("BUNDLE_DATA_CAMPAIGN") ?: ""
                // initialMessage is the baseline that onTitleBackClick compares the field against.
                getBinding().etCoreDesc.setText(initialMessage)
            }
        }


        getDisposable().run {
            // The subscription is added to the fragment's disposable container. Results are
            // observed on the main thread because they show toasts and finish the activity.
            competenceViewModel.saveResponse
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                if (it.isSuccess) {
                                    getString(R.string.core_desc_save_finished).also {
                                        activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
                                    }
                                    activity?.finish()
                                } else {
                                    // A failed save keeps the page open and shows the response's
                                    // returnMsg.
                                    activity?.showToast(it.returnMsg, Toast.LENGTH_SHORT, false, false)
                                }
                            },
                            {
                                // An error shows a generic no-data toast and leaves the page open.
                                Timber.e(it)
                                getString(R.string.error_no_data).also {
                                    activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
                                }
                            }
                    ).also {
                        this.add(it)
                    }
        }
    }


    /**
     * Emits the field's current text on the view model's messageSubject; loadContent calls this to
     * start a save.
     */
    private fun saveCoreDesc() {
        getBinding().etCoreDesc.text.toString().also {
            competenceViewModel.messageSubject.onNext(it)
        }
    }

    // The base's binding and confirm dialog under the names this page calls.
    @JvmName("formBinding")
    private fun getBinding() = binding

    private fun showExitConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        showConfirmDialog(onConfirm, onCancel)
    }

    /** The description's text as the user edits it (the view model's text stream). */
    private fun ModifyCoreCompetenceViewModel.observeTextChanges(view: android.widget.TextView) = textChanges(view)

    companion object {

        fun newInstance(): CoreCompetenceFragment {
            return CoreCompetenceFragment()
        }
    }
}
