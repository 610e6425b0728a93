package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lornera.wadiz.data.datasource.platform.PlatformNotiChannelInterface
import com.lornera.wadiz.data.remote.WadizServiceApiInterface
import com.lornera.wadiz.data.remote.interceptor.ServerRouteInterceptor
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.ResponseWish
import com.lornera.wadiz.network.dto.personal.SetPersonalDataBody
import com.lornera.wadiz.network.dto.terms.SetChannelAlarmBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The server stand-in's rules that the app's jobs rest on (sign-in, the home feed's paging, wishes,
 * marketing consents), asked as the app asks: addressed to the release hosts, sent to the
 * stand-in by the app.server setting through the app's ServerRouteInterceptor, read with the
 * app's own Retrofit interfaces and DTOs where those compile.
 */
class StandInServerTest {

    companion object {
        private const val API = "https://www.fundhub.example"
        private const val PLATFORM = "https://platform.fundhub.example/"
        private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            StandInServer.stop()
        }
    }

    /**
     * Routing runs first, then the authKey header is added, and only when a key is given; without
     * one the request goes out with no session.
     */
    private fun client(authKey: String? = null) = OkHttpClient.Builder()
        .addInterceptor(ServerRouteInterceptor())
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { authKey?.let { header("authKey", it) } }.build())
        }
        .build()

    private fun call(url: String, authKey: String? = null, method: String = "GET", body: RequestBody? = null): Pair<Int, JsonObject> =
        client(authKey).newCall(Request.Builder().url(url).method(method, body).build()).execute().use {
            // Every reply must be a JSON object; any other body makes the parse throw, which fails
            // the test. use closes the response.
            it.code to JsonParser.parseString(it.body!!.string()).asJsonObject
        }

    private fun signIn(email: String, password: String): JsonObject =
        call("$API/api/login/login", method = "POST",
            body = FormBody.Builder().add("userName", email).add("password", password).build()).second

    private fun <T> service(type: Class<T>, authKey: String): T = Retrofit.Builder()
        .baseUrl(PLATFORM)
        .client(client(authKey))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(type)

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensASession() {
        // The right email with a wrong password must give ERROR and no session key.
        val refused = signIn("supporter@fundhub.example", "supporter-pass-2")
        assertEquals("ERROR", refused["returnType"].asString)
        assertFalse(refused.has("authKey"))

        val signedIn = signIn("supporter@fundhub.example", "supporter-pass-1")
        assertEquals("SUCCESS", signedIn["returnType"].asString)
        val key = signedIn["authKey"].asString
        // The same endpoint gives 200 with the key and 401 without one, so the key alone opens the
        // session.
        assertEquals(200, call("$API/api/funding/wishes/my/qty", key).first)
        assertEquals(401, call("$API/api/funding/wishes/my/qty").first)
    }

    @Test
    fun theHomeFeedPagesThroughEveryCardOnce() {
        val indexes = mutableListOf<Int>()
        var page = 0
        var pages = 0
        while (page != -1) {
            val feed = call("${PLATFORM}main2/api/v3/main?page=$page&idx=0").second
            assertEquals(2000, feed["code"].asInt)
            feed["data"].asJsonArray.forEach { indexes += it.asJsonObject["index"].asInt }
            page = feed["page"].asInt
            assertTrue("the feed never ends", ++pages < 50)
        }
        assertTrue(pages > 1)
        // The indexes must run 0, 1, 2 and on with no gap or repeat across pages. For example, two
        // pages of three cards must give 0 to 5 in order.
        assertEquals((0 until indexes.size).toList(), indexes)
    }

    @Test
    fun aWishTurnedOnAndOffIsWhatTheCardsReadBack() = runBlocking {
        val user = signIn("maker@fundhub.example", "maker-pass-1")
        val key = user["authKey"].asString
        val encUserId = user["encUserId"].asLong
        val personal = service(WadizServiceApiInterface::class.java, key)
        suspend fun wished(projectNo: Long) =
            personal.getPersonalDataList(encUserId, GetPersonalDataListBody(fundingNos = listOf(projectNo))).fundings.single().wishMarked
        // Picks the first of these projects that is not yet wished, so that turning the wish on
        // can be seen. first() throws if all six are already wished.
        val projectNo = listOf(101L, 102L, 103L, 104L, 105L, 106L).first { !wished(it) }

        val body = moshi.adapter(SetPersonalDataBody::class.java).toJson(SetPersonalDataBody("FUNDING", projectNo, null))
        val (status, reply) = call("$API/api/funding/wishes", key, "POST", body.toRequestBody("application/json".toMediaType()))
        assertEquals(200, status)
        // A wish that was set must come back with a wishId in the app's own reply DTO.
        assertTrue(moshi.adapter(ResponseWish::class.java).fromJson(reply.toString())!!.data.wishId != null)
        assertTrue(wished(projectNo))

        // Removing a wish names the project in query parameters rather than in a body.
        assertEquals(200, call("$API/api/funding/wishes?projectType=FUNDING&projectNo=$projectNo", key, "DELETE").first)
        assertFalse(wished(projectNo))
    }

    @Test
    fun aChannelConsentSetThroughTheAppsServiceIsReadBack() {
        val user = signIn("supporter@fundhub.example", "supporter-pass-1")
        val encUserId = user["encUserId"].asLong
        val consents = service(PlatformNotiChannelInterface::class.java, user["authKey"].asString)
        val before = consents.getAlarm(encUserId).blockingGet().data

        // Flips the email consent from whatever it was; a null value counts as off, so it is
        // turned on.
        val set = consents.setAlarm(encUserId, "funding", SetChannelAlarmBody("EMAIL", before.fundingEmailMarketingConsentValue != true)).blockingGet()
        assertTrue(set.isSuccess)
        val after = consents.getAlarm(encUserId).blockingGet().data
        assertEquals(before.fundingEmailMarketingConsentValue != true, after.fundingEmailMarketingConsentValue)
        // The app consent must stay as it was, so setting the email channel leaves the other
        // channel alone.
        assertEquals(before.fundingAppMarketingConsentValue, after.fundingAppMarketingConsentValue)
    }
}
