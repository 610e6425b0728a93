/*
 * Holds a recently viewed item's id and campaign type and maps the campaign type to a ProductType
 * name. Diffing keys on autoIncrementId, while equality and hashing use only id.
 */
package app.entity

import app.ui.base.DiffableItem
import com.lornera.wadiz.network.dto.home.ProductType

data class RecentlyViewedEntity(
    var id: Long = -1,
    var campaignType: String? = null,
    var autoIncrementId: Long = 0
): DiffableItem<Long> {

    override var viewType = 0

    val notStore = campaignType != "store"

    /**
     * Matching ignores case, so "rwd" gives REWARD and "coming_soon" gives COMING_SOON. A null or
     * unknown type falls back to REWARD.
     */
    fun getProductTypeName() =
        when(campaignType?.uppercase()) {
            "REWARD", "RWD" -> ProductType.REWARD
            "STORE" -> ProductType.STORE
            "PREORDER" -> ProductType.PREORDER
            "COMINGSOON", "COMING_SOON" -> ProductType.COMING_SOON
            else -> ProductType.REWARD
        }.name

    override fun diff(): Long {
        return autoIncrementId
    }

    override fun equals(other: Any?): Boolean {
        return if(other is RecentlyViewedEntity) {
            other.id == id
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
