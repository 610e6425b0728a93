package com.lornera.wadiz.model.rewards

import app.ui.base.ViewType

/**
 * Every banner instance shares this fixed id, and the view type of the sliding banner row.
 */
class FundingSoonImageBannerModel : FundingSoonProductModel(
    id = Long.MIN_VALUE + 2,
    viewType = ViewType.SERVICE_HOME_SYDATRA_VIEW_TYPE.num
)
