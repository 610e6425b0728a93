/*
 * Declares Retrofit calls for login and social linking, session tokens, version checks, campaign
 * lists, my-page data, store studio figures, marketing consent and feed follows, and inherits the
 * startup and maker-page declarations so that one interface carries them all. Calls come in two
 * styles, RxJava Singles and suspend functions, and several paths are declared in both. Paths that
 * start with "/" replace the base URL's path, while the others resolve relative to it.
 * Form-encoded POSTs put their @Field values in the request body, and Retrofit skips any field
 * whose value is null.
 */
package com.lornera.wadiz.data.remote

import okhttp3.ResponseBody
import com.lornera.wadiz.model.home.feed.RequestFeedFollow
import com.lornera.wadiz.network.dto.ResponseEquityProjectCard
import retrofit2.http.Body
import com.lornera.wadiz.network.dto.ResponseBannerInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.lornera.wadiz.model.BannerType
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.ResponseCheckBaseInfo
import com.lornera.wadiz.network.dto.ResponseCollectionInfo
import com.lornera.wadiz.network.dto.ResponseComingSoonList
import com.lornera.wadiz.network.dto.ResponseCommonCode
import com.lornera.wadiz.network.dto.ResponseConfirmPasswordResponse
import com.lornera.wadiz.network.dto.ResponseEvent
import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.ResponseMobileAuth
import com.lornera.wadiz.network.dto.ResponseReturnTitle
import com.lornera.wadiz.network.dto.ResponseRewardCollectionList
import com.lornera.wadiz.network.dto.ResponseSessionToken
import com.lornera.wadiz.network.dto.ResponseSocialTerms
import com.lornera.wadiz.network.dto.ResponseVersionCheck
import com.lornera.wadiz.network.dto.login.ResponseSocialKey
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizBannerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMakerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizMembershipDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProjectAggregation
import com.lornera.wadiz.network.dto.terms.AlarmConsentDto
import com.lornera.wadiz.network.dto.terms.ResponseTermsAccepterDto
import io.reactivex.rxjava3.core.Single

@Deprecated("")
interface WadizAppAPIInterface : WadizStartupInterface, WadizMakerPageInterface {
    /**
     * The Rx form of the token request; getSessionToken posts to the same path as a suspend call.
     */
    @POST("waccount/auth/request/token")
    fun sessionToken(): Single<ResponseSessionToken>

    @POST("waccount/auth/request/token")
    suspend fun getSessionToken(): ResponseSessionToken

    /**
     * token and idToken default to null, but refreshToken has no default even though it is
     * nullable, so callers must pass it.
     */
    @FormUrlEncoded
    @POST("login/social/link")
    fun linkSocial(
        @Field("token") token: String? = null, @Field("idToken") idToken: String? = null, @Field("refreshToken") refreshToken: String?, @Field("provider") provider: String
    ): Single<BaseResponse>

    /**
     * Sends the mobile number, the entered code and confirmId; requestSendUserAuthSms further down
     * posts only the mobile number.
     */
    @FormUrlEncoded
    @POST("ftaccountConfirm/requestUserSmsConfirm")
    fun requestUserSmsConfirm(
        @Field("mobileNumber") mobile: String, @Field("authCode") auth: String, @Field("confirmId") confirmId: String
    ): Single<BaseResponse>

    /**
     * Both credentials default to an empty string, so a bare login() still sends both fields,
     * empty.
     */
    @FormUrlEncoded
    @POST("login/login")
    fun login(
        @Field("userName") id: String = "", @Field("password") pw: String = ""
    ): Single<ResponseLogIn>

    /**
     * Returns the same ResponseLogIn type as login, given a web session id and a login token
     * instead of credentials.
     */
    @FormUrlEncoded
    @POST("login/webToNativeLogin")
    fun webToNativeLogin(
        @Field("webSessionId") webSessionId: String, @Field("loginToken") loginToken: String
    ): Single<ResponseLogIn>

    /**
     * With the default null, path is left out of the query entirely.
     */
    @GET("join/social/terms")
    suspend fun getSocialTerms(
        @Query("path") path: String? = null,
    ): ResponseSocialTerms

    /**
     * Only provider has a default ("email"); the three token arguments are nullable but must be
     * passed.
     */
    @FormUrlEncoded
    @POST("login/social") // 소셜로그인
    fun loginSocial(
        @Field("token") token: String?, @Field("provider") provider: String = "email", @Field("idToken") idToken: String?, @Field("refreshToken") refreshToken: String?
    ): Single<ResponseLogIn>

