/*
 * Maps home-screen header and banner models to reward-home display models: each header type
 * becomes a RewardsHeaderModel tagged with its ServiceType, the three banner types share one
 * RewardsSydaTraModel, and any other input gives null.
 */
package com.lornera.wadiz.model.cardconverter

import com.lornera.wadiz.model.rewards.FundingBannerModel
import com.lornera.wadiz.model.rewards.FundingHeaderModel
import com.lornera.wadiz.model.rewards.FundingSoonHeaderModel
import com.lornera.wadiz.model.rewards.FundingSoonSlidingBannerModel
import com.lornera.wadiz.model.rewards.PreOrderBannerModel
import com.lornera.wadiz.model.rewards.PreOrderHeaderModel
import com.lornera.wadiz.model.rewards.RewardsHeaderModel
import com.lornera.wadiz.model.rewards.RewardsSydaTraModel
import com.lornera.wadiz.model.rewards.ServiceType

class ServiceHomeConverter<T : ModelConvertible> : GenericModelConverter<T, BaseModel> {
    override fun convertToModel(card: T): BaseModel? {
        return when (card) {
            is FundingHeaderModel -> {
                // Only the ServiceType is carried over; no other data is read from the input
                // header.
                RewardsHeaderModel(ServiceType.FUNDING)
            }
            is PreOrderHeaderModel -> {
                RewardsHeaderModel(ServiceType.PREORDER)
            }
            is FundingSoonHeaderModel -> {
                RewardsHeaderModel(ServiceType.COMING_SOON)
            }
            is FundingBannerModel,
            is PreOrderBannerModel,
            is FundingSoonSlidingBannerModel -> {
                // All three banner types end up as the same model, built without any of the
                // input's data.
                RewardsSydaTraModel()
            }
            else -> {
                // Unmatched input returns null rather than throwing, so callers must handle a
                // missing model.
                null
            }
        }
    }
}
