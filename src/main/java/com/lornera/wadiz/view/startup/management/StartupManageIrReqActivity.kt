/*
 * Builds a four-tab pager for one campaign. It reads the campaign id from the launching intent and
 * passes it to the request, management and news fragments, and puts a fixed FAQ tab last. A view
 * model, built from the data manager and a header view model tied to this activity, supplies the
 * title and three tab counts. Tabs are first titled from the counts on hand at creation, then
 * retitled once fetchData calls back.
 */
package com.lornera.wadiz.view.startup.management

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornera.wadiz.R
import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqFragment
import app.binding.CollapsingTabsBinding
import app.ui.header.HeaderViewModel
import app.ui.header.HeaderViewModelContract
import ir.evvero.IrManagementFragment
import app.ir.request.IrRequestFragment
import irstatus.IrStatusFragment
import app.pager.TabPagerAdapter
import startupir.StartupIrReqSubViewModel
import startupir.campaignId
import startupir.fetchData
import startupir.managementCount
import startupir.requestCount
import startupir.statusCount

/**
 *  IR 제안과 관리, 그외 뉴스 및 FAQ 화면을 제공합니다.
 */
class StartupManageIrReqActivity : HiltStartupManageActivity<CollapsingTabsBinding>(R.layout.activity_startup_manage_ir_req),
    HeaderViewModelContract.HeaderUseCase {

    /**
     * The factory ignores the requested class and always builds StartupIrReqSubViewModel, so this
     * delegate must only ever ask for that type.
     */
    private val viewModelDelegate = viewModels<StartupIrReqSubViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                StartupIrReqSubViewModel(dataManager, HeaderViewModel(this@StartupManageIrReqActivity)) as T
        }
    }

    private val viewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            viewModel = this@StartupManageIrReqActivity.viewModel
            // This is set before the adapter is built because every fragment factory below reads
            // it; a missing extra yields -1.
            intent?.apply { this@StartupManageIrReqActivity.viewModel.campaignId = getLongExtra("BUNDLE_TYPE_CAMPAIGN", -1L) }

            // List order is the tab order: indices 0 to 2 must match the pairs in the fetchData
            // callback, and the FAQ tab at index 3 keeps its plain title.
            val pagerAdapter = TabPagerAdapter(
                    supportFragmentManager,
                    listOf(IrRequestFragment.newInstance(this@StartupManageIrReqActivity.viewModel.campaignId) to String.format(getString(R.string.label_format_tab_ir_request), this@StartupManageIrReqActivity.viewModel.requestCount.get()),
                            IrManagementFragment.newInstance(this@StartupManageIrReqActivity.viewModel.campaignId) to String.format(getString(R.string.label_format_tab_ir_evvero), this@StartupManageIrReqActivity.viewModel.managementCount.get()),
                            IrStatusFragment.newInstance(this@StartupManageIrReqActivity.viewModel.campaignId) to String.format(getString(R.string.label_format_tab_ir_news), this@StartupManageIrReqActivity.viewModel.statusCount.get()),
                            IrFaqFragment() to getString(R.string.label_tab_ir_faq)))

            viewPager.adapter = pagerAdapter
            // This creates the tabs from the adapter's page titles, so getTabAt can find them
            // afterwards.
            tabLayout.setupWithViewPager(viewPager)

            this@StartupManageIrReqActivity.viewModel.setTitle(getString(R.string.label_title_ir_request))
            // The counts come after the tabs are titled: their titles are written again with them.
            this@StartupManageIrReqActivity.viewModel.fetchData {
                listOf(R.string.label_format_tab_ir_request to requestCount, R.string.label_format_tab_ir_evvero to managementCount, R.string.label_format_tab_ir_news to statusCount)
                    .forEachIndexed { i, (format, tabCount) -> tabLayout.getTabAt(i)?.text = String.format(getString(format), tabCount.get()) }
            }
        }
    }

    /**
     * Back from the header acts like the system back, while close does nothing.
     */
    override fun onBack() { onBackPressed() }
    override fun onClose() {}
}
