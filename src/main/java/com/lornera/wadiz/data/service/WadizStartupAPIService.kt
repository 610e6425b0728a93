/*
 * Declares the Retrofit endpoints behind a startup corporation's profile and management screens,
 * and the lists and banners of the startup main screen. Almost every call takes the corporation's
 * number as the corpNo path segment. Reads use GET, while every change, including add, modify and
 * remove, is a POST that names its action in the path. Each method returns an RxJava3 Single that
 * sends its request only when subscribed and emits one decoded response, and writes that return
 * only a status decode into BaseResponse.
 */
package com.lornera.wadiz.data.service

import app.ir.IrRegisterModel
import app.teammember.MemberPosition
import app.teammember.WadizTeamMemberCheckModel
import investment.InvestmentPosition
import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataSource
import com.lornera.wadiz.model.startup.BusinessTechCategoryModel
import com.lornera.wadiz.model.startup.CorpBaseInfoModel
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.model.startup.IrManageReplyModel
import com.lornera.wadiz.model.startup.PitchingModel
import com.lornera.wadiz.model.startup.RequestAdminModel
import com.lornera.wadiz.model.startup.StartupExhibitionBannerDTO
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseAdminStatusDTO
import com.lornera.wadiz.network.dto.startup.ResponseBaseFileUpload
import com.lornera.wadiz.network.dto.startup.ResponseBusinessTechCategoryDTO
import com.lornera.wadiz.network.dto.startup.ResponseCheckWadizUserDTO
import com.lornera.wadiz.network.dto.startup.ResponseCoreMessageDTO
import com.lornera.wadiz.network.dto.startup.ResponseInvestmentDTO
import com.lornera.wadiz.network.dto.startup.ResponseIrInfoDTO
import com.lornera.wadiz.network.dto.startup.ResponseIrManagementDTO
import com.lornera.wadiz.network.dto.startup.ResponseIrRequestStatusDTO
import com.lornera.wadiz.network.dto.startup.ResponsePitchingDTO
import com.lornera.wadiz.network.dto.startup.ResponseQuestionExampleListDTO
import com.lornera.wadiz.network.dto.startup.ResponseSetInterestDTO
import com.lornera.wadiz.network.dto.startup.ResponseStartUpConnectListDTO
import com.lornera.wadiz.network.dto.startup.ResponseStartUpMainListDTO
import com.lornera.wadiz.network.dto.startup.ResponseStartupCommonCodeDTO
import com.lornera.wadiz.network.dto.startup.ResponseStartupSucessPackageApplicate
import com.lornera.wadiz.network.dto.startup.ResponseStudioDTO
import com.lornera.wadiz.network.dto.startup.ResponseTeamMemberDTO
import io.reactivex.rxjava3.core.Single
import talnotec.RequestSuccessPackageModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path here starts with a slash, so Retrofit resolves it from the host root and drops any
 * path part of the base URL.
 */
interface WadizStartupAPIService {

    @GET("/api/startup/corporation/{corpNo}/coreMessage")
    fun getCoreMessage(@Path("corpNo") corpNo: Long): Single<ResponseCoreMessageDTO>

    @GET("/api/startup/corporation/{corpNo}/teamMember")
    fun getTeamMembers(@Path("corpNo") corpNo: Long): Single<ResponseTeamMemberDTO>

    @POST("/api/startup/corporation/{corpNo}/baseInfo")
    fun saveCorpBaseInfo(@Path("corpNo") corpNo: Long, @Body corpInfo: CorpBaseInfoModel): Single<BaseResponse>

    @POST("/api/startup/corporation/{corpNo}/teamMember/add")
    fun addTeamMemberItem(@Path("corpNo") corpNo: Long, @Body memberModel: TeamMemberModel): Single<BaseResponse>

