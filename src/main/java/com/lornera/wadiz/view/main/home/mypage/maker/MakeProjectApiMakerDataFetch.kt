/*
 * Calls getMyWadizMakerCoroutine on the app API from the use case, turning any thrown exception
 * into a failed Result.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import timber.log.Timber
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMakerDTO

internal class MakeProjectApiMakerDataFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<ResponseMyWadizMakerDTO> {
        return runCatching {
            useCase.wadizAppApi().getMyWadizMakerCoroutine()
        }.onFailure {
            Timber.e(it)
        }
    }
}
