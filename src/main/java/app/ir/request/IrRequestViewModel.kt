/*
 * Loads the "REQUESTED" entries for one request number, builds a header row plus one row per entry
 * and publishes the list on listSubject, where the latest value waits for late subscribers. It
 * also sends replies for that number and forwards the refresh flag calls to swipeRefresh.
 * setRequestNo has to run before any load or reply, or those calls use -1.
 */
package app.ir.request

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrManageReplyModel
import com.lornera.wadiz.model.startup.IrManagementModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseIrManagementDTO
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import home.refresh.FlagPresenter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * reqNewInterface and swipeRefresh are var so that a recreated fragment can install itself over
 * the ones the view model was built with.
 */
class IrRequestViewModel(private val dataManager: DataManager, var reqNewInterface: IrRequestView, var swipeRefresh: FlagPresenter) : BaseRxViewModel(), FlagPresenter {
    private val requestedStatus = "REQUESTED"

    private var reqNo = -1L
    val listSubject = BehaviorSubject.create<List<EarlyBirdItem>>()
    private val isEmpty = ObservableBoolean(false)

    fun getEmptyState() = isEmpty

    /**
     * Read through swipeRefresh on each access, so it follows a replaced presenter.
     */
    override val enabled: ObservableBoolean
        get() = swipeRefresh.enabled

    private fun loadRequests() {
        disposables += dataManager.getIrManageList(reqNo, requestedStatus)
            .subscribeOn(Schedulers.io())
            .map { res ->
                res
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleLoaded(it)
            }, {
                handleLoadError(it)
            })
    }

    private fun handleLoaded(dto: ResponseIrManagementDTO) {
        // view type 0 is the header row, 1 a request row; a list with only the header counts as empty
        listSubject.onNext(mutableListOf<EarlyBirdItem>().apply {
            add(IrNewRequestAdapterHeaderModel(0))
            dto.data.forEach {
                add(IrNewRequestAdapterModel(1, it))
            }
        }.also {
            // For example, two entries give a list of three and isEmpty false, while no entries
            // give only the header and isEmpty true.
            isEmpty.set(it.size <= 1)
        })
    }

    private fun handleLoadError(throwable: Throwable) {
        // A failed load marks the list as empty and still emits a header-only list to listSubject.
        isEmpty.set(true)
        listSubject.onNext(
            mutableListOf<EarlyBirdItem>(IrNewRequestAdapterHeaderModel(0))
        )
        reqNewInterface.showMessage(context.getString(R.string.msg_fetch_data_error))
    }

    fun forwardRequestDialog(type: RequestType, model: IrManagementModel) {
        reqNewInterface.showRequestDialog(type, model)
    }

    fun reloadRequests() {
        loadRequests()
    }

    /**
     * Returns a Single without subscribing; the caller chooses the result thread, as the fragment
     * does with the main thread.
     */
    fun replyRequest(model: IrManageReplyModel): Single<BaseResponse> {
        return dataManager
            .replyIrManageRequest(reqNo, model)
            .subscribeOn(Schedulers.io())
            .map {
                it
            }
    }

    fun setRequestNo(requestNo: Long) {
        reqNo = requestNo
    }

    override fun reset2() {
        swipeRefresh.reset2()
    }

    override fun activate() {
        swipeRefresh.activate()
    }
}
