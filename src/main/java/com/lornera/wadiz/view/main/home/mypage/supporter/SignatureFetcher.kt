/*
 * Exposes the view model's signature banner lookup as a suspend function of a scope, passing its
 * nullable SignaturePoint through unchanged with no added error handling.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.SignaturePoint
import kotlinx.coroutines.CoroutineScope

internal class SignatureFetcher(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> SignaturePoint? {
    override suspend fun invoke(scope: CoroutineScope): SignaturePoint? {
        return model.fetchSignatureBannerDataEntry()
    }
}
