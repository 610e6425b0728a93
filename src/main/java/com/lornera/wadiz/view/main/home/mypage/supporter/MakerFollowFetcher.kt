/*
 * Requests the followed makers' product list for the current user as a suspend function of a
 * scope, wrapped in a Result.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.network.dto.mypage.ResponseProductList
import kotlinx.coroutines.CoroutineScope

internal class MakerFollowFetcher(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> Result<ResponseProductList> {
    override suspend fun invoke(scope: CoroutineScope): Result<ResponseProductList> {
        // A failed request is turned into a successful empty list
        return runCatching {
            // The encrypted user id is read from the same data manager just before the request.
            model.getDataManager().getMakerFollow(model.getDataManager().loadEncUserId())
        }.recover { ResponseProductList() }
    }
}
