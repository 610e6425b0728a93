/*
 * Holds one order quantity as a required, non-null Int.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyOder(
    val qty: Int
)
