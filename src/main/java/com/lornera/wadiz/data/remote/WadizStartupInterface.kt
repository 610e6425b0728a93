/*
 * Declares the Retrofit endpoints for a startup corporation's profile, and each one returns an
 * RxJava Single. Most calls are scoped by the corpNo path value and follow one pattern: a GET
 * reads a section, and a POST to the same path, or to an add, modify, modifySeq or remove subpath,
 * writes it back, usually answering with BaseResponse. Team members and investment items share
 * this add, reorder, edit and remove shape, with the item number passed as an Int beside the Long
 * corpNo. Uploads use multipart parts, and four save calls take a raw RequestBody with a fixed
 * JSON content type.
 */
package com.lornera.wadiz.data.remote

import api.ApiInterface
import app.teammember.MemberPosition
import app.teammember.WadizTeamMemberCheckModel
import app.ir.IrRegisterModel
import investment.InvestmentPosition
import talnotec.RequestSuccessPackageModel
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

@ApiInterface
interface WadizStartupInterface {

    /**
     * Read and write share this path, and the POST sends the whole BusinessTechCategoryModel as
     * the request body.
     */
    @GET("/api/startup/corporation/{corpNo}/businessTech")
    fun getBusinessTechCategory(@Path("corpNo") corpNo: Long): Single<ResponseBusinessTechCategoryDTO>
    @POST("/api/startup/corporation/{corpNo}/businessTech")
    fun saveBusinessTechCategory(@Path("corpNo") corpNo: Long, @Body category:BusinessTechCategoryModel): Single<BaseResponse>
    /**
     * One of the few calls with no corpNo argument, so it needs no corporation chosen beforehand.
     */
    @GET("/api/startup/corporation/my")
    fun getMakerStartUpStudio(): Single<ResponseStudioDTO>
    /**
     * Uses POST so that the RequestParams object can travel as the body of what is a read.
     */
    @POST("/api/startup/main")
    fun getStartUpMain(@Body param: StartUpMainCardDataSource.RequestParams): Single<ResponseStartUpMainListDTO>
    @GET("/api/startup/corporation/connect")
    fun getStartUpMainConnectList(): Single<ResponseStartUpConnectListDTO>
    /**
     * Multipart sends the file as one MultipartBody.Part, and the caller builds that part,
     * including its form name and content type.
     */
    @Multipart
    @POST("/api/startup/corporation/{corpNo}/upload/image")
    fun uploadStartupImage(@Path("corpNo") corpNo:Long, @Part uploadImage:MultipartBody.Part): Single<ResponseBaseFileUpload>
    /**
     * Removal is a POST to a remove subpath, not an HTTP DELETE, and both ids go in the path with
     * no body.
     */
    @POST("/api/startup/corporation/{corpNo}/upload/image/{photoId}/remove")
    fun deleteStartupImage(@Path("corpNo") corpNo:Long, @Path("photoId") photoId:Long): Single<BaseResponse>
    /**
     * Same multipart shape as the image upload but posted to the ir path, and the part parameter
     * keeps the name uploadImage.
     */
    @Multipart
    @POST("/api/startup/corporation/{corpNo}/upload/ir")
    fun uploadStartupPdf(@Path("corpNo") corpNo:Long, @Part uploadImage:MultipartBody.Part): Single<ResponseBaseFileUpload>
    @GET("/api/startup/collection/bannerList")
    fun getStartupExhibitionBanners():Single<StartupExhibitionBannerDTO>
    @GET("/api/startup/corporation/{corpNo}/adminRequest")
    fun getStartupAdminStatus(@Path("corpNo") corpNo: Long): Single<ResponseAdminStatusDTO>
    @POST("/api/startup/corporation/{corpNo}/adminRequest") // /api/startup/corporation/{corpNo}/adminRequest
    fun requestStartupAdmin(@Path("corpNo") corpNo: Long, @Body body:RequestAdminModel): Single<BaseResponse>
    @GET("/api/startup/corporation/{corpNo}/contract")
    fun getSuccessPackageApplicated(@Path("corpNo") corpNo: Long): Single<ResponseStartupSucessPackageApplicate>
    @POST("/api/startup/corporation/{corpNo}/contract")
    fun requestSuccessPackage(@Path("corpNo") corpNo: Long, @Body body: RequestSuccessPackageModel): Single<BaseResponse>
    @GET("/api/startup/corporation/{corpNo}/coreMessage")
    fun getCoreMessage(@Path("corpNo") corpNo: Long): Single<ResponseCoreMessageDTO>
    /**
     * The body is a prebuilt RequestBody that no converter serializes, so the caller must supply
     * JSON text that matches the fixed UTF-8 JSON Content-Type declared here.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/coreMessage")
    fun saveCoreMessage(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>
    /**
     * Same raw JSON body pattern as saveCoreMessage, sent to the coreSpec path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/coreSpec")
    fun saveCoreSpec(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/businessModel")
    fun saveBusinessModel(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>
    /**
     * Last of the four raw JSON saves, while the other writes in this interface send typed models.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/startup/corporation/{corpNo}/introduce")
    fun saveServiceIntroduce(@Path("corpNo") corpNo: Long, @Body body: RequestBody): Single<BaseResponse>
    /**
     * Sends a typed CorpBaseInfoModel that the Retrofit converter serializes, unlike the raw
     * bodies above.
     */
    @POST("/api/startup/corporation/{corpNo}/baseInfo")
    fun saveCorpBaseInfo(@Path("corpNo") corpNo: Long, @Body corpInfo: CorpBaseInfoModel): Single<BaseResponse>
    @GET("/api/startup/corporation/{corpNo}/ir")
    fun getIrInfo(@Path("corpNo") corpNo: Long): Single<ResponseIrInfoDTO>
    @POST("/api/startup/corporation/{corpNo}/ir")
    fun registerIr(@Path("corpNo") corpNo: Long, @Body irRegisterModel: IrRegisterModel): Single<BaseResponse>
    /**
     * Removes the IR data by POST to a remove subpath, sending only corpNo and no body.
     */
    @POST("/api/startup/corporation/{corpNo}/ir/remove")
    fun removeIrData(@Path("corpNo") corpNo: Long): Single<BaseResponse>
    /**
     * The path starts with /web rather than /api like the rest, so with its leading slash it
     * resolves to that prefix on the same host.
     */
    @GET("/web/startup/corporation/{corpNo}/irRequest/count")
    fun getIrRequestCount(@Path("corpNo") corpNo: Long): Single<ResponseIrRequestStatusDTO>
    @GET("/api/startup/common/questionExampleList")
    fun getStartupQuestionExampleList(@Query("questionType") questionType: String): Single<ResponseQuestionExampleListDTO>
    /**
     * status filters the list through a query parameter, and this signature does not fix which
     * values it takes.
     */
    @GET("/api/startup/corporation/{corpNo}/irRequest")
    fun getIrManageList(@Path("corpNo") corpNo: Long, @Query("status") status: String): Single<ResponseIrManagementDTO>
    /**
     * Replies go to the same irRequest path that the GET above lists.
     */
    @POST("/api/startup/corporation/{corpNo}/irRequest")
    fun replyIrManageRequest(@Path("corpNo") corpNo: Long, @Body reply: IrManageReplyModel):  Single<BaseResponse>
    @GET("/api/startup/corporation/{corpNo}/teamMember")
    fun getTeamMembers(@Path("corpNo") corpNo: Long): Single<ResponseTeamMemberDTO>
    /**
     * Checks a user name through a POST body rather than a query, and answers with
     * ResponseCheckWadizUserDTO instead of BaseResponse.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/existWadizUserByUserName")
    fun checkTeamMemberByWadizName(@Path("corpNo") corpNo: Long, @Body wadizName: WadizTeamMemberCheckModel): Single<ResponseCheckWadizUserDTO>
    @POST("/api/startup/corporation/{corpNo}/teamMember/add")
    fun addTeamMemberItem(@Path("corpNo") corpNo: Long, @Body memberModel: TeamMemberModel) : Single<BaseResponse>
    /**
     * Sends the full list of MemberPosition entries in one request rather than one call per
     * member.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/modifySeq")
    fun saveTeamMemberSeq(@Path("corpNo") corpNo: Long, @Body seqMemberList : List<MemberPosition>) : Single<BaseResponse>
    /**
     * memberNo is an Int while corpNo is a Long, and the investment calls below mix the types the
     * same way.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/modify")
    fun editTeamMemberItem(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int, @Body memberModel: TeamMemberModel) : Single<BaseResponse>
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/remove")
    fun removeTeamMember(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int) : Single<BaseResponse>
    /**
     * Setting and releasing admin are separate POSTs with no body, so only the two path values
     * identify the member.
     */
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/admin")
    fun setTeamMemberAdmin(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int) : Single<BaseResponse>
    @POST("/api/startup/corporation/{corpNo}/teamMember/{memberNo}/admin/release")
    fun removeTeamMemberAdmin(@Path("corpNo") corpNo: Long, @Path("memberNo") memberNo: Int) : Single<BaseResponse>
    /**
     * The investment calls mirror the team member set: list, add, reorder, edit and remove.
     */
    @GET("/api/startup/corporation/{corpNo}/investment")
    fun getInvestments(@Path("corpNo") corpNo: Long) : Single<ResponseInvestmentDTO>
    @POST("/api/startup/corporation/{corpNo}/investment/add")
    fun addInvestmentItem(@Path("corpNo") corpNo: Long, @Body investmentModel: InvestmentHistoryModel) : Single<BaseResponse>
    @POST("/api/startup/corporation/{corpNo}/investment/modifySeq")
    fun saveInvestSeq(@Path("corpNo") corpNo: Long, @Body seqModelList : List<InvestmentPosition>) : Single<BaseResponse>
    @POST("/api/startup/corporation/{corpNo}/investment/{investmentNo}/modify")
    fun editInvestmentItem(@Path("corpNo") corpNo: Long, @Path("investmentNo") investmentNo: Int, @Body investmentModel: InvestmentHistoryModel) : Single<BaseResponse>
    @POST("/api/startup/corporation/{corpNo}/investment/{investmentNo}/remove")
    fun removeInvestmentItem(@Path("corpNo") corpNo: Long, @Path("investmentNo") investmentNo: Int) : Single<BaseResponse>
    /**
     * Takes no arguments and no corpNo.
     */
    @GET("/api/startup/common/codeMap")
    fun loadCommonCodeForStartup() : Single<ResponseStartupCommonCodeDTO>
    /**
     * GET, POST and remove on the video path form a read, register and delete trio.
     */
    @GET("/api/startup/corporation/{corpNo}/video")
    fun loadPitchinUrl(@Path("corpNo") corpNo: Long): Single<ResponsePitchingDTO>
    /**
     * Unlike most writes here, registering returns ResponsePitchingDTO rather than BaseResponse.
     */
    @POST("/api/startup/corporation/{corpNo}/video")
    fun registerPitchingUrl(@Path("corpNo") corpNo: Long, @Body pitchingModel: PitchingModel): Single<ResponsePitchingDTO>
    @POST("/api/startup/corporation/{corpNo}/video/remove")
    fun deletePitchingUrl(@Path("corpNo") corpNo: Long): Single<BaseResponse>
    /**
     * flag travels as a query parameter on a POST with no body, and this signature does not define
     * its allowed values.
     */
    @POST("/api/startup/corporation/{corpNo}/interested")
    fun setCorpInterest(@Path("corpNo") corpNo: Long, @Query("flag") flag : Int) : Single<ResponseSetInterestDTO>
}
