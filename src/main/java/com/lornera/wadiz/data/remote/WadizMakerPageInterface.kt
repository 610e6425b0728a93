/*
 * Declares endpoints for the user's maker page. The page, completion and pages calls each come in
 * two forms: one returns an RxJava Single, and a Coroutine-suffixed suspend twin uses the same
 * path and parameters. The dashboard cards and project-writing state exist only as suspend calls.
 */
package com.lornera.wadiz.data.remote

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import com.lornera.wadiz.network.dto.makerpage.ResponseDisplayMakerPageDto
import com.lornera.wadiz.network.dto.makerpage.ResponseMakerCompletionDto
import com.lornera.wadiz.network.dto.makerpage.ResponseMakerPagesDto
import com.lornera.wadiz.network.dto.mypage.MakerProjectStateDTO
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardDTO
import io.reactivex.rxjava3.core.Single

/**
 * 사용자 메이커 페이지 관련 api
 */
interface WadizMakerPageInterface {
	/**
	 * corpNo is placed in the path. This POST sends no body, yet the header still declares JSON.
	 */
	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("/api/maker/mywadiz/page/{corpNo}")
	fun displayMakerPage(
			@Path("corpNo") corpNo: Long,
	): Single<ResponseDisplayMakerPageDto>

	@Headers("Content-Type: application/json;charset=UTF-8")
	@POST("/api/maker/mywadiz/page/{corpNo}")
	suspend fun displayMakerPageCoroutine(
			@Path("corpNo") corpNo: Long,
	): ResponseDisplayMakerPageDto

	/**
	 * Both completion variants call the same GET, so a change to the path must be made in the twin
	 * as well.
	 */
	@GET("/api/maker/mywadiz/completion/{corpNo}")
	fun makerCompletion(
			@Path("corpNo") corpNo: Long,
	): Single<ResponseMakerCompletionDto>

	@GET("/api/maker/mywadiz/completion/{corpNo}")
	suspend fun makerCompletionCoroutine(
			@Path("corpNo") corpNo: Long,
	): ResponseMakerCompletionDto


	@GET("/api/maker/mywadiz/pages")
	fun makerPages(): Single<ResponseMakerPagesDto>

	@GET("/api/maker/mywadiz/pages")
	suspend fun makerPagesCoroutine(): ResponseMakerPagesDto

	/**
	 * These two dashboard paths sit under /api/mywadiz rather than /api/maker/mywadiz like the
	 * calls above.
	 */
	@GET("/api/mywadiz/dashboard/maker/cards")
	suspend fun getMakerDashboard():MyWadizMakerCardDTO

	@GET("/api/mywadiz/dashboard/maker/situation")
	suspend fun getMakerProjectWritingState():MakerProjectStateDTO
}
