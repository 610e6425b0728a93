/*
 * Base list model keyed by an enum value: the ordinal gives both viewType and index, and the name
 * gives the diff key.
 */
package com.lornera.wadiz.model.alarm.keyword

import app.ui.base.DiffableItem

open class ZenroTiaModel(
    private val viewTypeEnum: ZenroTiaViewTypeEnum
) : DiffableItem<String> {
    override val viewType: Int get() = viewTypeEnum.ordinal
    val index : Int = viewTypeEnum.ordinal
    override fun diff(): String = viewTypeEnum.name
}
