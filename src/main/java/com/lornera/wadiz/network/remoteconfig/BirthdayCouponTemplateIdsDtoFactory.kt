/*
 * Passes the base factory a Moshi parameterized type whose raw type and single type argument are
 * both BirthdayCouponTemplateIdsDto.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class BirthdayCouponTemplateIdsDtoFactory : BaseRemoteConfigDtoFactory<BirthdayCouponTemplateIdsDto>(
    Types.newParameterizedType(
        BirthdayCouponTemplateIdsDto::class.java,
        BirthdayCouponTemplateIdsDto::class.java
    )

)
