/*
 * Declares the app's account, login, campaign, terms, store and social endpoints as a Retrofit
 * service interface. Retrofit builds the implementation at runtime, turning each call into an HTTP
 * request and each response into the declared DTO. Endpoints come in two calling styles. Methods
 * returning an RxJava Single send the request when subscribed. Suspend methods run inside a
 * coroutine and return the parsed body directly. Paths that start with a slash resolve against the
 * host root of the base URL, while the others are appended to the base URL's own path.
 */
package com.lornera.wadiz.data.service

import annotation.Rx
import com.lornera.wadiz.model.BannerType
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.ResponseAccountInterest
import com.lornera.wadiz.network.dto.ResponseBannerInfo
import com.lornera.wadiz.network.dto.ResponseCampaignDTO
import com.lornera.wadiz.network.dto.ResponseCheckBaseInfo
import com.lornera.wadiz.network.dto.ResponseCollectionInfo
import com.lornera.wadiz.network.dto.ResponseComingSoonList
import com.lornera.wadiz.network.dto.ResponseCommonCode
import com.lornera.wadiz.network.dto.ResponseConfirmPasswordResponse
import com.lornera.wadiz.network.dto.ResponseEvent
import com.lornera.wadiz.network.dto.ResponseKakaoHasUser
import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.ResponseMobileAuth
import com.lornera.wadiz.network.dto.ResponseMyPointCoupon
import com.lornera.wadiz.network.dto.ResponseNewPersonalMessage
import com.lornera.wadiz.network.dto.ResponsePushRead
import com.lornera.wadiz.network.dto.ResponsePushReadUrl
import com.lornera.wadiz.network.dto.ResponseReturnTitle
import com.lornera.wadiz.network.dto.ResponseRewardCardList
import com.lornera.wadiz.network.dto.ResponseRewardCollectionList
import com.lornera.wadiz.network.dto.ResponseRewardCoupon
import com.lornera.wadiz.network.dto.ResponseSessionToken
import com.lornera.wadiz.network.dto.ResponseSocialTerms
import com.lornera.wadiz.network.dto.ResponseVersionCheck
import com.lornera.wadiz.network.dto.consent.PreReservationResponse
import com.lornera.wadiz.network.dto.contacts.RequestSyncData
import com.lornera.wadiz.network.dto.contacts.ResponseContacts
import com.lornera.wadiz.network.dto.contacts.ResponseContactsLinkedUserCount
import com.lornera.wadiz.network.dto.contacts.ResponseContactsUserInfo
import com.lornera.wadiz.network.dto.contacts.ResponseDeleteContacts
import com.lornera.wadiz.network.dto.contacts.ResponseLinkMultiFollow
import com.lornera.wadiz.network.dto.contacts.ResponseRecommendation
import com.lornera.wadiz.network.dto.contacts.ResponseSocialRecommendationUserList
import com.lornera.wadiz.network.dto.login.ResponseSocialKey
import com.lornera.wadiz.network.dto.mypage.MakerTabBadgesDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizBannerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMakerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMembershipDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import com.lornera.wadiz.network.dto.mypage.ResponseWishQty
import com.lornera.wadiz.network.dto.mypage.SignaturePointDTO
import com.lornera.wadiz.network.dto.personal.ResponseWish
import com.lornera.wadiz.network.dto.personal.SetPersonalDataBody
import com.lornera.wadiz.network.dto.store.ResponseStoreCurationDto
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProjectAggregation
import com.lornera.wadiz.network.dto.terms.AlarmConsentDto
import com.lornera.wadiz.network.dto.terms.RequestTermsAccepterDto
import com.lornera.wadiz.network.dto.terms.ResponseTermsAccepterDto
import com.lornera.wadiz.network.requestbody.ContactAllowRequestBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Inherits the endpoints of the two parent service interfaces, so one Retrofit proxy created for
 * this interface serves them together with the endpoints below.
 */
interface WadizAppAPIService : WadizStartupAPIService, WadizMakerPageAPIService {
    /**
     * Password login sent as a form body. The Kotlin defaults apply only when a caller leaves an
     * argument out, and the field is then still sent with an empty value, because Retrofit skips
     * only null fields.
     */
    @FormUrlEncoded
    @POST("login/login")
    fun login(@Field("userName") id: String = "",
              @Field("password") pw: String = ""): Single<ResponseLogIn>


