package com.lornera.wadiz.model.rewards

/**
 * 사전예약 푸터
 */
open class PreOrderFooterModel : PreOrderProductModel(Long.MAX_VALUE, viewType = Int.MAX_VALUE){

}
