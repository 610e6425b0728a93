/*
 * Pairs a menu name with its link, and both are required non-null strings.
 */
package com.lornera.wadiz.network.remoteconfig

data class AlarmMenu(
    val name: String,
    val link: String
)
