/*
 * Carries activity counts; equity and funding are required, the other three nullable.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizSummaryInfoDTO(val equityCount:Int, val irRequestCount:Int?,
                                 val fundingCount:Int, val corporationInquiryCount:Int?,
                                 val preorderCount: Int?)
