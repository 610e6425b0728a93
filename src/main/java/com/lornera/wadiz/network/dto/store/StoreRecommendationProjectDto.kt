/*
 * Holds one recommended store product and fits it to BaseProductDto: most base members come
 * straight from constructor parameters, while categoryName, displayText, productType and linkUrl
 * are computed in getters from the nested category, the title, a fixed value and null.
 */
package com.lornera.wadiz.network.dto.store

import com.lornera.wadiz.network.dto.home.BaseProductDto

data class StoreRecommendationProjectDto(
    override val id: Long,
    override val title: String,
    val participants: Long,
    override val thumbnail: String?,
    val category: StoreRecommendationProjectCategoryDto,
    val wadizOnly: Boolean?,
    val satisfactionScore: Float? = null,
    val satisfactionCount: Int? = null,
    val shippingChargePolicy: String? = null,
    val signaturePrice: Int?,
    val stockStatus: String? = IN_STOCK,
    val storeLabels: List<String>? = null,
    override val makerName: String? = "",
    override val adCreativeId: Int? = null,
    override val sectionCode: String? = null,
    override val mainCategoryName: String?,
    override val categoryCode: String?,
    override val badgeUrls: List<String>?,
) : BaseProductDto() {
    companion object {
        /**
         * Default for stockStatus when the constructor is called without that argument.
         */
        const val IN_STOCK = "IN_STOCK"
    }
    override val categoryName: String
        get() = this.category.name
    override val displayText: String
        get() = this.title
    override val productType: String
        get() = "STORE"
    /**
     * Always null, so this entry supplies no link of its own.
     */
    override val linkUrl: String?
        get() = null

}
