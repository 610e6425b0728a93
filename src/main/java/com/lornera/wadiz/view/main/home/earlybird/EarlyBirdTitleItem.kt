/*
 * Wraps a HomeEarlyBirdTitleModel as an EarlyBirdItem whose view type is fixed at 4.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.model.HomeEarlyBirdTitleModel

class EarlyBirdTitleItem(val homeEarlyBirdTitleModel: HomeEarlyBirdTitleModel): EarlyBirdItem {
    override val viewType: Int = 4

}
