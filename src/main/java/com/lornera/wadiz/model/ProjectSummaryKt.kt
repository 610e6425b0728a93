/*
 * Maps either project summary form to a CampaignsRate. The type is "REWARD" when isReward is true
 * and "EQUITY" otherwise.
 */
@file:JvmName("ProjectSummaryKt")

package com.lornera.wadiz.model

import com.lornera.wadiz.network.dto.CampaignsRate

fun ProjectSummary.toCampaignRate() =
    CampaignsRate(
        id = id,
        type = if (isReward) "REWARD" else "EQUITY"
    )

fun ProjectSummaryObservable.toCampaignRate() =
    CampaignsRate(
        id = id,
        type = if (isReward) "REWARD" else "EQUITY"
    )
