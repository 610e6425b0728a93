/*
 * A thin wrapper that takes the advertise API service from its provider and forwards banner
 * requests to it.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizAdvertiseAPIProvider
import com.lornera.wadiz.data.service.WadizAdvertiseAPIService
import com.lornera.wadiz.network.dto.advertisement.ResponseAdBanner

class WadizAdvertiseDataSource internal constructor(provider: WadizAdvertiseAPIProvider) {
    private val service: WadizAdvertiseAPIService = provider.wadizAPIProvider

    suspend fun getAdvertiseSydaTra(code:String?): ResponseAdBanner {
        // A nullable code is passed through unchanged, and any error propagates to the caller.
        return service.getAdvertiseSydaTra(code)
    }
}
