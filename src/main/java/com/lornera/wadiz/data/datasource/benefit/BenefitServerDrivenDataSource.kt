/*
 * Delegates server-driven UI fetches for a URL the caller supplies to the Retrofit service that
 * BenefitServerDrivenProvider builds, without mapping or error handling.
 */
package com.lornera.wadiz.data.datasource.benefit

import com.lornera.wadiz.server_driven_ui.network.ServerDrivenUiResponse

class BenefitServerDrivenDataSource(providerWrapper: BenefitServerDrivenProvider) {
    private val provider: BenefitServerDrivenInterface = providerWrapper.instance
    suspend fun getServerDrivenUiJson(url:String): ServerDrivenUiResponse {
        return provider.getServerDrivenUiJson(url)
    }
}
