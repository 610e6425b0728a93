/*
 * Shows a list of upcoming projects for one banner passed in through the fragment arguments. A
 * factory builds the fragment-scoped RewardComingSoonCollectionViewModel from injected use cases,
 * the banner and a link router set in onAttach. onViewCreated subscribes the adapter to the view
 * model's list stream and refreshes. The scroll listener toggles the host's bottom bar.
 * handleEvent turns string events from the base class into dialogs or navigation, and the window
 * width in dp is pushed into the notification use case on creation and on each configuration
 * change.
 */
package sydatra

import url.lastPathSegment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.binding.SwipeListBinding
import app.browser.LinkContract
import app.browser.LinkRouter
import app.comingsoon2.ComingSoonListUseCase
import app.comingsoon3.ComingSoonCollectionAdapter
import fab.BottomBarHost
import app.fab.FabInterface
import app.fab.FabProvider
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import app.ui3.FundingSoonFragment2
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import app.ui.base.UiEvents
import viewmodel.contents.ContentsViewModel
import home.refresh.FlagPresenter
import home.refresh.FlagPresenterImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

/**
 * Hosted in a paged container, which calls onShow, onActivate and onHide; implements the FAB and
 * flag-presenter callbacks.
 */
class SydaTraBannerFragment : SydaTraBaseFragment<SwipeListBinding>(
    layoutId = R.layout.fragment_reward_comingsoon_collection
), FabInterface.FabActions, FlagPresenter.FlagPresenterListener {

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var liveEvent: UiEvents
    @Inject
    lateinit var fundingSoonNotiUseCase: FundingSoonNotiUseCase
    @Inject
    lateinit var getPersonalItemUseCase: GetPersonalItemUseCase
    @Inject
    lateinit var requestPersonalDataListUseCase: RequestPersonalDataListUseCase

    /**
     * Assigned only in onAttach when the host implements LinkContract.Usecase; the factory reads
     * it, so the view model can only be built after that.
     */
    private lateinit var openLinkImpl: LinkContract
    /**
     * Stays null unless the host is a FabProvider.
     */
    private var listener: FabInterface? = null
    private var barListener: BottomBarHost? = null
    private val personalViewModel by activityViewModels<ContentsViewModel>()
    private val comingSoonViewModel by viewModels<RewardComingSoonCollectionViewModel> { provideFactory() }

    /**
     * Lazy, so the arguments set by newInstance are read on first use; null when the fragment was
     * built without them.
     */
    private val bannerInfo by lazy { arguments?.getParcelable<SydaTraBanner>(KEY_VISUAL_BANNER_KEY) }
    private val bannerUrl by lazy {
        // Whatever lastPathSegment returns for the banner URL, or an empty string when the banner
        // or its URL is null.
        bannerInfo?.let { it.url?.let { url -> url.lastPathSegment() } }.orEmpty()
    }

    /**
     * A custom factory is needed because the view model takes constructor arguments; it builds one
     * instance per fragment scope and passes this fragment as the FlagPresenter listener.
     */
    private fun provideFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RewardComingSoonCollectionViewModel(
                bannerInfo,
                ComingSoonListUseCase(bannerUrl, dataManager, openLinkImpl),
                FlagPresenterImpl(this@SydaTraBannerFragment),
                liveEvent,
                dataManager,
                fundingSoonNotiUseCase,
                requestPersonalDataListUseCase,
                getPersonalItemUseCase
            ) as T
        }
    }

    override fun onShow() {
        // do nothing
    }

    override fun handleEvent(event: String, data: Any?) {
        super.handleEvent(event, data)
        // Events not listed here get only the base class handling.
        when(event) {
            "SHOW_NOTI_CANCEL_DIALOG" -> {
                // A missing or non-Long payload gives a null id, which is still passed to the
                // cancel call when the user confirms.
                val id = data as? Long
                comingSoonViewModel.showDesignSystemDialog(
                    DialogDataModel(
                        style = DialogStyle(ModalType.INFO, false),
                        title = getString(R.string.cancel_noti_dialog_title),
                        message = getString(R.string.cancel_noti_dialog_desc),
                        positiveCallback = { comingSoonViewModel.cancelFundingSoonNotification(id) },
                        positiveButtonText = getString(R.string.project_cancel_action)
                    )
                )
            }
            "SHOW_MOBILE_AUTH_DIALOG" -> {
                // Shadows the outer data parameter; a missing payload puts null values into the
                // bundle.
                val data = data as? UiEvent.ShowMobileAuthDialog
                FundingSoonFragment2().apply {
                    arguments = bundleOf(
                        "PROJECT_NUMBER_KEY" to data?.id,
                        "EVENT_DATA_KEY" to data?.eventData
                    )
                }.show(parentFragmentManager, "알림신청")
            }
            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                val confirmButtonText = getString(R.string.confirm)
                val titleText = getString(R.string.home_category_alert)

                wadizDialog().get().show(
                    DialogModel(
                        title = titleText,
                        message = getString(R.string.home_category_alert_msg),
                        type = 10,
                        positiveButtonText = confirmButtonText
                    )
                )
            }
            "SHOW_CONSENT_CANCEL_DIALOG" -> {
                val confirm = data as? ConsentDialogModel
                // No dialog is shown unless the payload is a ConsentDialogModel.
                confirm?.let {
                    comingSoonViewModel.showDesignSystemDialog(
                        DialogDataModel(
                            style = DialogStyle(ModalType.INFO, false),
                            title = getString(R.string.cancel_noti_dialog_title),
                            message = getString(R.string.cancel_consent_dialog_desc, it.consentList.joinToString(", ")),
                            positiveCallback = { comingSoonViewModel.cancelFundingSoonNotification(it.projectId, true) },
                            positiveButtonText = getString(R.string.project_cancel_action)
                        )
                    )
                }
            }
            "EVENT_MOVE_TO_LOGIN" -> {
                (activity as? ContentsActivity)?.openWithTitle("/web/main/planned", null)
            }
        }
    }

    override fun onActivate() {
        // Also called from onViewCreated, so a page that is created and then activated requests
        // its data twice.
        comingSoonViewModel.refresh()
    }

    override fun onHide() {
        // Resets the list to the top so the page starts from the top the next time it is shown.
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each host capability is checked on its own; a host can provide any subset of them.
        if (context is LinkContract.Usecase) {
            this.openLinkImpl = LinkRouter(context)
        }
        if (context is FabProvider) {
            this.listener = context.getFabInterface()
        }
        if (context is BottomBarHost) {
            this.barListener = context
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the width after rotation or resizing so notification layouts use the new
        // size.
        comingSoonViewModel.fundingSoonNotiUseCase.updateAspectRatio(getAspectRatio())
    }

    // Current window width in dp, or 0 when not attached to an activity
    private fun getAspectRatio() = activity?.let {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it)
        val currentBounds = windowMetrics.bounds
        // For example, bounds 1080 px wide at density 2.625 give about 411.4.
        currentBounds.width() / it.resources.displayMetrics.density
    } ?: 0f

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen.
        comingSoonViewModel.requestBeforeLoginNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUiEvents(liveEvent)
        binding.let {
            it.setViewModel(comingSoonViewModel)
            val recyclerView = it.recyclerView

            // Shared with the scroll listener below through closure capture, so it lives as long
            // as that listener.
            var currentState = STATE_UNKNOWN
            val scrollThreshold = 300

            recyclerView.adapter = ComingSoonCollectionAdapter(
                comingSoonViewModel,
                viewLifecycleOwner
            ).apply {
                // Applied before the adapter is attached, because RecyclerView rejects a stable-id
                // change once observers are registered.
                setHasStableIds(true)
            }.apply {
                disposable += comingSoonViewModel.comingSoonList
                    .doOnEach {
                        comingSoonViewModel.requestPersonalDataList(it.value)
                    }
                    .doOnNext {
                        // These side effects run on the emitting thread, before observeOn, for
                        // each new list.
                        comingSoonViewModel.reset2()
                        binding.swipeRefresh.isRefreshing = false
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ newList ->
                        submitList(newList)
                    }, {
                        // An error ends this subscription; later refreshes reach the adapter only
                        // if the stream itself keeps emitting.
                        Timber.e(it)
                    })
            }

            comingSoonViewModel.refresh()

            // Hides the bottom bar while scrolling down and brings it back on scroll up or at the top
            barListener?.let {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val offset = recyclerView.computeVerticalScrollOffset()

                        // Starting from STATE_UNKNOWN, a fast downward scroll does nothing until
                        // an upward scroll has set STATE_SHOW; only deltas above 70 px count.
                        if (dy > 70) {
                            if (currentState == STATE_SHOW) {
                                currentState = STATE_HIDE
                                it.setBottomBarVisible(true) // hide bb
                            }
                        }
                        if (dy < 0) {
                            if (currentState != STATE_SHOW) {
                                currentState = STATE_SHOW
                                it.setBottomBarVisible() // show bb
                            }
                        }
                        // Checked last, so reaching the top overrides the state set by the
                        // branches above for the same event.
                        if (offset == 0) {
                            it.setBottomBarVisible(false)
                            currentState = STATE_HIDE
                        }
                    }
                })
            }

            // The activity-scoped view model receives the title, so other fragments of the same
            // activity can observe it.
            comingSoonViewModel.title.observe(this.viewLifecycleOwner) { url ->
                personalViewModel.setUrl(url)
            }
            // Sends the initial width once the view exists; onConfigurationChanged handles later
            // changes.
            getAspectRatio().run {
                comingSoonViewModel.fundingSoonNotiUseCase.updateAspectRatio(this)
            }
        }
    }

    companion object {
        /**
         * Plain strings used as an in-memory state for the scroll listener; they are not
         * persisted.
         */
        private val STATE_UNKNOWN = "STATE_UNKNOWN"
        private val STATE_HIDE = "STATE_HIDE"
        private val STATE_SHOW = "STATE_SHOW"

        private const val KEY_VISUAL_BANNER_KEY = "SydaTraBanner"

        /**
         * The banner is stored under KEY_VISUAL_BANNER_KEY, which is the same key the lazy
         * bannerInfo reads.
         */
        fun newInstance(bannerInfo: SydaTraBanner): SydaTraBannerFragment = SydaTraBannerFragment().apply {
            arguments = bundleOf(
                KEY_VISUAL_BANNER_KEY to bannerInfo
            )
        }
    }
}
