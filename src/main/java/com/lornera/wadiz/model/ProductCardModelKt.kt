@file:JvmName("ProductCardModelKt")

package com.lornera.wadiz.model

import com.lornera.wadiz.network.dto.ShortFormDataResponse

/**
 * Shorts Product Card Converter
 */
fun ShortFormDataResponse.Project.converterProductCardModel() = ProductCardModel(
    id = projectId,
    title = title,
    thumbnail = thumbnailUrl,
    landingUrl = landingUrl,
    makerName = makerName,
    type = productClassType,
    achievementRate = achievementRate,
    closingDate = closingDate,
    wadizOnly = wadizOnly,
    shippingChargePolicy = shippingChargePolicy,
    storeLabels = storeLabels,
    signaturePrice = signaturePrice,
    satisfactionScore = satisfactionScore,
    satisfactionCount = satisfactionCount,
    parentYoutubeId = parentYoutubeId,
    childIndex = childIndex,
)
