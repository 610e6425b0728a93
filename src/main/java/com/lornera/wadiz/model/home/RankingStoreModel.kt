/*
 * Ranking entry for a store product, adding price and discount data for store e-commerce tracking.
 */
package com.lornera.wadiz.model.home

import app.ext.toNullIfZero
import com.lornera.wadiz.analytics.StoreEcommerceDataInterface
import com.lornera.wadiz.network.dto.home.StoreDto

data class RankingStoreModel(override val rank: Int, override val index: Int, override val product: StoreDto) :
    RankingModel(rank, index, product), StoreEcommerceDataInterface {
    /**
     * Selling price wins over signature price, and the result is null only when both are missing.
     */
    override val price: Long? = (product.sellingPrice ?: product.signaturePrice)?.toLong()
    override val discountRate: Int? = product.discountRate?.toNullIfZero()
}
