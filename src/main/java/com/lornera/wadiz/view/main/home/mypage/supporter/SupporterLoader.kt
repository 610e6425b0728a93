/*
 * Loads supporter data through the view model's data manager as a suspend function value.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import kotlinx.coroutines.CoroutineScope

private class SupporterLoader(
    private val viewModel: MyWadizSupporterViewModel
) : suspend (CoroutineScope) -> Result<ResponseMyWadizSupporterDTO> {
    /**
     * Any exception is kept inside the returned Result rather than replaced, so callers must
     * handle failure.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        runCatching {
            viewModel.getDataManager().getMyWadizSupporter()
        }
}
