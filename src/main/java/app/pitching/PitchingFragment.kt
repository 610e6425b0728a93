/*
 * Screen for entering, validating and deleting a campaign's pitching video URL, bound to a
 * PitchingViewModel that it also serves as PitchingView. On view creation it binds the view model,
 * checks each edit of the input field with InputFormatter and sets the view model's flags. It then
 * passes the campaign id from the arguments and starts loading the saved URL. The view model calls
 * back into onPitchingSaved, showMessage and showDeleteDialog; a confirmed delete runs the view
 * model's delete request and toasts the result.
 */
package app.pitching

import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.BasePitchingEditBinding as PitchingBinding
import app.deeplink.InputFormatter
import app.ext.showToast
import app.toolbar2.ToolbarScreen
import app.ui3.CommonDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.PitchingModel
import com.lornera.wadiz.network.dto.BaseResponse
import javax.inject.Inject

class PitchingFragment : BaseBindingFragment<PitchingBinding>(R.layout.fragment_modify_pitching_url), PitchingView {

    /**
     * The view model factory reads this, so it must be injected before pitchingViewModel is first
     * accessed.
     */
    @Inject lateinit var dataManager: DataManager

    /**
     * Shared with the hosting activity; finishStudio tells it the edit is complete.
     */
    private val studioViewModel: ToolbarScreen by activityViewModels()
    private val pitchingViewModel: PitchingViewModel by viewModels { createViewModelFactory() }

    /**
     * Ignores the requested class and always builds a PitchingViewModel with this fragment as its
     * PitchingView, so the cast to T holds only when PitchingViewModel is requested.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>) = PitchingViewModel(dataManager, this@PitchingFragment) as T
    }

    /**
     * Built once on first use. With campaign id 42 it reads "/studio/startup/42/pitching"; with no
     * arguments or no id it uses -1.
     */
    override val screenName: String by lazy {
        "/studio/startup/${arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L}/pitching"
    }

    private fun finishStudio(): Unit = studioViewModel.onModifyCompleted()
    /**
     * No-op callbacks, passed to dialogs and to loadContent where nothing should happen.
     */
    private fun ignoreBack(): Unit = Unit
    private fun clearState(): Unit = Unit
    private fun ignoreCancel(): Unit = Unit

    /**
     * On success toasts the deleted message and clears uploadSuccess for the bound layout. On
     * failure toasts the server's returnMsg.
     */
    private fun handleDeleteResult(result: BaseResponse) {
        if (result.isSuccess) {
            val msg = getString(R.string.deleted)
            activity?.showToast(msg)
            pitchingViewModel.uploadSuccess.set(false)
        } else {
            val msg = result.returnMsg
            activity?.showToast(msg)
        }
    }

    /**
     * Any error from the delete call is logged and shown as a generic network error toast.
     */
    private fun handleDeleteError(t: Throwable) {
        Timber.e(t)
        val msg = getString(R.string.error_chck_your_network)
        activity?.showToast(msg)
    }

    private fun initView() {
        binding.setPitchingStep(pitchingViewModel)
        binding.inputField.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs after each edit. The activated error state is reset first and is set again only
            // when InputFormatter rejects the URL.
            override fun afterTextChanged(value: Editable?) {
                val url = value.toString()
                binding.inputField.isActivated = false
                // Empty input shows the rules hint and counts as not valid: clearing the field
                // sets emptyHint true and urlValid false.
                if (url.isEmpty()) {
                    pitchingViewModel.emptyHint.set(true)
                    pitchingViewModel.urlValid.set(false)
                    binding.counterView.setText(R.string.enter_ui_rules)
                } else {
                    try {
                        if (!InputFormatter.isValidUrl(url)) {
                            pitchingViewModel.urlValid.set(false)
                            pitchingViewModel.emptyHint.set(false)
                            binding.counterView.setText(R.string.wrong_input)
                            binding.inputField.isActivated = true
                        } else {
                            pitchingViewModel.emptyHint.set(true)
                            pitchingViewModel.urlValid.set(true)
                            binding.counterView.setText(R.string.enter_ui_rules)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        pitchingViewModel.urlValid.set(false)
                        pitchingViewModel.emptyHint.set(false)
                        binding.counterView.setText(R.string.wrong_input)
                    }
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The campaign id must be set before loadPitchingUrl, which reads it. Without arguments
        // the view model keeps -1, and a missing key gives 0 from Bundle.getLong.
        arguments?.let {
            pitchingViewModel.setCampaignId(it.getLong("BUNDLE_TYPE_CAMPAIGN"))
        }
        pitchingViewModel.loadPitchingUrl()
    }

    override fun onPitchingSaved(model: PitchingModel) {
        binding.setPitchingModel(model)
        binding.executePendingBindings()
    }

    /**
     * Returns true at once when forced, or when the current URL equals the one last saved by
     * registerUrl. Otherwise it shows a confirm dialog whose confirm finishes the studio, and
     * returns false.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if (forceBack) return true

        if (pitchingViewModel.getVideoUrl() == pitchingViewModel.savedVideoUrl) return true

        showConfirmDialog(::finishStudio, ::ignoreBack); return false
    }

    /**
     * Returns early without a context, since CommonDialog needs one. OK runs the delete request;
     * cancel does nothing.
     */
    override fun showDeleteDialog() {
        context ?: return
        val msg = getStringById(R.string.pitching_delete)
        val cd = CommonDialog(context!!, msg)
        cd.setTitle(R.string.alert)
        cd.setOkCallback { onDeleteConfirmed() }
        cd.setCancelCallback { ignoreCancel() }
        cd.show()
    }

    override fun loadContent(): Unit = clearState()

    override fun showMessage(message: String) {
        activity?.showToast(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // ADJUST_NOTHING applies while this fragment's view exists (set again in onViewCreated);
            // onDestroyView sets ADJUST_RESIZE whatever mode was active before.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sets ADJUST_RESIZE before the base teardown; any exception from the window is ignored.
     */
    override fun onDestroyView() {
        try {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } catch (ignored: Exception) {
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } catch (ignored: Exception) {
        }
        // initView uses binding, so it runs after super.onViewCreated.
        initView()
    }

    /**
     * 삭제 확인
     */
    private fun onDeleteConfirmed() {
        // Results are delivered on the main thread because the handlers show toasts. The
        // subscription is kept in disposables.
        val d = pitchingViewModel.deletePitchingUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleDeleteResult(it) }, { handleDeleteError(it) })
        disposables += d
    }

    companion object {
        /**
         * Creates the fragment without arguments; in that case campaignId stays -1 and screenName
         * ends in "-1/pitching".
         */
        fun newInstance(): PitchingFragment {
            return PitchingFragment()
        }
    }
}
