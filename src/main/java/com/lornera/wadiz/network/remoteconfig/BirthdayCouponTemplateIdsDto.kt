/*
 * Holds two nullable lists of integer ids, live and rc, neither with a default.
 */
package com.lornera.wadiz.network.remoteconfig

data class BirthdayCouponTemplateIdsDto(
    val live: List<Int>?,
    val rc: List<Int>?,
)
