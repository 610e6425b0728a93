package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizStoreApiProvider
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyMakeProjectDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMyOrderDTO
import io.reactivex.rxjava3.core.Single

class WadizStoreDataSource(provider: WadizStoreApiProvider) {
    private val service = provider.provider
    /**
     * Same call as getMyMakeProjectsCoroutine, but returned as Single without suspending. Keep both
     * in step with the service.
     */
    fun getMyMakeProjects(): Single<ResponseMyWadizMyMakeProjectDTO> = service.getMyMakeProjects()
    suspend fun getMyMakeProjectsCoroutine(): ResponseMyWadizMyMakeProjectDTO = service.getMyMakeProjectsCoroutine()
    suspend fun getMyOrders(): ResponseMyWadizMyOrderDTO = service.getMyOrders()
}
