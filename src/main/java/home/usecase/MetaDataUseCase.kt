/*
 * Downloads the page with Jsoup on the IO dispatcher and reads its og:title, description and
 * og:image meta tags. Any failure, such as a network or parse error, returns a default UrlMetaData
 * instead.
 */
package home.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class MetaDataUseCase {

    suspend fun getMetaDataFromUrl(url: String): UrlMetaData = withContext(Dispatchers.IO) {
        runCatching {
            val document = Jsoup.connect(url).get()

            val title = document.select("meta[property=og:title]").first()?.attr("content")
            val description = document.head().select("meta[name=description]").attr("content")
            val image = document.head().select("meta[property=og:image]").attr("content")

            UrlMetaData(title, description, image)
        }.getOrDefault(UrlMetaData())
    }
}
