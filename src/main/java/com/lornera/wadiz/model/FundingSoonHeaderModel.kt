/*
 * Header row model with fixed id Long.MIN_VALUE + 4 and the header view type.
 */
package com.lornera.wadiz.model

class FundingSoonHeaderModel : FundingSoonProductModel(Long.MIN_VALUE + 4, viewType = VIEW_TYPE_HEADER)