    /**
     * Team members are addressed by an Int memberNo while the corporation uses a Long corpNo, and
     * both are substituted as path segments.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/modify")
    fun editTeamMemberItem(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int, @Body memberModel: TeamMemberModel): Single<BaseResponse>

    /**
     * Removal sends no body, so the POST carries only the two numbers in its path.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/remove")
    fun removeTeamMember(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int): Single<BaseResponse>

    /**
     * The name to check travels inside WadizTeamMemberCheckModel as the request body, and the
     * answer decodes into ResponseCheckWadizUserDTO rather than a plain status.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/existWadizUserByUserName")
    fun checkTeamMemberByWadizName(@Path("corpNo") corpNo: Long, @Body wadizName: WadizTeamMemberCheckModel) : Single<ResponseCheckWadizUserDTO>

    /**
     * Pairs with removeTeamMemberAdmin at the end, which posts to the same path plus /release, and
     * neither call sends a body.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/admin")
    fun setTeamMemberAdmin(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int) : Single<BaseResponse>

    /**
     * flag travels as a query parameter on a POST with no body, so its value is appended to the
     * URL as flag=.
     */
    @POST("/api/startup/corporation/{corpNo}/interested")
    fun setCorpInterest(@Path("corpNo") corpNo: Long, @Query("flag") flag: Int) : Single<ResponseSetInterestDTO>

    @Multipart
    @POST("/api/startup/corporation/{corpNo}/upload/ir")
    fun uploadStartupPdf(@Path("corpNo") corpNo: Long, @Part uploadImage: MultipartBody.Part): Single<ResponseBaseFileUpload>

    @Multipart
    @POST("/api/startup/corporation/{corpNo}/upload/image")
    fun uploadStartupImage(@Path("corpNo") corpNo: Long, @Part uploadImage: MultipartBody.Part): Single<ResponseBaseFileUpload>

    /**
     * photoId is a Long, unlike the Int member and investment numbers.
     */
    @POST("/api/startup/corporation/{corpNo}/upload/image/{photoId}/remove")
    fun deleteStartupImage(@Path("corpNo") corpNo: Long, @Path("photoId") photoId: Long): Single<BaseResponse>

    /**
     * Takes no path or query values, so every caller gets the same codeMap response.
     */
    @GET("/api/startup/common/codeMap")
    fun loadCommonCodeForStartup(): Single<ResponseStartupCommonCodeDTO>

    @GET("/api/startup/corporation/{corpNo}/investment")
    fun getInvestments(@Path("corpNo") corpNo: Long): Single<ResponseInvestmentDTO>

    @POST("/api/startup/corporation/{corpNo}/investment/add")
    fun addInvestmentItem(@Path("corpNo") corpNo: Long, @Body investmentModel: InvestmentHistoryModel): Single<BaseResponse>

    /**
     * Investment records follow the same add, modify and remove pattern as team members, keyed by
     * an Int investmentNo.
     */
    @POST("/api/startup/corporation/{corpNo}/investment/{investmentNo}/modify")
    fun editInvestmentItem(@Path("corpNo") corpNo: Long, @Path("investmentNo") investmentNo: Int, @Body investmentModel: InvestmentHistoryModel): Single<BaseResponse>

    @POST("/api/startup/corporation/{corpNo}/investment/{investmentNo}/remove")
    fun removeInvestmentItem(@Path("corpNo") corpNo: Long, @Path("investmentNo") investmentNo: Int): Single<BaseResponse>

    /**
     * The pitching video is addressed by corpNo alone, and registering, loading and deleting it
     * all share the video path, with deletion posting to video/remove.
     */
    @POST("/api/startup/corporation/{corpNo}/video")
    fun registerPitchingUrl(@Path("corpNo") corpNo: Long, @Body pitchingModel: PitchingModel): Single<ResponsePitchingDTO>

    @GET("/api/startup/corporation/{corpNo}/video")
    fun loadPitchinUrl(@Path("corpNo") corpNo: Long): Single<ResponsePitchingDTO>

    @POST("/api/startup/corporation/{corpNo}/video/remove")
    fun deletePitchingUrl(@Path("corpNo") corpNo: Long): Single<BaseResponse>

    @POST("/api/startup/corporation/{corpNo}/ir/remove")
    fun removeIrData(@Path("corpNo") corpNo: Long): Single<BaseResponse>

