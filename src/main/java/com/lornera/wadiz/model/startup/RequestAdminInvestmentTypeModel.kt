/*
 * Describes a selectable investment type for a list. checked is an observable flag that may be
 * null, and viewType defaults to the single T_INVESTMENT_TYPE constant.
 */
package com.lornera.wadiz.model.startup

import androidx.databinding.ObservableBoolean
import app.ui.base.DiffableItem

data class RequestAdminInvestmentTypeModel(val id: Int, val name: String? = null, val checked: ObservableBoolean? = null, override val viewType: Int = T_INVESTMENT_TYPE) : DiffableItem<Int> {
	/**
	 * Returns id alone, so name and checked play no part in this key.
	 */
	override fun diff(): Int {
		return id
	}
	
	companion object {
		const val T_INVESTMENT_TYPE = 0
	}
}
