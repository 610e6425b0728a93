/*
 * Coming-soon row with no data, view type Int.MAX_VALUE and id Long.MAX_VALUE.
 */
package com.lornera.wadiz.model.rewards

class FundingSoonFooterModel(
): FundingSoonProductModel(
    viewType = Int.MAX_VALUE,
    id = Long.MAX_VALUE,
)
