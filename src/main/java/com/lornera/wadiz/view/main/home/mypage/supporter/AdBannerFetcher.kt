/*
 * Exposes the view model's ad banner request as a suspend function of a coroutine scope, so
 * callers get a nullable banner instead of an exception.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.MyPageAdBanner
import kotlinx.coroutines.CoroutineScope

internal class AdBannerFetcher(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> MyPageAdBanner? {
    override suspend fun invoke(scope: CoroutineScope): MyPageAdBanner? {
        // A failed request yields no banner
        return runCatching {
            model.fetchMyPageAdBanner()
        }.getOrNull()
    }
}
