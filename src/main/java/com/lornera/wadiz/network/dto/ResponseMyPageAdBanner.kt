/*
 * Wraps a nullable list of MyPageAdBanner items and does not extend BaseResponse.
 */
package com.lornera.wadiz.network.dto

data class ResponseMyPageAdBanner(
    val data: List<MyPageAdBanner>?,
)
