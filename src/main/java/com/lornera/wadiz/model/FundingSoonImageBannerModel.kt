/*
 * Image banner row model with fixed id Long.MIN_VALUE + 2 and the image banner view type.
 */
package com.lornera.wadiz.model

class FundingSoonImageBannerModel : FundingSoonProductModel(Long.MIN_VALUE + 2, viewType = VIEW_TYPE_IMAGE_BANNER)
