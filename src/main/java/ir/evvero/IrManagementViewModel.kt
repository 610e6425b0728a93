/*
 * Loads the IR management entries for one campaign with a fixed status of "APPROVED" and publishes
 * each result through listSubject. A refresh runs the DataManager call on the io scheduler and
 * handles the result on the main thread. A failure reaches the view only as a network-error
 * message. FlagPresenter calls go to the supplied swipeRefresh.
 */
package ir.evvero

import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrManagementModel
import io.reactivex.rxjava3.kotlin.plusAssign
import home.refresh.FlagPresenter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.lornera.wadiz.view.base.BaseRxViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import startup.IrManagementListener

class IrManagementViewModel(
    private val dataManager: DataManager,
    var approvedInterface: IrManagementView,
    swipeRefresh: FlagPresenter,
) : BaseRxViewModel(), FlagPresenter by swipeRefresh, IrManagementListener {
    private val status = "APPROVED"
    /**
     * This stays -1 until updateCampaignNo is called, so an earlier refresh queries with -1.
     */
    private var campaignNo: Long = -1

    val listSubject = BehaviorSubject.create<List<IrManagementModel>>()

    private fun loadIrManagements() {
        disposables += dataManager.getIrManageList(campaignNo, status)
            .subscribeOn(Schedulers.io())
            .map { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The response data is copied into a new list, so each refresh emits a
                    // distinct list object.
                    listSubject.onNext(
                        arrayListOf<IrManagementModel>().also { list ->
                            it.data.forEach { irManagementModel ->
                                list.add(irManagementModel)
                            }
                        }
                    )
                },
                {
                    // Nothing is emitted on failure, so subscribers keep the last list they
                    // received.
                    approvedInterface.showMessage(context.getString(R.string.network_error))
                }
            )
    }

    fun requestRefresh() {
        loadIrManagements()
    }

    fun updateCampaignNo(campaignNo: Long) {
        this.campaignNo = campaignNo
    }

    override fun onItemClick(model: IrManagementModel) {
        approvedInterface.showDetail(model)
    }
}