    @POST("login/logout") // 로그아웃
    fun logout(): Single<BaseResponse>

    /**
     * Same path as userRefreshCoroutine, which is the suspend form of this call.
     */
    @POST("waccount/info/refresh")
    fun userRefresh(): Single<ResponseLogIn>

    @POST("waccount/info/refresh")
    suspend fun userRefreshCoroutine(): ResponseLogIn

    /**
     * Sends the same fields and returns the same type as versionCheck, but its leading slash
     * resolves it from the host root instead of from the base path.
     */
    @FormUrlEncoded
    @POST("/api/app/updateApp")
    fun updateApp(
        @Field("version") version: String, @Field("fcmToken") token: String? = null
    ): Single<ResponseVersionCheck>

    @FormUrlEncoded
    @POST("app/getVersionCheck")
    fun versionCheck(
        @Field("version") version: String, @Field("fcmToken") token: String? = null
    ): Single<ResponseVersionCheck>

    /**
     * The adid goes in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("/api/app/adid")
    fun sendAdid(@Field("adid") adid: String): Single<BaseResponse>

    @FormUrlEncoded
    @POST("ftaccountConfirm/requestSendUserAuthSms")
    fun requestSendUserAuthSms(
        @Field("mobileNumber") mobile: String
    ): Single<ResponseMobileAuth>

    @FormUrlEncoded
    @POST("wcode/commonCode/getPreviousCommonCodeList")
    fun requestGetPreviousCommonCodeList(
        @Field("groupId") groupId: String
    ): Single<ResponseCommonCode>

    /**
     * With the default empty string, collectionName is still sent, just empty.
     */
    @FormUrlEncoded
    @POST("wcampaign/rewardsearch/getCollectionInfo")
    fun requestGetRewardCollectionInfo(
        @Field("collectionName") collection: String = ""
    ): Single<ResponseCollectionInfo>

    /**
     * Every paging and filter value is a String with no default, so callers format numbers and
     * flags themselves and must pass all seven.
     */
    @FormUrlEncoded
    @POST("wcampaign/rewardsearch/getCollectionList")
    fun requestGetRewardCollectionList(
        @Field("startNum") startNum: String,
        @Field("limit") limit: String,
        @Field("order") order: String,
        @Field("custValueCode") custValueCode: String,
        @Field("keyword") keyword: String,
        @Field("endYn") endYn: String,
        @Field("collectionName") collection: String
    ): Single<ResponseRewardCollectionList>

    @FormUrlEncoded
    @POST("wcampaign/comingsoon/getRewardComingSoonList")
    fun requestGetRewardComingSoonList(
        @Field("collectionName") collectionName: String = ""
    ): Single<ResponseComingSoonList>

    /**
     * bannerType is turned into the form value by Retrofit's string conversion, which is
     * toString() unless a converter says otherwise.
     */
    @FormUrlEncoded
    @POST("wmain/commonmain/getEventBannerInfo") // 이벤트
    fun eventBannerInfo(@Field("bannerType") bannerType: BannerType): Single<ResponseEvent>

    /**
     * getMembershipCoroutine declares the same path and return type, also as a suspend function.
     */
    @GET("/api/v2/membership")
    suspend fun getMembership(): ResponseMyWadizMembershipDTO

    @GET("/api/mywadiz/banner")
    suspend fun getMyWadizBanner(): ResponseMyWadizBannerDTO

    /**
     * The suspend twin of getMyWadizSupporterRx; both send useCorporationInquiry=Y and version=new
     * unless the caller overrides them.
     */
    @GET("/api/mywadiz/account/supporter")
    suspend fun getMyWadizSupporter(
        @Query("useCorporationInquiry") useCorporationInquiry: String = "Y",
        @Query("version") version: String = "new"
    ): ResponseMyWadizSupporterDTO

    @GET("/api/v2/membership")
    suspend fun getMembershipCoroutine(): ResponseMyWadizMembershipDTO

    /**
     * The maker counterpart of the supporter account call, available only in suspend form.
     */
    @GET("/api/mywadiz/account/maker")
    suspend fun getMyWadizMakerCoroutine(): ResponseMyWadizMakerDTO

    @GET("/api/mywadiz/account/supporter")
    fun getMyWadizSupporterRx(
        @Query("useCorporationInquiry") useCorporationInquiry: String = "Y",
        @Query("version") version: String = "new"
    ): Single<ResponseMyWadizSupporterDTO>

