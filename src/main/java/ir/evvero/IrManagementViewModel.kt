package ir.evvero

import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.IrManagementModel
import disposal.plusAssign
import home.refresh.FlagPresenter
import subjects.StreamSubject
import uithread.UiSchedulers
import viewmodel.BaseViewModel
import workers.WorkerSchedulers

class IrManagementViewModel(
    private val dataManager: DataManager,
    private val approvedInterface: IrManagementView,
    swipeRefresh: FlagPresenter,
) : BaseViewModel(dataManager), FlagPresenter by swipeRefresh {
    /**
     * Only approved entries are requested.
     */
    private val status = "APPROVED"
    /**
     * Stays -1 until updateCampaignNo is called; a refresh before that requests campaign -1.
     */
    private var campaignNo: Long = -1

    val listSubject = StreamSubject.create<List<IrManagementModel>>()

    private fun loadIrManagements() {
        // Each refresh adds a new subscription, so overlapping refreshes each emit and the last to
        // finish wins.
        getCompositeDisposable() += requestIrManagementList(campaignNo, status)
            .subscribeOn(WorkerSchedulers.background())
            .map { it }
            .observeOn(UiSchedulers.main())
            .subscribe(
                {
                    listSubject.onNext(
                        arrayListOf<IrManagementModel>().also { list ->
                            it.data.forEach { irManagementModel ->
                                list.add(irManagementModel)
                            }
                        }
                    )
                },
                {
                    // Load errors reach the view as a message and never reach listSubject.
                    approvedInterface.showMessage(getContext().getString(R.string.network_error))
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
