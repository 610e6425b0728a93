/*
 * Shows a pull-to-refresh, paged list of reward cards for the banner passed in its arguments. The
 * view model is built by a custom factory from injected objects, the link router taken from the
 * host activity, and the fragment itself as listener. onAttach must therefore run before the view
 * model is first read. onViewCreated binds the view model, connects the adapter to the paged list
 * and loading-state LiveData, and subscribes the floating buttons. onShow turns the spinner on and
 * invalidates the current data source, and each new page list or loading state turns it off again.
 */
package reward.collection

import app.ui3.BaseBindingFragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshListBinding3
import app.browser.LinkContract
import app.browser.LinkRouter
import app.ext.DialogClickListener
import app.fab.FabBinder
import app.fab.FabInterface
import app.fab.FabProvider
import app.fab.FabScrollCallback
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import app.reward.RewardCardContract
import app.reward.RewardCardPresenter
import app.ui.base.UiEvents
import app.ui.search.DefaultSearchSortViewModel
import app.ui.search.SearchSortContract
import com.lornera.wadiz.R
import com.lornera.wadiz.adapters.reward.collection.RewardCollectionAdapter
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSource
import com.lornera.wadiz.data.datasource.reward.RewardCardDataSourceRequestParamsInterface
import com.lornera.wadiz.data.datasource.reward.RewardCollectionListRepository
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.BaseWebTab
import com.lornera.wadiz.view.main.MainViewModel
import home.refresh.FlagPresenter
import home.refresh.FlagPresenterImpl
import javax.inject.Inject
import app.deeplink.ServerEnvironment
import dagger.Lazy
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RewardCollectionFragment : BaseBindingFragment<RefreshListBinding3>(R.layout.fragment_reward_collection),
    RewardCardContract.Listener,
    SearchSortContract.SortPickerCallbacks, RewardCardDataSourceRequestParamsInterface, FabInterface.FabActions,
    FlagPresenter.FlagPresenterListener {
    companion object {
        /**
         * Stores the banner under the key "SydaTraBanner", which must match the key that `banner`
         * reads back.
         */
        fun newInstance(bannerInfo: SydaTraBanner): RewardCollectionFragment {
            val fragment = RewardCollectionFragment()
            fragment.arguments = bundleOf("SydaTraBanner" to bannerInfo)
            return fragment
        }
    }

    /**
     * Set in onAttach only when the host implements LinkContract.Usecase; the view model factory
     * reads it.
     */
    private lateinit var openLinkImpl: LinkContract
    /**
     * Set in onAttach only when the host is a FabProvider; onViewCreated passes it to FabBinder.
     */
    private lateinit var fabInterface: FabInterface
    /**
     * Stays null when the host is not a FabScrollCallback, and then no scroll listener is added.
     */
    private var scrollCallback: FabScrollCallback? = null

    @Inject
    lateinit var dataManager: DataManager

    /** The server the card links open on. */
    @Inject
    lateinit var serverModeProvider: Lazy<ServerEnvironment.ServerMode>

    /**
     * The JvmName avoids a JVM signature clash with the getter Kotlin generates for the public
     * property of the same name. The factory calls get() on the result, so the server mode is
     * resolved when the view model is first created.
     */
    @JvmName("serverModeProviderOf")
    private fun getServerModeProvider() = serverModeProvider

    /** Holds the floating buttons' subscription for as long as the view stands. */
    private val disposable = CompositeDisposable()

    /**
     * Kept so onDestroyView can remove it. The view model outlives the view, so the callback would
     * otherwise stay registered with a stale adapter.
     */
    private var emptyVisibleCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Uses clear rather than dispose so the same CompositeDisposable still accepts subscriptions
     * when the view is created again.
     */
    override fun onDestroyView() {
        disposable.clear()
        emptyVisibleCallback?.let { rewardViewModel.emptyVisible().removeOnPropertyChangedCallback(it) }
        emptyVisibleCallback = null
        super.onDestroyView()
    }

    @Inject
    lateinit var liveEvent: UiEvents

    @Inject
    lateinit var getPersonalItemUseCase: GetPersonalItemUseCase

    @Inject
    lateinit var clickWishUseCase: ClickWishUseCase

    @Inject
    lateinit var requestPersonalDataListUseCase: RequestPersonalDataListUseCase

    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Null when there are no arguments or the key is missing.
     */
    private val banner: SydaTraBanner? by lazy { arguments?.getParcelable("SydaTraBanner") }
    /**
     * Created on first use, which happens inside the view model factory, so dataManager must
     * already be injected by then.
     */
    private val repository by lazy { RewardCollectionListRepository(this, dataManager, requestPersonalDataListUseCase) }

    /**
     * The factory runs only when this fragment's ViewModelStore has no instance yet. It ignores
     * modelClass and always builds a RewardCollectionViewModel.
     */
    private val rewardViewModel by viewModels<RewardCollectionViewModel>(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val searchSortVM = DefaultSearchSortViewModel(0, this@RewardCollectionFragment)
                val rewardCardPresenter = RewardCardPresenter(this@RewardCollectionFragment, openLinkImpl, getServerModeProvider().get())
                val flagPresenter = FlagPresenterImpl(this@RewardCollectionFragment)
                val viewModel = RewardCollectionViewModel(
                    banner,
                    searchSortVM,
                    rewardCardPresenter,
                    flagPresenter,
                    dataManager,
                    repository,
                    liveEvent,
                    clickWishUseCase
                )

                // The cast is unchecked because the factory returns the same type whatever class
                // is requested.
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
        }
    })

    /**
     * Each dependency is taken only if the host implements the matching interface; otherwise the
     * field keeps its default.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LinkContract.Usecase) {
            openLinkImpl = LinkRouter(context)
        }
        if (context is FabProvider) {
            fabInterface = context.getFabInterface()
        }
        if (context is FabScrollCallback) {
            scrollCallback = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = rewardViewModel
        setupRecyclerView()
        // The subscription goes into `disposable`, which onDestroyView clears.
        FabBinder(fabInterface, this, disposable, BaseWebTab.PreorderTab).subscribe2()
        observeLiveEvent(rewardViewModel)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        val itemEcommerceGaTag = PreOrderEcommerceGaTag()
        val productImpressionGaTag = PreOrderProductImpressionGaTag()
        // the second constructor parameter is left at its default
        val rewardCollectionAdapter = RewardCollectionAdapter(
            viewModel = rewardViewModel,
            ecommerceGaTag = itemEcommerceGaTag,
            impressionGaTag = productImpressionGaTag,
            getPersonalItemUseCase = getPersonalItemUseCase,
            lifecycleOwner = viewLifecycleOwner
        )
        // On any change to the empty flag, pushes the new value and redraws the whole list,
        // because the empty state changes every row.
        emptyVisibleCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                rewardCollectionAdapter.setEmptyVisible(rewardViewModel.emptyVisible().get())
                rewardCollectionAdapter.notifyDataSetChanged()
            }
        }.also { rewardViewModel.emptyVisible().addOnPropertyChangedCallback(it) }
        // Both observers end the refresh spinner, so either a new page list or a loading-state
        // update stops it.
        rewardViewModel.pagedRewardList().observe(viewLifecycleOwner) {
            rewardCollectionAdapter.submitPagingData(it)
            finishRefresh()
        }
        rewardViewModel.loadingState().observe(viewLifecycleOwner) {
            rewardCollectionAdapter.setLoading(it)
            finishRefresh()
        }
        // Must come before the adapter is attached, because RecyclerView refuses to change stable
        // ids once the adapter has observers.
        rewardCollectionAdapter.setHasStableIds(true)
        recyclerView.adapter = rewardCollectionAdapter
        // The local copy lets the listener use a non-null value without reading the mutable field
        // again.
        val callback = scrollCallback
        if (callback != null) {
            // Starts in STATE_UNKNOWN, where a downward scroll does nothing. An upward scroll (dy
            // < 0) switches to STATE_SHOW and animates the buttons in. A later downward step of,
            // say, 80 px hides them. Reaching the top (offset 0) unhides them and sets STATE_HIDE,
            // so the next upward scroll animates again.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private val STATE_UNKNOWN = "STATE_UNKNOWN"
                private val STATE_HIDE = "STATE_HIDE"
                private val STATE_SHOW = "STATE_SHOW"
                private var state = STATE_UNKNOWN
                private val delay = 300
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val verticalOffset = recyclerView.computeVerticalScrollOffset()
                    // Downward steps of 70 px or less are ignored, so small drags keep the buttons
                    // visible.
                    if (dy > 70 && state == STATE_SHOW) {
                        state = STATE_HIDE
                        callback.setHidden(true)
                    }
                    if (dy < 0 && state != STATE_SHOW) {
                        state = STATE_SHOW
                        callback.animateShow(false)
                    }
                    if (verticalOffset == 0) {
                        callback.setHidden(false)
                        state = STATE_HIDE
                    }
                }
            })
        }
    }

    private fun finishRefresh() {
        binding.swipeRefresh.setRefreshing(false)
        // Runs on every list or loading update, after the spinner is stopped.
        rewardViewModel.reset2()
    }

    /**
     * Skipped while a refresh is already running, so repeated calls do not invalidate twice. post
     * defers the work until the layout is ready to show the spinner.
     */
    override fun onShow() {
        val swipeRefreshLayout = binding.swipeRefresh
        if (!swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.post {
                swipeRefreshLayout.setRefreshing(true)
                onActivate()
            }
        }
    }

    /**
     * Type 13 requires data to be a RewardCardInfo, since the cast throws otherwise.
     */
    override fun onLiveEvent(type: Int, data: Any?) {
        super.onLiveEvent(type, data)
        when (type) {
            13 -> {
                rewardViewModel.clickWished(data as RewardCardInfo)
            }
            14 -> {
                // The login screen opens with a return path only when the host is a
                // ContentsActivity.
                if (activity is ContentsActivity) {
                    (this.activity as? ContentsActivity)?.openLogin("/web/main/planned")
                }
            }
        }
    }

    /**
     * Hides the soft keyboard from the focused view; does nothing if the fragment is detached or
     * nothing has focus.
     */
    override fun onSearchSubmitted() {
        activity?.let { activity ->
            activity.currentFocus?.let { focused ->
                ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
    }

    /**
     * Resolves each string resource id to text, then shows a cancelable single-choice dialog with
     * selectedIndex preselected. It is skipped when the activity is gone or finishing.
     */
    override fun showOrderPicker(titles: List<Int>, selectedIndex: Int, callback: (Int) -> Unit) {
        activity?.let {
            if (!it.isFinishing) {
                val builder = AlertDialog.Builder(it)
                val sortTitles = mutableListOf<String>()
                titles.forEach { res -> sortTitles.add(it.applicationContext.getString(res)) }

                builder.setSingleChoiceItems(sortTitles.toTypedArray(), selectedIndex, DialogClickListener(callback))
                    .setCancelable(true)
                    .create()
                    .show()
            }
        }
    }

    /**
     * Works the same way as showOrderPicker, with its own titles and callback.
     */
    override fun showEndYnPicker(titles: List<Int>, selectedIndex: Int, callback: (Int) -> Unit) {
        activity?.let {
            if (!it.isFinishing) {
                val builder = AlertDialog.Builder(it)
                val sortTitles = mutableListOf<String>()
                titles.forEach { res -> sortTitles.add(it.applicationContext.getString(res)) }

                builder.setSingleChoiceItems(sortTitles.toTypedArray(), selectedIndex, DialogClickListener(callback))
                    .setCancelable(true)
                    .create()
                    .show()
            }
        }
    }

    override fun onActivate() {
        onRefresh()
    }

    /**
     * The data source reads this on each load, so parameter changes in the view model apply after
     * the next invalidate.
     */
    override val rewardCardDataSourceRequestParams: RewardCardDataSource.RequestParams get() {
        return rewardViewModel.requestParams()            // ViewModel에서 현재 params를 꺼내서 전달
    }

    /**
     * Scrolls back to the top so the list starts there when shown again.
     */
    override fun onHide() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Requires setupRecyclerView to have set the adapter. Invalidating makes paging build a new
     * data source and reload from the start. Nothing happens while no paged data has arrived yet.
     */
    override fun onRefresh() {
        val dataSource = (binding.recyclerView.adapter as RewardCollectionAdapter).getData()?.dataSource
        with(dataSource) {
            this?.invalidate()
        }
    }
}
