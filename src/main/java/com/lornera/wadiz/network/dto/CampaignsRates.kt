/*
 * Wraps a list of campaign id and type pairs under one campaigns field.
 */
package com.lornera.wadiz.network.dto

data class CampaignsRates(
    val campaigns: List<CampaignsRate>
)
