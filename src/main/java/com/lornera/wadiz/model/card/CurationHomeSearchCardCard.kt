/*
 * Pairs a CurationCardModel with the HomeSearchCard kept as originModel, typed through
 * CurationCardInterface.
 */
package com.lornera.wadiz.model.card

import com.lornera.wadiz.network.dto.vo.HomeSearchCard

data class CurationHomeSearchCardCard(
    override val model: CurationCardModel,
    override val originModel: HomeSearchCard
) : CurationCardInterface<HomeSearchCard>
