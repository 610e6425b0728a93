/*
 * Holds one early-bird project for the home list, with a progress rate that may be absent.
 */
package com.lornera.wadiz.model

import app.ext.formatPercent

data class HomeEarlyBirdProjectModel(
    override val isReward: Boolean,
    override val id: Long,
    override val image: String?,
    override val title: String,
    var rate: Long = -1,
    override val category: String,
    val projectCondition: ProjectCondition,
    val index: Int = 0,
    val isPreOrder: Boolean
) : BaseProjectModel() {

    val progress: String
        get() = rate.formatPercent()

    /**
     * A rate of -1, the default, means no progress, so 0 still counts as present and formats as a
     * percentage.
     */
    val isExistProgress: Boolean
        get() = rate > -1
}