    /**
     * Any of token, idToken or refreshToken passed as null is left out of the form body, so a
     * caller with only an idToken sends just idToken and provider. The provider field falls back
     * to "email" when not given.
     */
    @FormUrlEncoded
    @POST("login/social")
    fun loginSocial(@Field("token") token:String?,
                    @Field("provider") provider : String = "email",
                    @Field("idToken") idToken:String?,
                    @Field("refreshToken") refreshToken:String?
    ): Single<ResponseLogIn>


    /**
     * Exchanges a web session id and a login token for the same ResponseLogIn shape that the
     * password and social logins return.
     */
    @FormUrlEncoded
    @POST("login/webToNativeLogin")
    fun webToNativeLogin(@Field("webSessionId")  webSessionId: String,
                         @Field("loginToken")  loginToken: String) : Single<ResponseLogIn>

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty request body.
     */
    @POST("login/logout")
    fun logout(): Single<BaseResponse>

    /**
     * Rx form of the token request. getSessionToken below posts to the same path and returns the
     * parsed body from a coroutine instead.
     */
    @POST("waccount/auth/request/token")
    fun sessionToken(): Single<ResponseSessionToken>

    /**
     * Suspends until the response arrives. A non-2xx status surfaces as an exception rather than
     * as a returned value.
     */
    @POST("waccount/auth/request/token")
    suspend fun getSessionToken(): ResponseSessionToken

    /**
     * The refresh endpoint is declared both as a Single and, below, as a suspend function. Both
     * parse into ResponseLogIn, the type the login calls use.
     */
    @POST("waccount/info/refresh")
    fun userRefresh(): Single<ResponseLogIn>

    @POST("waccount/info/refresh")
    suspend fun userRefreshCoroutine(): ResponseLogIn

    @POST("wpoint/coupon/getMyPointCouponInquirySummary")
    fun myPointCoupon(): Single<ResponseMyPointCoupon>

    @POST("waccount/personalMessage/isNewMessage")
    fun newPersonalMessage(): Single<ResponseNewPersonalMessage>

    /**
     * bannerType is an enum-typed form field. Retrofit turns it into text through a registered
     * string converter or else its toString(), so the sent value depends on how BannerType
     * converts to a string.
     */
    @FormUrlEncoded
    @POST("wmain/commonmain/getEventBannerInfo")
    fun eventBannerInfo(@Field("bannerType") bannerType: BannerType): Single<ResponseEvent>

    //Rx
    @Rx
    @POST("wpoint/coupon/getDownloadableQty")
    fun getRewardCoupon(): Single<ResponseRewardCoupon>

    /**
     * Suspend counterpart of requestGetRxBannerInfo below. Both post the same sectionCode form
     * field to one path.
     */
    @FormUrlEncoded
    @POST("wmain/commonmain/getWebBannerInfo")
    suspend fun requestGetBannerInfo(@Field("sectionCode") sectionCode: String): ResponseBannerInfo

    @FormUrlEncoded
    @Rx
    @POST("wmain/commonmain/getWebBannerInfo")
    fun requestGetRxBannerInfo(@Field("sectionCode") sectionCode:String): Single<ResponseBannerInfo>



    /**
     * token and idToken default to null and are then dropped from the form. refreshToken has no
     * default and must be passed explicitly, even if as null.
     */
    @FormUrlEncoded
    @POST("login/social/link")
    fun linkSocial(@Field("token") token:String? = null,
                   @Field("idToken") idToken:String? = null,
                   @Field("refreshToken") refreshToken:String?,
                   @Field("provider") provider : String): Single<BaseResponse>

    /**
     * Same form fields and defaults as linkSocial, posted to the relink path instead.
     */
    @FormUrlEncoded
    @POST("login/social/relink")
    fun reLinkSocial(@Field("token") token:String? = null,
                   @Field("idToken") idToken:String? = null,
                   @Field("refreshToken") refreshToken:String?,
                   @Field("provider") provider : String): Single<BaseResponse>

