/*
 * Bundles a whole list of HomeEarlyBirdSuperModel entries and an AnalyticsInterface into a single
 * EarlyBirdItem with view type 0, so the list is passed along as one item.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel

class SuperEarlyBirdItem(
    val superEarlyBirds: List<HomeEarlyBirdSuperModel>,
    val analyticsInterface: AnalyticsInterface
): EarlyBirdItem {
    override val viewType: Int = 0
}
