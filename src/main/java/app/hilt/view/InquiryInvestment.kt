/*
 * A list row with a view type; a null history marks the header row.
 */
package app.hilt.view

import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class InquiryInvestment(override val viewType: Int, val history: InvestmentHistoryModel?) : EarlyBirdItem
