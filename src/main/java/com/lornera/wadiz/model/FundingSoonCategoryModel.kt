/*
 * Category row model with fixed id Long.MIN_VALUE + 3 and the category view type.
 */
package com.lornera.wadiz.model

class FundingSoonCategoryModel : FundingSoonProductModel(Long.MIN_VALUE + 3, viewType = VIEW_TYPE_CATEGORY)
