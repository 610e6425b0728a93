/*
 * Holds a page's approval flag, landing link, rejection message and status text; every field is
 * nullable, and isApproved starts as false but may still be null.
 */
package com.lornera.wadiz.network.dto.makerpage

import java.io.Serializable

data class PageStatusInfoDto (
    val isApproved: Boolean? = false,
    val landingUrl: String? = null,
    val rejectMessage: String? = null,
    val status: String? = null
) : Serializable