    /**
     * providerUserId defaults to an empty string, which is sent as an empty field rather than
     * omitted.
     */
    @FormUrlEncoded
    @POST("login/social/unlink")
    fun unlinkSocialMedia(@Field("providerUserId") providerId:String = "",
                     @Field("provider")  providerType : String): Single<ResponseReturnTitle>


    /**
     * Because of the leading slash this resolves from the host root, unlike the login paths above
     * that extend the base URL path.
     */
    @FormUrlEncoded
    @POST("/api/waccount/auth/confirmpassword")
    suspend fun confirmPassword(@Field("password") password: String): ResponseConfirmPasswordResponse

    /**
     * projectNo fills the campaignId path segment, URL-encoded by Retrofit. For example, 1234
     * requests /api/funding/campaigns/1234/pre-reservation-info.
     */
    @GET("/api/funding/campaigns/{campaignId}/pre-reservation-info")
    suspend fun getReservationInfo(@Path("campaignId") projectNo : Long): PreReservationResponse

    /**
     * A POST whose arguments all travel in the query string, with no form or JSON body.
     * hasConsentItems is written as true or false.
     */
    @POST("/api/wcampaign/comingsoon/applicant")
    suspend fun requestFundingSoonNoti(@Query("campaignId") projectNo : Long,
                                @Query("mobileNumber") mobileNumber: String,
                                @Query("hasConsentItems") hasConsentItems: Boolean): BaseResponse

    /**
     * Counterpart of requestFundingSoonNoti on the applicant-cancel path, keyed by campaignId
     * only.
     */
    @POST("/api/wcampaign/comingsoon/applicant-cancel")
    suspend fun cancelFundingSoonNoti(@Query("campaignId") projectNo : Long): BaseResponse

    @FormUrlEncoded
    @POST("login/updateNickName")
    fun changeNickname(@Field("nickName")  nickname : String): Single<BaseResponse>

    /**
     * Root-anchored path carrying a single adid form field.
     */
    @FormUrlEncoded
    @POST("/api/app/adid")
    fun sendAdid(@Field("adid")  adid : String): Single<BaseResponse>

    @FormUrlEncoded
    @POST("login/addPassword")
    fun registerPassword(@Field("password")  password : String): Single<ResponseReturnTitle>

    /**
     * The Kotlin parameter named changePassword carries the new password in the newPassword field,
     * while currentPassword maps to oldPassword.
     */
    @FormUrlEncoded
    @POST("login/changePassword")
    fun changePassword(@Field("oldPassword") currentPassword: String,
                       @Field("newPassword") changePassword: String): Single<BaseResponse>

    @POST("/api/main/maker/my-campaign")
    fun getMyMakerCampaign() : Single<ResponseCampaignDTO>

    /**
     * 휴대전화번호 인증 SMS 발송
     *
     * @param mobile
     */
    @FormUrlEncoded
    @POST("ftaccountConfirm/requestSendUserAuthSms")
    fun requestSendUserAuthSms(@Field("mobileNumber") mobile : String) : Single<ResponseMobileAuth>

    /**
     * 휴대전화번호 SMS 인증완료
     * @param mobile
     * @param auth
     * @param confirmId
     */

    @FormUrlEncoded
    @POST("ftaccountConfirm/requestUserSmsConfirm")
    fun requestUserSmsConfirm(@Field("mobileNumber") mobile : String,
                              @Field("authCode") auth : String,
                              @Field("confirmId") confirmId : String) : Single<BaseResponse>
    @POST("waccount/auth/checkauthinfo")
    fun checkAuthInfo() : Single<ResponseCheckBaseInfo>

    /**
     * 이메일 인증 메일 발송
     * @param email
     */
    @FormUrlEncoded
    @POST("waccount/auth/sendauthmail")
    fun emailAuthSend( @Field("standbyUserName") email : String) : Single<BaseResponse>

    /**
     * Suspend form of emailAuthSend, using the same path and standbyUserName field.
     */
    @FormUrlEncoded
    @POST("waccount/auth/sendauthmail")
    suspend fun emailAuthSendCoroutine( @Field("standbyUserName") email : String) : BaseResponse

