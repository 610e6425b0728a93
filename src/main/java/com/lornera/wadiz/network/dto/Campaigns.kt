/*
 * Wraps a list of campaigns with an optional count that is 0 when not supplied.
 */
package com.lornera.wadiz.network.dto

data class Campaigns(
    val campaigns: List<Campaign>,
    val myCampaignsCount: Int? = 0,
)
