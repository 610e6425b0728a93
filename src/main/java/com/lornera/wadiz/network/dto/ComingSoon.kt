/*
 * Holds an optional open date, kept as an unparsed string.
 */
package com.lornera.wadiz.network.dto

data class ComingSoon(
    val openDate: String? = null
)
