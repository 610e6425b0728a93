/*
 * Holds only the base card fields: index, type and name.
 */
package com.lornera.wadiz.model.search

data class UnknownType(
    override val cardType: String,
    override val index: Int,
    override val cardName: String
) : BaseSearchCard(
    index   = index ,
    cardType = cardType ,
    cardName = cardName
)
