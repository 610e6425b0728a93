/*
 * Holds a recent-searches card that carries only the base card fields.
 */
package com.lornera.wadiz.model.search

data class SearchHomeRecentCard(
    override val index: Int,
    override val cardType: String,
    override val cardName: String
) : BaseSearchCard(
    index = index ,
    cardType = cardType ,
    cardName = cardName
)
