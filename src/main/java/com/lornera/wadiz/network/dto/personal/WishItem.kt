/*
 * Records a wished flag together with a requestTime held as a Long.
 */
package com.lornera.wadiz.network.dto.personal

data class WishItem(
    val isWished: Boolean,
    val requestTime: Long
)
