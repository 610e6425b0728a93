/*
 * Retrofit calls for the maker dashboard and maker pages. The pages, display and completion
 * endpoints each come as an RxJava Single form and a suspend form bound to the same path. In the
 * display and completion calls, the caller's codeNo fills the corpNo path segment, written as its
 * decimal text.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.makerpage.ResponseDisplayMakerPageDto
import com.lornera.wadiz.network.dto.makerpage.ResponseMakerCompletionDto
import com.lornera.wadiz.network.dto.makerpage.ResponseMakerPagesDto
import com.lornera.wadiz.network.dto.mypage.MakerProjectStateDTO
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WadizMakerPageAPIService {

    @GET("/api/mywadiz/dashboard/maker/cards")
    suspend fun getMakerDashboard() : MyWadizMakerCardDTO

    @GET("/api/mywadiz/dashboard/maker/situation")
    suspend fun getMakerProjectWritingState() : MakerProjectStateDTO

    /**
     * Same endpoint as makerPagesCoroutine; the Single and suspend variants must keep matching paths.
     */
    @GET("/api/maker/mywadiz/pages")
    fun makerPages(): Single<ResponseMakerPagesDto>

    @GET("/api/maker/mywadiz/pages")
    suspend fun makerPagesCoroutine(): ResponseMakerPagesDto

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/maker/mywadiz/page/{corpNo}")
    fun displayMakerPage(@Path("corpNo") codeNo: Long): Single<ResponseDisplayMakerPageDto>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/maker/mywadiz/page/{corpNo}")
    suspend fun displayMakerPageCoroutine(@Path("corpNo") codeNo: Long): ResponseDisplayMakerPageDto

    /**
     * Completion lookups use GET on the same corpNo segment that the display calls use.
     */
    @GET("/api/maker/mywadiz/completion/{corpNo}")
    fun makerCompletion(@Path("corpNo") codeNo: Long): Single<ResponseMakerCompletionDto>

    @GET("/api/maker/mywadiz/completion/{corpNo}")
    suspend fun makerCompletionCoroutine(@Path("corpNo") codeNo: Long): ResponseMakerCompletionDto
}
