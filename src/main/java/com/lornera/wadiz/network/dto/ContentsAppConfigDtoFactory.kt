/*
 * Hands the base remote-config factory a Moshi parameterized type built from
 * ContentsAppConfigModel with a String argument; this subclass adds no members of its own.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.remoteconfig.BaseRemoteConfigDtoFactory
import com.squareup.moshi.Types

class ContentsAppConfigDtoFactory() :
    BaseRemoteConfigDtoFactory<ContentsAppConfigModel>(
        Types.newParameterizedType(
            ContentsAppConfigModel::class.java,
            String::class.java
        )
    )
