package investment

/**
 * One investment history entry's place in the saved order (saveInvestSeq body item).
 */
data class InvestmentPosition(
    val investmentNo: Int,
    val seq: Int
)
