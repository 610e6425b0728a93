/*
 * Holds a featured early-bird project with its optional schedule text; category defaults to an
 * empty string.
 */
package com.lornera.wadiz.model

data class HomeEarlyBirdSuperModel(
    override val id: Long,
    override val image: String?,
    override val title: String,
    val schedule: String?,
    override val isReward: Boolean,
    override val category: String? = "",
    val isPreOrder: Boolean
) : BaseProjectModel()
