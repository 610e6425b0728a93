/*
 * Funding row with no funding data, using SERVICE_HOME_SYDATRA_VIEW_TYPE and the fixed id
 * Long.MIN_VALUE + 1.
 */
package com.lornera.wadiz.model.rewards

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import app.ui.base.ViewType

class FundingBannerModel(
): FundingProductModel (
    viewType = ViewType.SERVICE_HOME_SYDATRA_VIEW_TYPE.num,
    id = Long.MIN_VALUE + 1,
), ModelConvertible
