/*
 * Wraps the list of popular entries returned as plain strings.
 */
package com.lornera.wadiz.network.dto

data class PopularInfo(
    val popularList: List<String>,
)
