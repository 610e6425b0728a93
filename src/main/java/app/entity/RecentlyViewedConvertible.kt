package app.entity

import app.home.banner.RecentlyViewedModel

/**
 * DB entities implement this to convert to display data ({@link RecentlyViewedModel}).
 */
interface RecentlyViewedConvertible {

    /**
     * Convert this database entity to {@link RecentlyViewedModel} display data.
     */
    fun toRecentlyViewedEntity(): RecentlyViewedModel
}
