package com.lornera.wadiz.model.rewards

/**
 * Every banner instance shares this fixed id, and reordering ViewType changes its ordinal
 * viewType.
 */
class FundingSoonImageBannerModel : FundingSoonProductModel(
    id = Long.MIN_VALUE + 2,
    viewType = RewardsModel.ViewType.VIEW_TYPE_IMAGE_BANNER.ordinal
)
