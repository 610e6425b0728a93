package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.home.BaseProductDto

/**
 * 최근 본 상품 api response dto
 */

data class ResponseRecentView(val data : List<BaseProductDto>) : BaseResponseDTO(){
    /**
     * Fixed empty values satisfy BaseResponseDTO; data is the only constructor property.
     */
    override val code : String = ""
    override val message : String = ""
}
