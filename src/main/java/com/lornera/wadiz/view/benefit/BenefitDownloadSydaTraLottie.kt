/*
 * Downloads the Lottie files listed on the benefit home's first SydaTra card into the
 * "lottie_cache_dir" cache folder. It first fetches the home data, then checks each URL against
 * the cache by file name, so files already there are not fetched again. Any exception is printed
 * and swallowed.
 */
package com.lornera.wadiz.view.benefit

import android.net.Uri
import app.cache.CacheUtils
import com.lornera.wadiz.data.datasource.benefit.BenefitHomeDataSource
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// 혜택 홈의 키 비주얼 Lottie 파일 중 캐시에 없는 파일을 내려받는다.
class BenefitDownloadSydaTraLottie(
    private val benefitHomeDataSource: BenefitHomeDataSource,
    private val cacheUtils: CacheUtils
) {
    /**
     * Returns null only when there is no SydaTra item or its lottieUrl is null. In every other
     * case it returns Unit, even when a caught exception ended the loop early.
     */
    suspend operator fun invoke(): Unit? = withContext(Dispatchers.IO) {
        try {
            val items = benefitHomeDataSource.getBenefitHomeJson()
            val sydaTra = items.filterIsInstance<BenefitHomeModel.SydaTra>().firstOrNull()
            val urls = sydaTra?.lottieUrl ?: return@withContext null
            urls.forEach { url: String ->
                val fileName = runCatching { Uri.parse(url).lastPathSegment }.getOrNull().orEmpty()
                val cacheDir = "lottie_cache_dir"
                val file: File = cacheUtils.getCacheFile(cacheDir, fileName)
                // The key is only the URL's last path segment, so two URLs ending in the same
                // segment share one file and only the first is downloaded.
                if (!file.exists()) cacheUtils.saveFile(url, cacheDir, fileName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
