/*
 * Holds two purchase counts, one for funding and one for store.
 */
package com.lornera.wadiz.network.dto.mypage

data class PurchaseData(val funding : Int, val store: Int)