    /**
     * @param token
     */
    @FormUrlEncoded
    @POST("waccount/auth/confirmauthmail")
    fun emailAuthConfirm( @Field("tokenValue") token : String) : Single<BaseResponse>

    /**
     * Suspend form of emailAuthConfirm, using the same path and tokenValue field.
     */
    @FormUrlEncoded
    @POST("waccount/auth/confirmauthmail")
    suspend fun emailAuthConfirmCoroutine( @Field("tokenValue") token : String) : BaseResponse


    /**
     * Shares its version and fcmToken fields with versionCheck below but posts to a root-anchored
     * path. A null fcmToken is left out, so updateApp("1.0") sends only version=1.0.
     */
    @FormUrlEncoded
    @POST("/api/app/updateApp")
    fun updateApp(@Field("version") version: String,
                  @Field("fcmToken") token: String? = null
    ): Single<ResponseVersionCheck>

    /**
     * 버전체크
     * @param version
     */

    @FormUrlEncoded
    @POST("app/getVersionCheck")
    fun versionCheck(@Field("version") version: String,
                     @Field("fcmToken") token: String? = null
    ): Single<ResponseVersionCheck>

    /**
     * 메이커센터
    * */

    @GET("/api/mywadiz/account/maker")
    fun getMyWadizMaker() : Single<ResponseMyWadizMakerDTO>

    /**
     * Coroutine form of getMyWadizMaker, on the same GET path.
     */
    @GET("/api/mywadiz/account/maker")
    suspend fun getMyWadizMakerCoroutine() : ResponseMyWadizMakerDTO

    /**
     * With the defaults, the request is
     * /api/mywadiz/account/supporter?useCorporationInquiry=Y&version=new. The suspend
     * getMyWadizSupporter below uses the same path and defaults.
     */
    @GET("/api/mywadiz/account/supporter")
    fun getMyWadizSupporterRx(@Query(value = "useCorporationInquiry") useCorporationInquiry: String = "Y",
                            @Query(value = "version") version: String = "new"
    ) : Single<ResponseMyWadizSupporterDTO>

    @GET("/api/mywadiz/account/supporter")
    suspend fun getMyWadizSupporter(@Query(value = "useCorporationInquiry") useCorporationInquiry: String = "Y",
                                          @Query(value = "version") version: String = "new"
    ) : ResponseMyWadizSupporterDTO

    @GET("/api/v2/membership")
    suspend fun getMembership() : ResponseMyWadizMembershipDTO

    @GET("/api/mywadiz/banner")
    suspend fun getMyWadizBanner() : ResponseMyWadizBannerDTO

    @GET("/api/v1/mywadiz/maker/tab-badges")
    suspend fun getMakerTabBadges() : MakerTabBadgesDTO

    /**
     * Suspends on the same path as getMembership and returns the same DTO.
     */
    @GET("/api/v2/membership")
    suspend fun getMembershipCoroutine() : ResponseMyWadizMembershipDTO

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/v2/terms/accepter")
    fun setTermsAccepter(@Body body: RequestTermsAccepterDto? ): Single<ResponseTermsAccepterDto>

    @GET("/api/v2/terms/accepter")
    fun getTermsAccepter() : Single<ResponseTermsAccepterDto>

    @GET("/api/v2/terms/marketing/consent/services")
    fun getAlarmConsent() : Single<AlarmConsentDto>

    /**
     * serviceCode is URL-encoded into the path and agree is appended as a query, e.g. ?agree=true.
     * The response has the same AlarmConsentDto shape as getAlarmConsent.
     */
    @PUT("/api/v2/terms/marketing/consent/services/{serviceCode}")
    fun setAlarmConsent(@Path("serviceCode") serviceCode: String, @Query("agree") agree : Boolean) : Single<AlarmConsentDto>

    @GET("/api/store/curations")
    fun storeCurations() : Single<ResponseStoreCurationDto>

    /**
     * Declared with a nullable result. The following aggregation call passes projectNo as a query
     * value.
     */
    @GET("/api/store/projects/my")
    suspend fun getStoreMakerProject() : ResponseStoreMakerProject?

