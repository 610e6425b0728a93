/*
 * Maker project list response; each StoreProject is a DiffableItem keyed by projectNo.
 */
package com.lornera.wadiz.network.dto.store

import app.ui.base.DiffableItem

data class ResponseStoreMakerProject(
    val status: Int,
    val data: List<StoreProject>
) {
    data class StoreProject(
        val projectNo: Long,
        val title: String?,
        val featuredImage: Image?,
        val projectStatus: String,
        override val viewType: Int = 0,
    ): DiffableItem<Long> {
        /**
         * Set once at construction; only the exact status "ON_SALE" makes it true.
         */
        val isOnSale: Boolean = projectStatus == "ON_SALE"
        override fun diff(): Long {
            return projectNo
        }
        data class Image(
            val url: String?
        )
    }
}
