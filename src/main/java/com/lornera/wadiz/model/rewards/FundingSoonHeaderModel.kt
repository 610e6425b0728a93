/*
 * Coming-soon row with no data, using the header view type and the fixed id Long.MIN_VALUE + 3.
 */
package com.lornera.wadiz.model.rewards

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import app.ui.base.ViewType

class FundingSoonHeaderModel(
): FundingSoonProductModel(
    viewType = ViewType.SERVICE_HOME_HEADER_VIEW_TYPE.num,
    id = Long.MIN_VALUE + 3,
), ModelConvertible
