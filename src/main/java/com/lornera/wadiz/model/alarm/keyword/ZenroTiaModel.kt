package com.lornera.wadiz.model.alarm.keyword

import app.ui.base.DiffableItem

open class ZenroTiaModel(
    private val viewTypeEnum: ZenroTiaViewTypeEnum
) : DiffableItem<String> {
    /**
     * View type is the enum ordinal, so reordering entries changes it.
     */
    override fun getViewType(): Int = viewTypeEnum.ordinal
    val index : Int = viewTypeEnum.ordinal
    override fun diff(): String = viewTypeEnum.name
}
