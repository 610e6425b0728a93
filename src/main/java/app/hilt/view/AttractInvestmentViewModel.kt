/*
 * Loads, deletes and reorders a campaign's investment entries through DataManager. Each request
 * runs on the IO scheduler, returns on the main thread and reports its outcome to the
 * AttractInvestmentView. A successful delete reloads the list, and a successful order save
 * finishes the screen. Server failures show the response message, and errors show a generic server
 * message. Subscriptions go into the inherited disposables.
 */
package app.hilt.view

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import investment.InvestmentPosition
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseInvestmentDTO
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

class AttractInvestmentViewModel(private val inquiryAttractInvestmentInterface: AttractInvestmentView, private val dataManager: DataManager) : BaseRxViewModel() {

  /**
   * Must be set before any request; every call sends it as-is.
   */
  var campaignId: Long = -1
  /**
   * Last successfully loaded entries; the fragment compares the adapter order against it to detect
   * a reorder.
   */
  var investments: List<InvestmentHistoryModel> = mutableListOf()
    private set

  fun loadInvestments() {
    disposables.add(dataManager.getInvestments(campaignId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onInvestmentList(it) }, { onLoadError(it) }))
  }

  private fun onInvestmentList(response: ResponseInvestmentDTO) {
    if (response.isSuccess) {
      investments = response.data.toMutableList()
      // Entries become view type 1 rows, then the type 0 header is inserted at index 0, so n
      // entries give n+1 rows.
      val list = mutableListOf<EarlyBirdItem>().apply {
        response.data.forEach {
          add(InquiryInvestment(1, it))
        }
        // header row
        add(0, InquiryInvestment(0, null))
      }
      inquiryAttractInvestmentInterface.showList(list)
    } else {
      // On failure the list and investments stay unchanged.
      inquiryAttractInvestmentInterface.showMessage(response.returnMsg)
    }
  }

  private fun onLoadError(e: Throwable) {
    Timber.e(e)
    inquiryAttractInvestmentInterface.showMessageRes(R.string.msg_error_server)
  }

  fun requestEdit(investmentHistory: InvestmentHistoryModel?) {
    inquiryAttractInvestmentInterface.openEdit(investmentHistory)
  }

  fun requestDeleteConfirm(investmentHistory: InvestmentHistoryModel) {
    inquiryAttractInvestmentInterface.showDeleteConfirm(investmentHistory)
  }

  fun deleteInvestment(investmentHistory: InvestmentHistoryModel) {
    // An entry without investmentNo sends no request and gives no feedback.
    investmentHistory.investmentNo?.let {
      disposables.add(dataManager.removeInvestmentItem(campaignId, it.toInt())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ onDeleteResponse(it) }, { onDeleteError(it) }))
    }
  }

  private fun onDeleteResponse(response: BaseResponse) {
    if (response.isSuccess) {
      // Reloading rebuilds the list without the deleted entry and refreshes investments.
      loadInvestments()
    } else {
      inquiryAttractInvestmentInterface.showMessage(response.returnMsg)
    }
  }

  private fun onDeleteError(e: Throwable) {
    Timber.e(e)
    inquiryAttractInvestmentInterface.showMessageRes(R.string.msg_error_server)
  }

  fun saveSeqOrder(seqModelList: List<InvestmentPosition>) {
    disposables.add(dataManager.saveInvestSeq(campaignId, seqModelList)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onSeqResponse(it) }, { onSeqError(it) }))
  }

  private fun onSeqResponse(response: BaseResponse) {
    if (response.isSuccess) {
      // Success closes the screen; failure keeps it open with the server's message.
      inquiryAttractInvestmentInterface.finishWithSuccess()
    } else {
      inquiryAttractInvestmentInterface.showMessage(response.returnMsg)
    }
  }

  private fun onSeqError(e: Throwable) {
    Timber.e(e)
    inquiryAttractInvestmentInterface.showMessageRes(R.string.msg_error_server)
  }
}
