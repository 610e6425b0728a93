/*
 * Identifies a recently viewed item by id and a product-type string such as STORE.
 */
package com.lornera.wadiz.network.dto

data class RecentViewInfo(
    val id: Long,
    val productType: String,
) {
    companion object {
        const val STORE = "STORE"
        const val REWARD = "REWARD"
        const val PREORDER = "PREORDER"
        const val COMING_SOON = "COMING_SOON"
    }
}