    @GET("/api/startup/corporation/{corpNo}/ir")
    fun getIrInfo(@Path("corpNo") corpNo: Long): Single<ResponseIrInfoDTO>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/introduce")
    fun saveServiceIntroduce(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/businessModel")
    fun saveBusinessModel(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/coreMessage")
    fun saveCoreMessage(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/coreSpec")
    fun saveCoreSpec(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>

    @GET("/api/startup/corporation/{corpNo}/businessTech")
    fun getBusinessTechCategory(@Path("corpNo") corpNo: Long): Single<ResponseBusinessTechCategoryDTO>

    @POST("/api/startup/corporation/{corpNo}/businessTech")
    fun saveBusinessTechCategory(@Path("corpNo") corpNo: Long, @Body category: BusinessTechCategoryModel) : Single<BaseResponse>

    /**
     * registerIr posts to the same ir path that getIrInfo reads, while removeIrData uses
     * ir/remove.
     */
    @POST("/api/startup/corporation/{corpNo}/ir")
    fun registerIr(@Path("corpNo") corpNo: Long, @Body irRegisterModel: IrRegisterModel) : Single<BaseResponse>

    @GET("/api/startup/corporation/connect")
    fun getStartUpMainConnectList() : Single<ResponseStartUpConnectListDTO>

    @GET("/api/startup/collection/bannerList")
    fun getStartupExhibitionBanners() : Single<StartupExhibitionBannerDTO>

    @POST("/api/startup/main")
    fun getStartUpMain(@Body param : StartUpMainCardDataSource.RequestParams) : Single<ResponseStartUpMainListDTO>

    /**
     * questionType here and status below are free strings passed as query values, and nothing in
     * this interface limits which values are sent.
     */
    @GET("/api/startup/common/questionExampleList")
    fun getStartupQuestionExampleList(@Query("questionType") questionType: String): Single<ResponseQuestionExampleListDTO>

    @GET("/api/startup/corporation/{corpNo}/irRequest")
    fun getIrManageList(@Path("corpNo") corpNo: Long, @Query("status") status: String): Single<ResponseIrManagementDTO>

    /**
     * This route alone starts with /web rather than /api, so it reaches a different path prefix on
     * the same host.
     */
    @GET("/web/startup/corporation/{corpNo}/irRequest/count")
    fun getIrRequestCount(@Path("corpNo") corpNo: Long): Single<ResponseIrRequestStatusDTO>

    /**
     * The reply posts to the same irRequest path that getIrManageList reads.
     */
    @POST("/api/startup/corporation/{corpNo}/irRequest")
    fun replyIrManageRequest(@Path("corpNo") corpNo: Long, @Body reply: IrManageReplyModel): Single<BaseResponse>

    @GET("/api/startup/corporation/my")
    fun getMakerStartUpStudio(): Single<ResponseStudioDTO>

    /**
     * The whole list of positions goes as one array body, so a single call carries every position
     * at once, and saveTeamMemberSeq below does the same for members.
     */
    @POST("/api/startup/corporation/{corpNo}/investment/modifySeq")
    fun saveInvestSeq(@Path("corpNo") corpNo: Long, @Body seqModelList: List<InvestmentPosition>): Single<BaseResponse>

    @POST("/api/startup/corporation/{corpNo}/teamMember/modifySeq")
    fun saveTeamMemberSeq(@Path("corpNo") corpNo: Long, @Body seqMemberList: List<MemberPosition>): Single<BaseResponse>

    @GET("/api/startup/corporation/{corpNo}/contract")
    fun getSuccessPackageApplicated(@Path("corpNo") corpNo: Long) : Single<ResponseStartupSucessPackageApplicate>

    /**
     * The contract path serves both the read of the applied state (GET) and the application itself
     * (POST), and adminRequest below uses the same GET and POST pairing.
     */
    @POST("/api/startup/corporation/{corpNo}/contract")
    fun requestSuccessPackage(@Path("corpNo") corpNo: Long, @Body body: RequestSuccessPackageModel) : Single<BaseResponse>

    @GET("/api/startup/corporation/{corpNo}/adminRequest")
    fun getStartupAdminStatus(@Path("corpNo") corpNo: Long) : Single<ResponseAdminStatusDTO>

    @POST("/api/startup/corporation/{corpNo}/adminRequest")
    fun requestStartupAdmin(@Path("corpNo") corpNo: Long, @Body body: RequestAdminModel) : Single<BaseResponse>

    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/admin/release")
    fun removeTeamMemberAdmin(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int) : Single<BaseResponse>
}
