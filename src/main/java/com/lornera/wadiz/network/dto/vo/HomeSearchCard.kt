/*
 * Wraps one search result project as a list item whose diff value is the project's campaign id
 * converted to Int.
 */
package com.lornera.wadiz.network.dto.vo

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import app.ui.base.DiffableItem

data class HomeSearchCard(val searchCard: BaseSearchResultProject, override val viewType: Int = 0) :
    DiffableItem<Int>, ModelConvertible {
    override fun diff(): Int = searchCard.campaignId.toInt()
}
