package com.lornera.wadiz.model

/**
 * The fixed id Long.MIN_VALUE + 1 keeps diff() stable for the sliding banner row.
 */
class FundingSoonSlidingBannerModel : FundingSoonProductModel(Long.MIN_VALUE + 1, viewType = VIEW_TYPE_SLIDING_BANNER)
