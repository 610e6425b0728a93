/*
 * Keyword alarm settings screen. It binds the view model to the layout, installs the adapter on
 * the outer list, and gives each row binding a nested list adapter whose item layout depends on
 * the binding's type. The adapter is lateinit and must be assigned before onViewCreated runs. The
 * view model is refreshed on every resume, and its live events are observed once the lists are set
 * up.
 */
package zenrotia.view

import app.ui3.BaseBindingFragment

import app.binding.ZenroTiaSettingBinding
import app.binding.ZenroTiaSettingBinding3
import app.binding.ZenroTiaSettingBinding6
import app.binding.ZenroTiaBindingBase
import app.ui.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import android.os.Bundle
import android.view.View
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.model.alarm.keyword.ZenroTiaModel
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel

/**
 * 키워드 알림 설정
 */
class ZenroTiaSettingFragment : BaseBindingFragment<ZenroTiaSettingBinding>(R.layout.fragment_keyword_alarm_setting),
    ScreenViewInterface {

    /** 리스트 Adapter */
    lateinit var adapter: BindingListAdapter<ZenroTiaModel>

    /** ViewModel */
    val viewModel by viewModels<ZenroTiaSettingViewModel>()

    /**
     * 화면 조회 정보
     */
    override val screenViewData: ScreenViewData
        get() {
        // A new instance is built on each read, with the web path and screen title used for screen
        // view tracking.
        return ScreenViewData(
            "/web/waccount/notificationSetting/keyword",
            "키워드알림설정",
        )
    }

    /**
     * onResume 이벤트
     */
    override fun onResume() {
        super.onResume()
        // Runs after super on every return to the foreground, not only the first time the screen
        // is shown.
        viewModel.resume()
    }

    /**
     *  뷰가 생성되고
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)

        binding.recyclerView.apply {
            // The this@ label is needed because, inside recyclerView.apply, a bare adapter would
            // mean the RecyclerView's own adapter and not the fragment's lateinit field.
            adapter = this@ZenroTiaSettingFragment.adapter.apply {
                viewModel = this@ZenroTiaSettingFragment.viewModel
                // The view lifecycle is used, not the fragment's, so bindings stop observing when
                // the view is destroyed even if the fragment is kept.
                lifecycleOwner = this@ZenroTiaSettingFragment.viewLifecycleOwner
                // Runs for each row binding. The type checks are tried in order, so a binding that
                // matches an earlier branch never reaches the ZenroTiaBindingBase branch. A null
                // or unmatched binding gets no nested adapter.
                viewDataBindingItemCallback = { viewDataBinding: ViewDataBinding?,
                                                _: Int, _: ZenroTiaModel ->
                    // 하위 리스트 Adapter 설정
                    viewDataBinding.apply {
                        if (this is ZenroTiaSettingBinding3) {
                            keywordRecycler.apply {
                                // A fresh nested adapter is created each time the callback runs,
                                // replacing any adapter set on an earlier bind.
                                adapter = BindingListAdapter<ZenroTiaModel>(R.layout.item_added_keyword).apply {
                                    lifecycleOwner = this@ZenroTiaSettingFragment.viewLifecycleOwner
                                    viewModel = this@ZenroTiaSettingFragment.viewModel
                                }
                            }
                        }
                        // 인기 키워드 리스트
                        else if (this is ZenroTiaSettingBinding6) {
                            recyclerView.apply {
                                adapter = BindingListAdapter<ZenroTiaModel>(R.layout.item_keyword_alarm_popular).apply {
                                    lifecycleOwner = this@ZenroTiaSettingFragment.viewLifecycleOwner
                                    viewModel = this@ZenroTiaSettingFragment.viewModel
                                }
                            }
                        }
                        // 최근 키워드 리스트
                        else if (this is ZenroTiaBindingBase) {
                            recyclerView.apply {
                                adapter =
                                    BindingListAdapter<ZenroTiaModel>(R.layout.item_check_keyword).apply {
                                        lifecycleOwner = this@ZenroTiaSettingFragment.viewLifecycleOwner
                                        viewModel = this@ZenroTiaSettingFragment.viewModel
                                    }
                            }
                        }
                    }
                }
            }
        }

        // Called after the lists and bindings are configured.
        observeLiveEvent(viewModel)
    }

}
