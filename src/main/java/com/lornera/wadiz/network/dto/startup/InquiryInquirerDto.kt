/*
 * Pairs two nullable strings, company and position, either of which may be absent.
 */
package com.lornera.wadiz.network.dto.startup

data class InquiryInquirerDto (
    val company: String?,
    val position: String?
)
