/*
 * Lists a campaign's packages using a TalnoTecViewModel built by a local factory. That one view
 * model feeds the layout binding, the recycler adapter and the header. onCreate passes the
 * campaign id from the intent extra to the view model and then starts loading the applied package.
 * The activity also shows dialogs and handles header close and back.
 */
package com.lornera.wadiz.view.startup.success

import app.earlybird.EarlyBirdAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.ToolbarRecyclerBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TracerInterface
import app.decoration.BoxSpacingDecoration
import app.ui3.CommonDialog
import app.ext.dpToPxInt
import app.ui.header.HeaderViewModel
import app.ui.header.HeaderViewModelContract
import talnotec.MessageDialogView
import talnotec.TalnoTecViewModel

class StartUpSuccessPackageActivity : StartUpSuccessBaseActivity<ToolbarRecyclerBinding>(R.layout.activity_start_up_success_package), MessageDialogView, HeaderViewModelContract.HeaderViewModelFactory, HeaderViewModelContract.HeaderUseCase {

    /**
     * Ignores modelClass and always builds TalnoTecViewModel, so the unchecked cast holds
     * only when that class is requested.
     */
    class ViewModelFactory(private val activity: StartUpSuccessPackageActivity): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Called only when viewModels finds no stored instance, so the same view model
            // survives configuration changes.
            return TalnoTecViewModel(activity.dataManager, activity, HeaderViewModel(activity)) as T
        }
    }

    private val viewModel by viewModels<TalnoTecViewModel> {
        ViewModelFactory(this)
    }

    /**
     * Lazy, so the intent is read after creation. An extra of 42 gives
     * "/studio/startup/42/package", and a missing extra gives "/studio/startup/-1/package".
     */
    private val campaignPath by lazy { "/studio/startup/${intent.getLongExtra("BUNDLE_TYPE_CAMPAIGN", -1)}/package" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewState(viewModel)
        binding.recyclerView.apply {
            adapter = EarlyBirdAdapter(viewModel, viewModel.packageItems)
            addItemDecoration(
                    BoxSpacingDecoration(
                            0,
                            dpToPxInt(16),
                            dpToPxInt(16),
                            dpToPxInt(24),
                            dpToPxInt(120)
                    )
            )
        }

        viewModel.setTitle(getString(R.string.package_list_title))
        // Runs before loadAppliedPackage so the id is already handed to the view model.
        readCampaignId()
        viewModel.loadAppliedPackage()
    }

    /**
     * Reports the screen view on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        (tracer.get() as TracerInterface).screenView(campaignPath,
            StartUpSuccessPackageActivity::class.java)
    }

    override fun showDialog(
        title: String,
        message: String,
        okCallback: () -> Unit,
        cancelCallback: (() -> Unit)?
    ) {
        CommonDialog(this, message).run {
            setTitle(title)
            setOkCallback(okCallback)
            // The cancel handler is attached only when one is given.
            cancelCallback?.let {
                setCancelCallback(it)
            }
            show()
        }
    }

    private fun readCampaignId() {
        intent?.let {
            // If the extra is absent, setPackageId receives -1.
            val campaign = it.getLongExtra("BUNDLE_TYPE_CAMPAIGN", -1)
            viewModel.setPackageId(campaign)
        }
    }

    override fun onClose() {
        // Sets result code 1001 before finishing, so the calling screen receives it.
        setResult(1001)
        finish()
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun createViewModel(): HeaderViewModelContract {
        // The header uses this same instance, so header and list share one state.
        return viewModel
    }
}
