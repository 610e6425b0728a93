package com.lornera.wadiz.model

/**
 * What every project card model shares, so a detail page can be opened from any of them.
 */
abstract class BaseProjectModel {
    abstract val id: Long
    abstract val title: String
    abstract val image: String?
    abstract val category: String?
    abstract val isReward: Boolean
}
