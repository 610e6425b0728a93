/*
 * Wraps purchase counts and answers first-purchase questions from them.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

data class PurchaseDataDTO(val data: PurchaseData) : BaseResponse(){
    /**
     * True only for exactly one purchase in total, e.g. funding 1 and store 0.
     */
    fun isFirstPurchase() = data.funding + data.store == 1
    fun isNotFirstAllPurchase() = data.funding >= 1 && data.store >= 1
}
