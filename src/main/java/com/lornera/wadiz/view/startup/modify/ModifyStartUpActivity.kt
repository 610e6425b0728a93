/*
 * Hosts an editor that shows one startup-profile page at a time in flPageFragment, choosing the
 * page by SettingCategory. onCreate reads the category and its argument bundle from saved state or
 * the launching intent, then initFragment creates the FragmentNavigator, registers the back-stack
 * listener and the view model's openContentsEvent observer, and shows the first page. Every page
 * change, whether from that event or from the back stack, resets the save button's visibility and
 * the toolbar title from the page's category. Back presses go through handleBack, where the
 * current BaseBindingFragment can refuse to leave unless the exit is forced.
 */
package com.lornera.wadiz.view.startup.modify

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.browser.LinkContract
import app.browser.LinkRouter
import app.binding.ToolbarLayoutBinding
import app.category.StartupBizTechFragment
import app.corpinfo.CompanyBaseInfoFragment
import app.deeplink.DeepLinkRouter
import app.hilt.view.AttractInvestmentFragment
import app.invest.InvestmentHistoryAddFragment
import app.ir.IrUploadFragment
import app.pitching.PitchingFragment
import app.setting.SettingCategory
import app.startup.modify.ModifyBusinessDescriptionFragment
import app.studio.competence.CoreCompetenceFragment
import app.studio.coremessage.CoreMessageFragment
import app.team.MemberEditFragment
import app.teammember.TeamMembersFragment
import app.toolbar2.ModifyActions
import app.toolbar2.ToolbarScreen
import app.ui.header.HeaderViewModel
import app.ui.header.HeaderViewModelContract
import app.ui3.LoadingDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.common.FragmentNavigator
import com.lornera.wadiz.view.base.BaseBindingFragment
import com.lornera.wadiz.view.contents.ContentsActivity
import startup.serviceintro.ModifyServiceDescFragment

