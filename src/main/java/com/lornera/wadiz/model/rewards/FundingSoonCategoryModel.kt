/*
 * Coming-soon row with no data for the category view type and fixed id Long.MIN_VALUE + 2.
 */
package com.lornera.wadiz.model.rewards

import app.ui.base.ViewType

class FundingSoonCategoryModel(
): FundingSoonProductModel(
    viewType = ViewType.SERVICE_HOME_CATEGORY_VIEW_TYPE.num,
    id = Long.MIN_VALUE + 2,
)
