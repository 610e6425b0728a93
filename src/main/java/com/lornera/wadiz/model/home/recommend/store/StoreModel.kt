/*
 * Holds one ranked store project for a home recommendation list, with a view type of DEFAULT or
 * MORE. The ranking is the diff key and also names the analytics slot.
 */
package com.lornera.wadiz.model.home.recommend.store

import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.model.ProjectSummary

import app.deeplink.InputFormatter

import app.ui.base.DiffableItem

open class StoreModel(
    val projectSummary: ProjectSummary,
    val ranking: Int,
    val signaturePrice: Int?,
    override val viewType: Int = DEFAULT
) : DiffableItem<Int> {

    companion object {

        const val DEFAULT = 0
        const val MORE = 1

    }

    /**
     * Slot names are zero-based, so ranking 1 gives "storeCurator_0". The object is built on first
     * access only.
     */
    val analyticsInterface: ContentsAnalytics by lazy {
        ContentsAnalytics(
            "contents_home_click",
            "storeCurator_${ranking - 1}"
        )
    }

    override fun diff(): Int {
        return ranking
    }

    /**
     * Formatted once at construction; a null signaturePrice gives an empty string.
     */
    val productPriceString: String = signaturePrice?.let {
        InputFormatter.formatInt(it)
    } ?: ""
}