class ModifyStartUpActivity: HiltModifyStartupActivity<ToolbarLayoutBinding>(R.layout.activity_modify_start_up),
ModifyActions, HeaderViewModelContract.HeaderViewModelFactory
, HeaderViewModelContract.HeaderUseCase, LinkContract.Usecase {
    // Assigned only in initFragment during onCreate, so every later callback relies on onCreate
    // having run first.
    private lateinit var fragmentHelper: FragmentNavigator
    // Built by createViewModelFactory; the same instance is returned from createViewModel and
    // supplies openContentsEvent.
    private val viewModel: ToolbarScreen by viewModels{ createViewModelFactory(this) }
    // Holds at most one loading dialog, and is null while none is shown.
    private var progressDialog: LoadingDialog? = null

    // Reuses a fragment already tagged with this category if there is one, and passes any data to
    // it as arguments. When data is null, the fragment keeps its existing arguments.
    private fun showFragment(fragmentType: SettingCategory, data: Bundle?) {
        val newFragment = getFragmentFor(fragmentType)
        val curFragment = fragmentHelper.getFragmentById(R.id.flPageFragment)
        data?.let {
            newFragment.arguments = data
        }

        // Asking for the page already on screen changes nothing here, though its arguments were
        // already replaced above.
        if (curFragment == null || curFragment != newFragment) {
            // Returning to a page that is already on the back stack pops back to it. A new
            // transaction is made only when nothing was popped, and it is told whether a page was
            // already showing.
            val popped = fragmentHelper.popFragmentByTag(fragmentType)
            if (!popped) {
                fragmentHelper.showFragmentSimple(R.id.flPageFragment, fragmentType.toString(), curFragment != null, newFragment)
            }
            binding.bodyBinding.saveButton.visibility = if (fragmentType.getShowSaveButton()) View.VISIBLE else View.GONE
            viewModel.setTitle(getString(fragmentType.getTitleRes()))
        }
    }

    // A forced exit skips the page's veto. A normal back press asks the shown BaseBindingFragment
    // first.
    private fun handleBack(forceBack: Boolean) {
        if (!forceBack) {
            val curFragment = fragmentHelper.getFragmentById(R.id.flPageFragment)
            // The current page may veto leaving it
            if (curFragment is BaseBindingFragment<*> && !curFragment.onTitleBackClick()) {
                return
            }
        }

        // This either pops the fragment back stack or finishes the activity when the stack is
        // empty.
        super.onBackPressed()
    }

    // Because the when is used as an expression, it must cover every SettingCategory value.
    private fun getFragmentFor(fragmentType: SettingCategory): Fragment {
        return when(fragmentType) {
            SettingCategory.CORE_MESSAGE -> fragmentHelper.getFragmentByTag(fragmentType) ?: CoreMessageFragment.newInstance()
            SettingCategory.COMMON_INFO -> fragmentHelper.getFragmentByTag(fragmentType) ?: CompanyBaseInfoFragment.newInstance()
            SettingCategory.ATTRACT_INVESTMENT -> fragmentHelper.getFragmentByTag(fragmentType) ?: AttractInvestmentFragment.newInstance()
            SettingCategory.ATTRACT_INVESTMENT_EDIT -> {
                // The edit pages reset modifyingState to false even when a tagged fragment is
                // reused.
                viewModel.modifyingState.value = false
                fragmentHelper.getFragmentByTag(fragmentType) ?: InvestmentHistoryAddFragment.newInstance()
            }
            SettingCategory.TEAM_MEMBERS -> fragmentHelper.getFragmentByTag(fragmentType) ?: TeamMembersFragment.newInstance()
            // Same reset as ATTRACT_INVESTMENT_EDIT, applied before the member editor is returned.
            SettingCategory.TEAM_MEMBERS_EDIT -> {
                viewModel.modifyingState.value = false
                fragmentHelper.getFragmentByTag(fragmentType) ?: MemberEditFragment.newInstance()
            }
            SettingCategory.SERVICE_DESC -> fragmentHelper.getFragmentByTag(fragmentType) ?: ModifyServiceDescFragment.newInstance()
            SettingCategory.BUSINESS_MODEL -> fragmentHelper.getFragmentByTag(fragmentType) ?: ModifyBusinessDescriptionFragment.newInstance()
            SettingCategory.CORE_COMPETENCE -> fragmentHelper.getFragmentByTag(fragmentType) ?: CoreCompetenceFragment.newInstance()
            SettingCategory.BUSINESS_TECH_CATEGORY -> fragmentHelper.getFragmentByTag(fragmentType) ?: StartupBizTechFragment.create()
            SettingCategory.PITCHING_URL -> fragmentHelper.getFragmentByTag(fragmentType) ?: PitchingFragment.newInstance()
            SettingCategory.IR_INFO -> fragmentHelper.getFragmentByTag(fragmentType) ?: IrUploadFragment.newInstance()
        }
    }

    private fun initFragment(fragmentType: SettingCategory, data: Bundle?) {
        fragmentHelper = FragmentNavigator(supportFragmentManager)

        // Registered before the first page is shown, so later pops resync the title. The captured
        // fragmentType is never used; the page is found again by its tag.
        supportFragmentManager.addOnBackStackChangedListener {
            onFragmentTypeChanged(this, fragmentType)
        }

        // Each event carries a category and optional arguments, and is passed on to showFragment.
        viewModel.openContentsEvent.observe(this) { openContentsData ->
            onFragmentStateChanged(this, openContentsData)
        }

        showFragment(fragmentType, data)
    }

    // Syncs the save button and title with the page now shown, matched by its tag
    private fun onFragmentTypeChanged(activity: ModifyStartUpActivity, fragmentType: SettingCategory) {
        val fg = activity.fragmentHelper.getFragmentById(R.id.flPageFragment)
        // If no page is shown, fg?.tag is null, nothing matches, and the button and title stay
        // unchanged.
        SettingCategory.values().forEach {
            if (it.toString() == fg?.tag) {
                activity.binding.bodyBinding.saveButton.visibility = if (it.getShowSaveButton()) View.VISIBLE else View.GONE
                activity.viewModel.setTitle(getString(it.getTitleRes()))
            }
        }
    }

    private fun onFragmentStateChanged(activity: ModifyStartUpActivity, openContentsData: Pair<SettingCategory, Bundle?>) {
        activity.showFragment(openContentsData.first, openContentsData.second)
    }

    // Ignores aClass and always builds a ToolbarScreen wired to this activity, so the unchecked
    // cast holds only for that class.
    private fun createViewModelFactory(activity: ModifyStartUpActivity): ViewModelProvider.Factory {
        return object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ToolbarScreen(HeaderViewModel(activity), activity, LinkRouter(activity)) as T
            }
        }
    }

    override fun openWithTitleRes(url: String, @StringRes titleRes: Int) {
        // A titleRes of 0 or less gives an empty title instead of a resource lookup.
        val title = if (titleRes > 0) getString(titleRes) else ""
        openWithTitle(url, title)
    }

    override fun setModifyVisible(show: Boolean) {
        if (show) {
            // Any dialog already open is dismissed first, so repeated true calls leave only one
            // showing.
            progressDialog?.dismiss()
            progressDialog = LoadingDialog(this).also {
                it.show()
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun openWithTitle(url: String, title: String?) {
        // The notification page is ignored while dataManager reports the user as logged out.
        if (url == "/web/wmypage/notification" && !dataManager.loadIsLogIn()) {
            return
        }

        // A native screen is tried first. Otherwise the URL opens in ContentsActivity with request
        // code 1003, and its result comes back through onActivityResult.
        if (!DeepLinkRouter.moveToNativePage(this, url)) {
            ContentsActivity.start(this, url, title.orEmpty(), requestCode = 1003)
        }
    }

    override fun setModifyEnabled(isEnabled: Boolean) {
        binding.bodyBinding.saveButton.isEnabled = isEnabled
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun createViewModel(): HeaderViewModelContract {
        return viewModel
    }

    // Asks the current page to reload its content.
    override fun onClose() {
        val fg = fragmentHelper.getFragmentById(R.id.flPageFragment)
        if (fg is BaseBindingFragment<*>) {
            fg.loadContent()
        }
    }

    // A finished save leaves the page without asking it first.
    override fun onModifyComplete() {
        handleBack(true)
    }

    override fun onModifyStart() {
        // This pops one entry directly, without the page's veto. If the back stack is empty,
        // nothing happens.
        supportFragmentManager.popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Forwards the result to the current page. If no page is shown, !! throws, and the
            // exception is only logged.
            fragmentHelper.getFragmentById(R.id.flPageFragment)!!.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onBackPressed() {
        handleBack(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the page now shown, so a recreated activity reopens it rather than the first one.
        val fg = fragmentHelper.getFragmentById(R.id.flPageFragment)
        // If the shown tag matches no category, both the type and the data fall back to the
        // intent, so the pair always comes from the same source.
        val shownType = SettingCategory.values().firstOrNull { it.toString() == fg?.tag }
        outState.putSerializable("BUNDLE_TYPE_CAMPAIGN", shownType ?: intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN"))
        outState.putBundle("BUNDLE_DATA_CAMPAIGN", if (shownType != null) fg?.arguments else intent.getBundleExtra("BUNDLE_DATA_CAMPAIGN"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setHandler(viewModel)
        // Both buttons start hidden. The save button's visibility is set later by each page's
        // category.
        binding.bodyBinding.nextButton.visibility = View.GONE
        binding.bodyBinding.saveButton.visibility = View.GONE

        // Saved state takes precedence over the intent. A missing type gives null after the cast,
        // and the activity then opens COMMON_INFO, for example when it is launched with no extras.
        val fragmentType = if (savedInstanceState != null) savedInstanceState.getSerializable("BUNDLE_TYPE_CAMPAIGN") else intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN")
        val data = if (savedInstanceState != null) savedInstanceState.getBundle("BUNDLE_DATA_CAMPAIGN") else intent.getBundleExtra("BUNDLE_DATA_CAMPAIGN")
        initFragment(fragmentType as SettingCategory? ?: SettingCategory.COMMON_INFO, data)
    }
}
