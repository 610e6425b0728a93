/*
 * Base recent-project item that holds a recently viewed entry. Subclasses pass their own view
 * type; otherwise the default is ordinal 0.
 */
package com.lornera.wadiz.model.recent

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible

open class RecentProjectModel(
    open val model: RecentlyViewedModel,
    override val viewType: Int = RecentProjectEnum.TYPE_RECENT_PROJECT.ordinal
) : BaseRecentProjectModel(viewType), ModelConvertible {

    /**
     * The key is the entity's product type name followed by its id.
     */
    override fun diff() = model.recentlyViewedEntity.getProductTypeName() + model.recentlyViewedEntity.id
}
