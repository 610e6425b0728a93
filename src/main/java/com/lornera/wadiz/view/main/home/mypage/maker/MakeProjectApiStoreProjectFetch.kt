package com.lornera.wadiz.view.main.home.mypage.maker

import timber.log.Timber
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyMakeProjectDTO

internal class MakeProjectApiStoreProjectFetch(
    private val useCase: MyWadizMakerUseCase
) {
    /**
     * Never throws on request failure, so callers cannot tell a failure from having no projects.
     */
    suspend operator fun invoke(): ResponseMyWadizMyMakeProjectDTO {
        // A failed request is logged and replaced by an empty project list.
        return runCatching {
            useCase.wadizStoreApi().getMyMakeProjectsCoroutine()
        }.onFailure {
            Timber.e(it)
        }.getOrDefault(ResponseMyWadizMyMakeProjectDTO(emptyList()))
    }
}
