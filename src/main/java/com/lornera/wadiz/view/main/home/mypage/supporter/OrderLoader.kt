/*
 * Fetches order data via the view model's data manager as a suspend function value that catches
 * any exception.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.MyOder
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyOrderDTO
import kotlinx.coroutines.CoroutineScope

private class OrderLoader(
    private val viewModel: MyWadizSupporterViewModel
) : suspend (CoroutineScope) -> Result<ResponseMyWadizMyOrderDTO> {
    // A failed request falls back to an empty order summary.
    override suspend fun invoke(scope: CoroutineScope) =
        kotlin.runCatching {
            viewModel.getDataManager().getMyOrders()
        }.takeIf {
            // Failures are replaced by a fresh DTO built from MyOder(0), so the returned Result is
            // always a success.
            it.isSuccess
        } ?: Result.success(ResponseMyWadizMyOrderDTO(MyOder(0)))
}
