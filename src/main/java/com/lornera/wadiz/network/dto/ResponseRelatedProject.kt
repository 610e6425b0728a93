/*
 * Carries a numeric code, an optional message and an optional product list.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.home.BaseProductDto

/**
 * 관련 프로젝트 API response dto
 */
data class ResponseRelatedProject(
    val code : Int,
    val messsage : String?,
    val data : List<BaseProductDto>?
) {
    /**
     * True only when code is 2000.
     */
    val isSuccess get() = (code == 2000)
}
