/*
 * Fetches membership data via the view model's data manager as a suspend function value that
 * catches any exception.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMembershipDTO
import kotlinx.coroutines.CoroutineScope

private class MembershipLoader(
    private val viewModel: MyWadizSupporterViewModel
) : suspend (CoroutineScope) -> Result<ResponseMyWadizMembershipDTO> {
    // A failed request falls back to an empty membership.
    override suspend fun invoke(scope: CoroutineScope) =
        kotlin.runCatching {
            viewModel.getDataManager().getMembership()
        }.takeIf {
            // The returned Result is therefore always a success, and the failure cause is dropped.
            it.isSuccess
        } ?: Result.success(ResponseMyWadizMembershipDTO())
}
