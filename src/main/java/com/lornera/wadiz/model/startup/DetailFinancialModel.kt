/*
 * Holds one company's financial figures and converts thousand-won amounts to whole million-won
 * values.
 */
package com.lornera.wadiz.model.startup

// 스타트업 재무 정보
class DetailFinancialModel(
  val corpNo: Long,
  val settlementDate: String? = null,
  val capital: Long = 0,
  val totalCapital: Long = 0,
  val sales: Long = 0,
  val profit: Long = 0
) {
  fun getSettlementYear(): String = settlementDate?.substring(0, 4) ?: ""

  // 단위는 천원 -> 백만원단위
  fun getCapitalMillion() = capital * 1000 / 1000000

  /**
   * Integer division truncates: 2,500 becomes 2,500,000 / 1,000,000 = 2.
   */
  fun getTotalCapitalMillion() = totalCapital * 1000 / 1000000

  fun getSalesMillion() = sales * 1000 / 1000000

  fun getProfitMillion() = profit * 1000 / 1000000
}