    @GET("/api/store/studio/orders/aggregation")
    suspend fun getStoreMakerProjectOrderInfo(@Query(value = "projectNo") projectNo : Long) : ResponseStoreMakerProjectAggregation?

    @FormUrlEncoded
    @POST("/api/main/track/section")
    fun trackSection(@Field(value = "referrerCode") referrerCode: String,
                     @Field(value = "url") url: String) : Single<BaseResponse>


    /**
     * Root-anchored, while requestGetRewardComingSoonList below is relative to the base URL. Both
     * parse into ResponseComingSoonList.
     */
    @POST("/api/wcampaign/comingsoon/getRewardList")
    fun requestGetAdvertiseRewardComingSoonList() : Single<ResponseComingSoonList>

    @FormUrlEncoded
    @POST("wcode/commonCode/getPreviousCommonCodeList")
    fun requestGetPreviousCommonCodeList(@Field(value = "groupId") groupId: String) : Single<ResponseCommonCode>

    /**
     * collectionName defaults to empty and is then sent as collectionName= rather than omitted.
     */
    @FormUrlEncoded
    @POST("wcampaign/comingsoon/getRewardComingSoonList")
    fun requestGetRewardComingSoonList(@Field(value = "collectionName") collectionName : String = "") : Single<ResponseComingSoonList>

    /**
     * Same empty-string default behaviour as the coming-soon list above, but returns collection
     * metadata.
     */
    @FormUrlEncoded
    @POST("wcampaign/rewardsearch/getCollectionInfo")
    fun requestGetRewardCollectionInfo(@Field(value = "collectionName") collection : String = "") : Single<ResponseCollectionInfo>

    /**
     * Every paging and filter value is a String, so the caller formats numbers. For example,
     * startNum "0" and limit "20" become startNum=0&limit=20 in the form body.
     */
    @FormUrlEncoded
    @POST("wcampaign/rewardsearch/getCollectionList")
    fun requestGetRewardCollectionList(
        @Field(value = "startNum") startNum: String,
        @Field(value = "limit") limit: String,
        @Field(value = "order") order: String,
        @Field(value = "custValueCode") custValueCode: String,
        @Field(value = "keyword") keyword: String,
        @Field(value = "endYn") endYn: String,
        @Field(value = "collectionName") collection: String
    ) : Single<ResponseRewardCollectionList>

    /**
     * Takes the same seven form fields as requestGetRewardCollectionList, but suspends and returns
     * ResponseRewardCardList.
     */
    @FormUrlEncoded
    @POST("wcampaign/rewardsearch/getRewardCardList")
    suspend fun requestGetRewardCardList(
        @Field(value = "startNum") startNum: String,
        @Field(value = "limit") limit: String,
        @Field(value = "order") order: String,
        @Field(value = "custValueCode") custValueCode: String,
        @Field(value = "keyword") keyword: String,
        @Field(value = "endYn") endYn: String,
        @Field(value = "collectionName") collection: String
    ) : ResponseRewardCardList

    /**
     * All three query values are non-null, so each one is sent on every call.
     */
    @GET("/api/join/social/key")
    suspend fun getSocialKey(
        @Query("accessToken") accessToken: String,
        @Query("refreshToken") refreshToken: String,
        @Query("providerType") providerType: String
    ) : ResponseSocialKey

    /**
     * Relative path. With path left null, the request carries no query string.
     */
    @GET("join/social/terms")
    suspend fun getSocialTerms(
        @Query("path") path : String? = null
    ) : ResponseSocialTerms

    /**
     * Every field defaults to an empty string, so fields a caller omits are still posted empty
     * rather than dropped.
     */
    @FormUrlEncoded
    @POST("waccount/join/isLicenseVerify")
    fun isLicenseVerify(
        @Field("verifyType") verifyType: String = "",
        @Field("name") name : String = "",
        @Field("regNo") regNo : String = "",
        @Field("driveNo") driveNo : String = "",
        @Field("foreignerRegNo") foreignerRegNo : String = "",
        @Field("issueDate") issueDate : String = "",
        @Field("orgCd") orgCd : String = "",
        @Field("secureStateBagKey") secureStateBagKey : String = "",
    ) : Single<ResponseReturnTitle>

