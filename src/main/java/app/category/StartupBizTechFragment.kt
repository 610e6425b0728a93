/*
 * Shows and edits a campaign's business and technology tags as two flex-wrapped lists, backed by a
 * fragment-scoped CategoryViewModel2 and an activity-scoped ToolbarScreen. onViewCreated first
 * subscribes both adapters to the view model's item streams, then loads the campaign id, items and
 * categories. Back navigation compares the displayed and selected lists to decide whether to ask
 * for confirmation. loadContent saves the current selection and reports the result in a toast.
 */
package app.category

import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.LockableListBinding
import app.ext.showToast
import app.startup.element.EarlyBirdDiffAdapter
import app.startup.element.ElementType
import app.toolbar2.ToolbarScreen
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import javax.inject.Inject

class StartupBizTechFragment : BaseBindingFragment<LockableListBinding>(R.layout.fragment_startup_category), BackPressEnabler {

    @Inject
    lateinit var dataManager: DataManager
    /**
     * Shared with the host activity, so modify-state changes made here are visible to the toolbar.
     */
    private val startupViewModel by activityViewModels<ToolbarScreen>()
    /**
     * The factory reads dataManager, so injection must happen before stepViewModel is first
     * accessed.
     */
    private val stepViewModel by viewModels<CategoryViewModel2> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CategoryViewModel2(this@StartupBizTechFragment, dataManager) as T
            }
        }
    }

    /**
     * A missing argument falls back to -1, so campaign 42 gives "/studio/startup/42/bizAndTech"
     * and no argument gives "/studio/startup/-1/bizAndTech".
     */
    override val screenName: String by lazy {
        "/studio/startup/${arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L}/bizAndTech"
    }

    private fun loadCampaign() {
        // Bundle.getLong without a default returns 0 for an absent key, so this is skipped only
        // when there are no arguments at all.
        arguments?.getLong("BUNDLE_TYPE_CAMPAIGN")?.let {
            stepViewModel.setCategoryId(it)
        }
    }

    companion object{
        fun create(): StartupBizTechFragment {
            return StartupBizTechFragment()
        }
    }

    /**
     * Returns true when forced or when both displayed lists equal their selected lists. Otherwise
     * it shows a confirm dialog whose positive action calls onModifyCompleted, and returns false.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if(forceBack) return true
        if(stepViewModel.displayBusinessCategories == stepViewModel.selectedBusinessCategories &&
            stepViewModel.displayTechs == stepViewModel.selectedTechs) return true
        showConfirmDialog({ startupViewModel.onModifyCompleted() }, {})
        return false
    }

    override fun loadContent() {
        // Results are observed on the main thread because they drive toasts. A failed response
        // shows the server's returnMsg, and a stream error shows the generic server-error text.
        disposables.add(stepViewModel.saveCategories().observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            if(response.isSuccess){
                val message = getString(R.string.biz_tech_save_success)
                activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
            }else{
                activity?.showToast(response.returnMsg, Toast.LENGTH_SHORT, false, false)
            }
        }, { error ->
            Timber.e(error)
            val message = getString(R.string.alert_server_error)
            activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
        }))
    }

    /**
     * Forwards straight to the activity-scoped view model, which owns the modify state.
     */
    override fun setBackEnabled(isEnabled: Boolean) {
        startupViewModel.setModifyEnabledState(isEnabled)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(stepViewModel)

        binding.businessList.let{
            // Row direction with start justification lets tags wrap left to right like chips.
            it.layoutManager = FlexboxLayoutManager(it.context).also { manager -> with(manager) {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            } }
            val businessAdapter = EarlyBirdDiffAdapter(stepViewModel, ElementType.TYPE_BUSINESS)
            disposables.add(stepViewModel.businessItems.observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                // the label changes once three business tags are selected
                if(stepViewModel.selectedBusinessCategories.size < 3){
                    stepViewModel.businessVisible.set(true)
                    binding.businessTagLabel.text = getStringById(R.string.add_tag)
                }else{
                    stepViewModel.businessVisible.set(false)
                    binding.businessTagLabel.text = getStringById(R.string.tag_limit)
                }

                businessAdapter.submitList(list)
            }, { error ->
                Timber.e(error)
            }))
            it.adapter = businessAdapter
        }

        binding.techList.let {
            it.layoutManager = FlexboxLayoutManager(it.context).also { manager -> with(manager) {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            } }
            val techAdapter = EarlyBirdDiffAdapter(stepViewModel, ElementType.TYPE_TECH)
            disposables.add(stepViewModel.techItems.observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                // the label changes once three tech tags are selected
                if(stepViewModel.selectedTechs.size < 3){
                    stepViewModel.techVisible.set(true)
                    binding.techTagLabel.text = getStringById(R.string.add_tag)
                }else{
                    stepViewModel.techVisible.set(false)
                    binding.techTagLabel.text = getStringById(R.string.tag_limit)
                }
                techAdapter.submitList(list)
            }, { error ->
                Timber.e(error)
            }))
            it.adapter = techAdapter
        }

        // Modify starts disabled and is re-enabled only through setBackEnabled.
        startupViewModel.setModifyEnabledState(false)
        // The campaign id is set before refreshing and loading, so those calls use it. Both
        // adapters are already subscribed at this point, so items emitted by these calls reach the
        // lists.
        loadCampaign()
        stepViewModel.refreshItems()
        stepViewModel.loadCategories()
    }

}
