/*
 * Groups the short string codes that tag a campaign as funding, investment or store.
 */
package com.lornera.wadiz.network.dto

object CampaignType {
    const val FUNDING_TYPE = "rwd"
    const val INVEST_TYPE = "ivt"
    const val STORE_TYPE = "store"

}
