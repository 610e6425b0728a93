/*
 * Passes the base factory a Moshi parameterized type of IntroDto over String and boxed
 * java.lang.Integer, not primitive int.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class IntroDtoFactory : BaseRemoteConfigDtoFactory<IntroDto>(
    Types.newParameterizedType(
        IntroDto::class.java,
        String::class.java,
        Int::class.javaObjectType
    )
)
