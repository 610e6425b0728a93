/*
 * Holds a sync permission flag, false by default, and an optional updated string.
 */
package com.lornera.wadiz.network.dto.contacts

data class ContactsSyncInfo(
    val isAllowed: Boolean = false,
    val updated: String? = null,
)
