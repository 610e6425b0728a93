/*
 * Holds one clip URL, which is never null and is empty when omitted.
 */
package com.lornera.wadiz.network.dto

data class Clip(
    val url: String = ""
)
