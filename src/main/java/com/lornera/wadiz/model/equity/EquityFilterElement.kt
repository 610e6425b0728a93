/*
 * Adds a value string to EquityFilter, marking an option rather than a header.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes

sealed class EquityFilterElement(
    @param:StringRes override val title: Int,
    open val value: String = ""
): EquityFilter(title)
