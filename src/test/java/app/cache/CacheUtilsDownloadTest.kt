package app.cache

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The app's file cache fetches pictures and animations from the HTTPS hosts the code names, with
 * clients of its own (a bare OkHttpClient and a URL connection): with the server stand-in
 * running, both reach it and the file lands in the cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheUtilsDownloadTest {

    companion object {
        private val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())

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

    @Test
    fun filesFromTheNamedHostsLandInTheCache() = runBlocking {
        val cache = CacheUtils(ApplicationProvider.getApplicationContext())

        val url = "https://cdn3.video-cdn.example/app/thumbnail/first-frame.jpg"
        assertEquals(url, cache.downloadFile(url, "thumbs", "first-frame.jpg").getOrThrow())
        assertArrayEquals(PNG, cache.getCacheFile("thumbs", "first-frame.jpg").readBytes().copyOf(4))

        cache.saveFile("https://cdn.example/images/sample1.jpeg", "images", "sample1.jpeg")
        assertArrayEquals(PNG, cache.getCacheFile("images", "sample1.jpeg").readBytes().copyOf(4))
    }

    @Test
    fun savingAFileAgainKeepsItInTheCache() = runBlocking {
        val cache = CacheUtils(ApplicationProvider.getApplicationContext())

        cache.saveFile("https://cdn.example/images/sample1.jpeg", "images", "again.jpeg")
        cache.saveFile("https://cdn.example/images/sample1.jpeg", "images", "again.jpeg")
        assertArrayEquals(PNG, cache.getCacheFile("images", "again.jpeg").readBytes().copyOf(4))
    }
}
