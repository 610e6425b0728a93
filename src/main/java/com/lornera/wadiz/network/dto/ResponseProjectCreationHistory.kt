/*
 * Carries project counts (total, before, during and after progress) with the response's timestamp,
 * status and message.
 */
package com.lornera.wadiz.network.dto

/**
 * 프로젝트 등록 현황 api response
 */

data class ResponseProjectCreationHistory(
    val timestamp : Long,
    val status : Int,
    val message : String,
    val data : Qty
){
    data class Qty(
        val allQty : Int,
        val beforeProgressQty : Int,
        val inProgressQty : Int,
        val endOfProgressQty : Int
    )
}
