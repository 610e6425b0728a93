/*
 * Holds an early-bird campaign type as a key string and a value.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignType(
    val key: String,
    val value: String
)
