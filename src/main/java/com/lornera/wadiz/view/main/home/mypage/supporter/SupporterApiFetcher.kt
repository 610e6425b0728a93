/*
 * Runs the view model's supporter API request as a suspend function of a scope and wraps the
 * outcome in a Result, so a thrown exception becomes a failure for the caller to inspect.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import kotlinx.coroutines.CoroutineScope

internal class SupporterApiFetcher(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> Result<ResponseMyWadizSupporterDTO> {
    override suspend fun invoke(scope: CoroutineScope): Result<ResponseMyWadizSupporterDTO> =
        runCatching { model.getSupporterApiEntry() }
}
