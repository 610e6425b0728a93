/*
 * Wraps one early-bird project model as a list entry with view type 1.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.model.HomeEarlyBirdProjectModel

class ProjectItem(val earlyBirdProject: HomeEarlyBirdProjectModel) : EarlyBirdItem {
    override val viewType = 1
}
