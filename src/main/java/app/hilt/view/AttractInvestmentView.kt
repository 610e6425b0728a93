/*
 * Callbacks through which AttractInvestmentViewModel drives the screen: filling the list, showing
 * messages, confirming deletes, opening the edit screen and finishing after a save.
 */
package app.hilt.view

import androidx.annotation.StringRes
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

interface AttractInvestmentView {

  fun openEdit(investmentHistory: InvestmentHistoryModel?)

  fun showMessage(message: String)

  fun finishWithSuccess()

  fun showMessageRes(@StringRes message: Int)

  fun showDeleteConfirm(investmentHistory: InvestmentHistoryModel)

  fun showList(list: List<EarlyBirdItem>)
}
