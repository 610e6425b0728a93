/*
 * Holds only a template number from a limited-date coupon download, and that number may be null.
 */
package com.lornera.wadiz.network.dto.benefit

data class ResponseDownloadLimitedDateCoupon(
    val templateNo: Int?
)