    /**
     * Posts a referrer code together with the URL the section belongs to.
     */
    @FormUrlEncoded
    @POST("/api/main/track/section")
    fun trackSection(
        @Field("referrerCode") referrerCode: String,
        @Field("url") url: String
    ): Single<BaseResponse>

    @GET("/api/store/projects/my")
    suspend fun getStoreMakerProject(): ResponseStoreMakerProject

    /**
     * projectNo travels as a query parameter, formatted as a decimal number.
     */
    @GET("/api/store/studio/orders/aggregation")
    suspend fun getStoreMakerProjectOrderInfo(
        @Query("projectNo") projectNo: Long
    ): ResponseStoreMakerProjectAggregation

    @GET("/api/v2/terms/marketing/consent/services")
    fun getAlarmConsent(): Single<AlarmConsentDto>

    /**
     * serviceCode is substituted into the path and URL-encoded; agree is sent as true or false;
     * the reply type matches getAlarmConsent's.
     */
    @PUT("/api/v2/terms/marketing/consent/services/{serviceCode}")
    fun setAlarmConsent(
        @Path("serviceCode") serviceCode: String,
        @Query("agree") agree: Boolean
    ): Single<AlarmConsentDto>

    @GET("/api/v2/terms/accepter")
    fun getTermsAccepter(): Single<ResponseTermsAccepterDto>

    /**
     * The password goes in the form body rather than the URL, and the call suspends until the
     * server answers.
     */
    @FormUrlEncoded
    @POST("/api/waccount/auth/confirmpassword")
    suspend fun confirmPassword(
        @Field("password") password: String
    ): ResponseConfirmPasswordResponse

    /**
     * Takes the same fields as linkSocial but posts them to the relink path.
     */
    @FormUrlEncoded
    @POST("login/social/relink")
    fun reLinkSocial(
        @Field("token") token: String? = null, @Field("idToken") idToken: String? = null, @Field("refreshToken") refreshToken: String?, @Field("provider") provider: String
    ): Single<BaseResponse>

    @FormUrlEncoded
    @POST("login/updateNickName") // 닉네임 변경
    fun changeNickname(@Field("nickName") nickname: String): Single<BaseResponse>

    /**
     * The field names differ from the parameter names: currentPassword is sent as oldPassword and
     * changePassword as newPassword.
     */
    @FormUrlEncoded
    @POST("login/changePassword")
    fun changePassword(
        @Field("oldPassword") currentPassword: String, @Field("newPassword") changePassword: String
    ): Single<BaseResponse>

    @POST("waccount/auth/checkauthinfo")
    fun checkAuthInfo(): Single<ResponseCheckBaseInfo>

    /**
     * providerId defaults to an empty string, so providerUserId is sent empty rather than omitted;
     * the provider type must always be given.
     */
    @FormUrlEncoded
    @POST("login/social/unlink") // SNS 연동 해제
    fun unlinkSocialMedia(
        @Field("providerUserId") providerId: String = "", @Field("provider") providerType: String
    ): Single<ResponseReturnTitle>

    /**
     * All three values, tokens included, are sent in the URL's query string.
     */
    @GET("/api/join/social/key")
    suspend fun getSocialKey(
        @Query("accessToken") accessToken: String,
        @Query("refreshToken") refreshToken: String,
        @Query("providerType") providerType: String
    ): ResponseSocialKey

    /**
     * The web banners of one section (e.g. "IM1", the invest home's marketing banners).
     */
    @FormUrlEncoded
    @POST("wmain/commonmain/getWebBannerInfo")
    fun requestGetRxBannerInfo(@Field("sectionCode") sectionCode: String): Single<ResponseBannerInfo>

    /**
     * The equity (investment) coming-soon projects; the invest home shows one of their images.
     */
    @POST("wcampaign/comingsoon/getEquityComingSoonList")
    fun requestGetEquityComingSoonList(): Single<ResponseComingSoonList>

    /**
     * The invest home's hot project cards.
     */
    @POST("wcampaign/equity/getHotProjectCardList")
    fun requestGetEquityHotProjectCardList(): Single<ResponseEquityProjectCard>

    /**
     * Follows / unfollows a feed reviewer (the home feed's follow button); only success matters.
     */
    @POST("/api/v2/social/follower/follow")
    fun feedFollow(@Body body: RequestFeedFollow): Single<ResponseBody>

    /**
     * Takes the same RequestFeedFollow body as feedFollow; the raw ResponseBody comes back
     * unparsed.
     */
    @POST("/api/v2/social/follower/unfollow")
    fun feedUnFollow(@Body body: RequestFeedFollow): Single<ResponseBody>
}
