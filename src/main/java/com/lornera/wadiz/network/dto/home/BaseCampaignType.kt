/*
 * Adds an ad flag, card version and optional label to the card base, leaving viewType abstract.
 */
package com.lornera.wadiz.network.dto.home

abstract class BaseCampaignType(
    override val cardType: String,
    override val index: Int,
    open val isAd: Boolean,
    open val cardVersion: Int,
    open val cardLabel: String?
) : BaseCardType(cardType, index) {
    override abstract val viewType: Int
}
