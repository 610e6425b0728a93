/*
 * Decodes remote config JSON into a ContactSyncRemoteConfig through the base factory's Moshi
 * adapter.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class ContactSyncRemoteConfigFactory :
    BaseRemoteConfigDtoFactory<ContactSyncRemoteConfig>(
        Types.newParameterizedType(
            ContactSyncRemoteConfig::class.java,
            String::class.java,
        ),
    )
