/*
 * Drives a screen that offers a fixed list of three success packages, after a header item, and
 * applies one of them for the package id given to setPackageId. showPackageDialog asks the
 * MessageDialogView to confirm, and confirming calls applyPackage, which posts the chosen type
 * through DataManager and reports the outcome in a second dialog. loadAppliedPackage and
 * applyPackage both write the shared packageAvailable flag. Header state and actions are forwarded
 * to the injected HeaderViewModelContract. Each dialog step logs an analytics event labelled by
 * package type.
 */
package talnotec

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import app.ui.base.SingleLiveEvent
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.StartupSuccessPackageModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import app.ui.header.HeaderViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * SUCCESS 패키지 적용을 담당하는 ViewModel
 */
class TalnoTecViewModel(
    private val dataManager: DataManager,
    private val packageInterface: MessageDialogView,
    private val toolbarInterface: HeaderViewModelContract
) : BaseRxViewModel(), HeaderViewModelContract {
    /**
     * Both requests send this value. It stays -1 until setPackageId is called, so setPackageId
     * must run before loadAppliedPackage or applyPackage.
     */
    private var packageId = -1L

    /**
     * Starts false. loadAppliedPackage sets it from the server check, and applyPackage sets it to
     * true when the request succeeds.
     */
    val packageAvailable = ObservableBoolean(false)

    /** 패키지 항목 */
    val packageItems = listOf(
        PackageHeaderItem(),
        StartupSuccessPackageModel(
            type = "SCALE",
            title = "Scale",
            subTitle = "Make a big impression",
            image = "ic_package_scale_img",
            name = "IR +AD Package",
            price = 50,
            originalPrice = 100,
            descs = listOf(
                "IR 미리보기 카드 5장 제작",
                "예시펀딩 투자 SNS 채널 2회 게재",
                "1주간 스타트업 찾기 광고 구좌 노출"
            )
        ),
        StartupSuccessPackageModel(
            type = "GROW",
            title = "Grow",
            subTitle = "Stand out from the crowd",
            image = "ic_package_grow_img",
            name = "IR Package",
            price = 30,
            originalPrice = 50,
            descs = listOf(
                "IR 미리보기 카드 5장 제작",
                "예시펀딩 투자 SNS 채널 1회 게재"
            )
        ),
        StartupSuccessPackageModel(
            type = "CONNECT",
            title = "Connect",
            subTitle = "Make a big impression",
            image = "ic_package_connect_img",
            name = "AD Package",
            price = 35,
            originalPrice = 50,
            descs = listOf(
                "1주간 스타트업 찾기 광고 구좌 노출",
                "예시펀딩 SNS 채널 1회 게재"

            )
        )
    )

    /**
     * Each header property and method below forwards to toolbarInterface, so this class keeps no
     * header state of its own.
     */
    override val title: LiveData<String>
        get() = toolbarInterface.title
    override val navigation: LiveData<Unit>
        get() = toolbarInterface.navigation
    override val hidden: LiveData<Boolean>
        get() = toolbarInterface.hidden
    override val loading: LiveData<Boolean>
        get() = toolbarInterface.loading
    override val overlayVisible: LiveData<Boolean>
        get() = toolbarInterface.overlayVisible
    override val contentVisible: ObservableBoolean
        get() = toolbarInterface.contentVisible
    override val skeletonVisible: ObservableBoolean
        get() = toolbarInterface.skeletonVisible

    override val sydaTraEvent: SingleLiveEvent<Unit>
        get() = toolbarInterface.sydaTraEvent
    override val closeEvent: SingleLiveEvent<Unit>
        get() = toolbarInterface.closeEvent

    /**
     * Picks the analytics label by package type. Any type other than SCALE or GROW, including
     * CONNECT or an unknown string, falls through to connect.
     */
    private fun toAnalyticsLabel(type: String) = when (type) {
        "SCALE" -> WadizAnalytics.label.scale()
        "GROW" -> WadizAnalytics.label.grow()
        else -> WadizAnalytics.label.connect()
    }

    /**
     * Asks the server whether a package is already applied for packageId and stores the answer in
     * packageAvailable; the request is subscribed on the io scheduler.
     */
    fun loadAppliedPackage() {
        disposables +=
            dataManager.getSuccessPackageApplicated(packageId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->

                        packageAvailable.set(false)
                        // The flag becomes true only for a successful response with non-empty
                        // data. A success with null or empty data leaves it false, because it was
                        // reset just above.
                        if (response.isSuccess && !response.data.isNullOrEmpty() ) {

                            packageAvailable.set(true)
                        }
                    },
                    {
                        // A failed call counts as no applied package, and the error is logged.
                        packageAvailable.set(false)
                        Timber.e(it)
                    }
                )
    }


    override fun fireBackEvent() {
        toolbarInterface.fireBackEvent()
    }

    override fun hideLoading() {
        toolbarInterface.hideLoading()
    }

    override fun fireCloseEvent() {
        toolbarInterface.fireCloseEvent()
    }

    override fun hideOverlay() {
        toolbarInterface.hideOverlay()
    }

    override fun onClickBack() {
        toolbarInterface.onClickBack()
    }

    override fun setTitle(title: String) {
        toolbarInterface.setTitle(title)
    }

    override fun fireSydaTraEvent() {
        toolbarInterface.fireSydaTraEvent()
    }

    override fun onClickClose() {
        toolbarInterface.onClickClose()
    }

    override fun showLoading() {
        toolbarInterface.showLoading()
    }

    override fun setHidden2(isHidden: Boolean) {
        toolbarInterface.setHidden2(isHidden)
    }

    override fun showOverlay() {
        toolbarInterface.showOverlay()
    }

    /**
     * 패키지 적용
     */
    fun showPackageDialog(model: StartupSuccessPackageModel) {
        // The title joins the model's title and name, for example "Scale (IR +AD Package)". On
        // confirm the package is applied first and then the confirm event is logged. On cancel
        // only the cancel event is logged.
        packageInterface.showDialog(
            title = "${model.title} (${model.name})",
            message = context.getString(R.string.str_detail_dialog_content),
            onCancel = {
                WadizAnalytics.Startup.studioPackage(
                    toAnalyticsLabel(model.type)
                        .cancel().build()
                )
            },
            onConfirm = {
                applyPackage(model.type)

                WadizAnalytics.Startup.studioPackage(
                    toAnalyticsLabel(model.type)
                        .confirm().build()
                )
            }
        )
        // Logs the dialog-shown event with the bare type label, separate from the confirm and
        // cancel events.
        WadizAnalytics.Startup.studioPackage(
            toAnalyticsLabel(model.type)
                .build()
        )
    }

    /**
     * Posts the chosen type for packageId and reports the outcome in a dialog that has no cancel
     * callback. Results are observed on the main thread.
     */
    fun applyPackage(type: String) {
        val requestModel = RequestSuccessPackageModel(contractType = type)
        disposables +=
            dataManager.requestSuccessPackage(packageId, requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->

                        if (response.isSuccess) {
                            // Marks the package as applied straight away, without rereading the
                            // state through loadAppliedPackage.
                            packageAvailable.set(true)
                            packageInterface.showDialog(
                                context.getString(R.string.str_application_complete),
                                context.getString(
                                    R.string.str_application_complete_content
                                ),
                                onConfirm = {
                                    WadizAnalytics.Startup.studioPackage(
                                        toAnalyticsLabel(type)
                                            .complete()
                                            .build()
                                    )
                                },
                                onCancel = null
                            )

                        } else {
                            // When the server rejects the request, its returnMsg is shown as the
                            // message, and confirming logs the failed event.
                            packageInterface.showDialog(
                                context.getString(R.string.str_application_fail),
                                response.returnMsg,
                                onConfirm = {
                                    WadizAnalytics.Startup.studioPackage(
                                        toAnalyticsLabel(type)
                                            .failed()
                                            .build()
                                    )
                                },
                                onCancel = null
                            )
                        }
                    },
                    {
                        // Any stream error reaches here and shows the generic API failure text
                        // instead of a server message. Confirming logs the same failed event.
                        packageInterface.showDialog(
                            context.getString(R.string.str_application_fail),
                            context.getString(R.string.regist_alert_fail_api),
                            onConfirm = {
                                WadizAnalytics.Startup.studioPackage(
                                    toAnalyticsLabel(type)
                                        .failed()
                                        .build()
                                )
                            },
                            onCancel = null
                        )
                    }
                )
    }

    /**
     * Stores the id used by both requests. A later call overwrites it and affects only requests
     * made after it.
     */
    fun setPackageId(packageId: Long) {
        this.packageId = packageId
    }


    /**
     * First element of packageItems. It carries only a viewType, which defaults to 0.
     */
    class PackageHeaderItem(override val viewType: Int = 0) : EarlyBirdItem
}
