/*
 * Base diffable list item keyed by id, carrying index and viewType.
 */
package com.lornera.wadiz.model.rewards

import app.ui.base.DiffableItem

open class RewardsModel(open val id : Long, open val index : Int ,override val viewType : Int) : DiffableItem<Long>{
    override fun diff(): Long  = id

}