    /**
     * Has the same eight fields and empty defaults as isLicenseVerify, plus identifyFileEnc and
     * identifyFileName, and posts to the direct verification path.
     */
    @FormUrlEncoded
    @POST("waccount/join/directLicenseVerify")
    fun directVerifyLicense(
        @Field("verifyType") verifyType: String = "",
        @Field("name") name : String = "",
        @Field("regNo") regNo : String = "",
        @Field("driveNo") driveNo : String = "",
        @Field("foreignerRegNo") foreignerRegNo : String = "",
        @Field("issueDate") issueDate : String = "",
        @Field("orgCd") orgCd : String = "",
        @Field("secureStateBagKey") secureStateBagKey : String = "",
        @Field("identifyFileEnc") identifyFileEnc: String = "",
        @Field("identifyFileName") identifyFileName: String = "",
    ) : Single<ResponseReturnTitle>

    @GET("/api/mywadiz/account/interest")
    fun getInterest() : Single<ResponseAccountInterest>

    /**
     * PUT of a JSON body to the allow-info path that getSocialRecommendation below reads with GET.
     */
    @PUT("/api/v2/social/recommendation/user/allow-info")
    suspend fun updateSocialRecommendation(@Body requestBody: ContactAllowRequestBody) : BaseResponse

    @GET("/api/v2/social/recommendation/user/allow-info")
    suspend fun getSocialRecommendation() : ResponseRecommendation

    /**
     * Uses the same ContactAllowRequestBody type as updateSocialRecommendation, sent to the
     * contacts sync-allow path.
     */
    @PUT("/api/v2/social/contacts/sync-allow")
    suspend fun putContactSyncAllow(@Body requestBody: ContactAllowRequestBody) : BaseResponse

    /**
     * Serializes the whole list as one JSON array body.
     */
    @PUT("/api/v2/social/contacts")
    suspend fun putContacts(@Body list : List<RequestSyncData>) : ResponseContacts

    /**
     * DELETE with no parameters on the same path that putContacts writes to.
     */
    @DELETE("/api/v2/social/contacts")
    suspend fun deleteContacts() : ResponseDeleteContacts

    @GET("/api/v2/social/contacts/information")
    suspend fun getContactInformation() : ResponseContactsUserInfo

    @GET("/api/v2/social/recommendation/user/contacts/count")
    suspend fun getRecommendationUserContactsCount() : ResponseContactsLinkedUserCount

    /**
     * A null cursorId is omitted, so getContactsRecommendation(null) requests
     * .../user-info?size=100. size defaults to 100.
     */
    @GET("/api/v2/social/recommendation/user/contacts/user-info")
    suspend fun getContactsRecommendation(@Query("cursorId") cursorId: String?, @Query("size") size: Int = 100
    ) : ResponseSocialRecommendationUserList

    /**
     * The id list is serialized as the JSON request body.
     */
    @POST("/api/v2/social/follower/follow/multi")
    suspend fun postMultiFollow(@Body ids: List<Long>?) : ResponseLinkMultiFollow

    @GET("/api/v2/supporter-signatures/my-points/total")
    suspend fun getSignaturePoint() : SignaturePointDTO

    /**
     * DELETE carrying projectType and projectNo as query values with no body. requestWish below
     * uses POST on the same path with a JSON body.
     */
    @DELETE("/api/funding/wishes")
    suspend fun deleteWish(@Query("projectType") projectType: String, @Query("projectNo") projectNo: Long) : BaseResponse

    @POST("/api/funding/wishes")
    suspend fun requestWish(@Body body : SetPersonalDataBody) : ResponseWish

    @GET("/api/funding/wishes/my/qty")
    suspend fun getWishQty() : ResponseWishQty?

    @GET("/api/v2/social/recommendation/user/kakao/has-user")
    suspend fun getKakaoHasUser() : ResponseKakaoHasUser

    @PUT
    suspend fun setPushReadUrlCoroutine(@Url url : String?) : ResponsePushReadUrl

    /**
     * Relative path. A null trackingCode is omitted, which leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("notification/push/read")
    suspend fun setPushReadCoroutine(@Field("trackingCode") trackingCode: String?) : ResponsePushRead
}
